/*
 * Top-level helpers that build animation vectors of one to four components and copy a vector.
 * copyVector first makes a blank vector of the same type through newVector, then copies every
 * component into it, so the result is separate from its input.
 */
package app.core

fun createVector1D(v1: Float): AnimationVector1D {
    return AnimationVector1D(v1)
}

fun createVector2D(v1: Float, v2: Float): AnimationVector2D {
    return AnimationVector2D(v1, v2)
}

fun createVector3D(v1: Float, v2: Float, v3: Float): AnimationVector3D {
    return AnimationVector3D(v1, v2, v3)
}

fun createVector4D(v1: Float, v2: Float, v3: Float, v4: Float): AnimationVector4D {
    return AnimationVector4D(v1, v2, v3, v4)
}

fun <T : AnimationVector> copyVector(animationVector: T): T {
    val result = newVectorInstance(animationVector)
    copyValues(result, animationVector)
    return result
}

/**
 * Loops over the target's size, so the source must have at least that many components.
 */
fun copyValues(target: AnimationVector, source: AnimationVector) {
    val size = target.size
    for (i in 0 until size) {
        target[i] = source[i]
    }
}

fun <T : AnimationVector> newVectorInstance(vector: T): T {
    // The cast holds only if newVector returns the same concrete type as its receiver.
    @Suppress("UNCHECKED_CAST")
    return vector.newVector() as T
}
