/*
 * Instances come only from Builder, whose values start at no animation and no reset; DEFAULT is
 * one shared instance with exactly those values.
 */
package app.core

/**
 * How a fragment change is shown: the animations of the four transitions (0 for none) and, for a
 * tab switch, whether the tab's stack goes back to its root.
 */
class TransactionOptions private constructor(
    val enterAnimation: Int,
    val exitAnimation: Int,
    val popEnterAnimation: Int,
    val popExitAnimation: Int,
    val resetStack: Boolean
) {

    /**
     * Setters return the builder for chaining. customAnimations sets all four animations together,
     * so none can be set alone. build copies the current values, so the builder can be changed and
     * reused afterwards without affecting options already built.
     */
    class Builder {
        private var enter = 0
        private var exit = 0
        private var popEnter = 0
        private var popExit = 0
        private var resetStack = false

        fun customAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int) = apply {
            this.enter = enter
            this.exit = exit
            this.popEnter = popEnter
            this.popExit = popExit
        }

        fun resetStack(resetStack: Boolean) = apply { this.resetStack = resetStack }

        fun build() = TransactionOptions(enter, exit, popEnter, popExit, resetStack)
    }

    companion object {
        @JvmField
        val DEFAULT = Builder().build()

        @JvmStatic
        fun builder() = Builder()
    }
}
