package app.core

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

/**
 * Returns the class used to represent this type at runtime.
 */
fun jvmErasureOfType(p: KType): KClass<*> =
    p.classifier
        ?.jvmErasure
        ?: throw UnsupportedTypeException("Cannot calculate JVM erasure for type: $p")

/**
 * A class erases to itself and a type parameter erases to a bound. Any other classifier throws.
 */
val KClassifier.jvmErasure: KClass<*>
    get() = when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            val bounds = this.upperBounds
            // Prefer the first bound that is a class (not an interface or annotation), else the first bound.
            val bound = bounds.firstOrNull {
                // The cast relies on types coming from the kotlin-reflect implementation.
                val descriptor = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                descriptor != null &&
                        descriptor.kind != ClassKind.INTERFACE && descriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: bounds.firstOrNull()
            // For example, <T : Number> gives Number. A parameter bounded by another parameter
            // resolves recursively, and an empty bound list gives Any.
            bound?.let { jvmErasureOfType(it) } ?: Any::class
        }
        else -> throw UnsupportedTypeException("Cannot calculate JVM erasure for type: $this")
    }
