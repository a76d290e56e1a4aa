package app.core

import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.OwnerScope

/**
 * This class is responsible for keeping track and invalidating [OwnerScope] values when the state
 * read from the [observeNode] method changes.
 */
internal class ScopeInvalidator(onChangedExecutor: (Function0<Unit>) -> Unit) {
    /**
     * Snapshot observer for the scopes.
     */
    private val observer: SnapshotStateObserver = SnapshotStateObserver(onChangedExecutor)

    /**
     * Singletons keep one function instance per kind of change. SnapshotStateObserver keeps a
     * separate scope map per onChanged instance, so a new lambda on each call would add maps.
     */
    private val resetLayoutAction: (LayoutNode) -> Unit = ResetLayoutAction
    private val remeasureAction: (LayoutNode) -> Unit = RemeasureAction
    private val resetNodeAction: (LayoutNode) -> Unit = ResetNodeAction
    private val measureNodeAction: (LayoutNode) -> Unit = MeasureNodeAction
    private val layoutNodeAction: (LayoutNode) -> Unit = LayoutNodeAction
    private val remeasureNodeAction: (LayoutNode) -> Unit = RemeasureNodeAction
    private val relayoutNodeAction: (LayoutNode) -> Unit = RelayoutNodeAction

    /**
     * Stops the snapshot observer.
     */
    fun stopObserving() {
        observer.stop()
    }

    /**
     * Stops the snapshot observer, clears all recorded reads and starts it again.
     */
    fun restartObserving() {
        observer.stop()
        observer.clear()
        observer.start()
    }

    /**
     * Clears the recorded reads of scopes that are no longer valid.
     */
    fun clearInvalidatedNodes() {
        // Drops recorded reads for scopes whose isValidOwnerScope is false.
        observer.clearIf(OwnerValidityFilter)
    }

    /**
     * Observes reads of [block] for [node]; on change the node requests a lookahead relayout when
     * [useLookahead] is set and it has a lookahead root, otherwise a relayout.
     */
    fun measureIfNeeded(node: LayoutNode, useLookahead: Boolean = true, block: () -> Unit) {
        // The lookahead action is used only when requested and the node has a lookahead root.
        if (useLookahead && node.lookaheadRoot != null) {
            observeNode(node, remeasureNodeAction, block)
        } else {
            observeNode(node, layoutNodeAction, block)
        }
    }

    /**
     * Observes reads of [block] for [node]; on change the node requests a lookahead relayout when
     * [useLookahead] is set and it has a lookahead root, otherwise a relayout.
     */
    fun layoutIfNeeded(node: LayoutNode, useLookahead: Boolean = true, block: () -> Unit) {
        if (useLookahead && node.lookaheadRoot != null) {
            observeNode(node, relayoutNodeAction, block)
        } else {
            observeNode(node, measureNodeAction, block)
        }
    }

    /**
     * Observes reads of [block] for [node]; on change the node requests a lookahead remeasure when
     * [useLookahead] is set and it has a lookahead root, otherwise a remeasure.
     */
    fun resetIfNeeded(node: LayoutNode, useLookahead: Boolean = true, block: () -> Unit) {
        if (useLookahead && node.lookaheadRoot != null) {
            observeNode(node, resetLayoutAction, block)
        } else {
            observeNode(node, remeasureAction, block)
        }
    }

    /**
     * Observes this [node] with provided [onChanged].
     */
    fun <T : OwnerScope> observeNode(node: T, onChanged: (T) -> Unit, block: () -> Unit) {
        // Reads inside block are recorded against node. When one of those states changes,
        // onChanged gets node through the executor passed to the constructor.
        observer.observeReads(node, onChanged, block)
    }

    /**
     * Calls [block] lambda with the observation enabled for the [node]; on change the node
     * invalidates its semantics.
     */
    fun resetNode(node: LayoutNode, block: () -> Unit) {
        observeNode(node, resetNodeAction, block)
    }

    /**
     * Selects the scopes that are no longer valid.
     */
    private object OwnerValidityFilter : (Any?) -> Boolean {
        /**
         * The cast holds because observeNode only accepts OwnerScope values.
         */
        override fun invoke(value: Any?): Boolean =
            !(value as OwnerScope).isValidOwnerScope
    }

    private object MeasureNodeAction : (Any?) -> Unit {
        operator fun invoke(value: LayoutNode) {
            // Validity is checked when the change arrives, because a node can stop being valid
            // after its reads were recorded.
            if (value.isValidOwnerScope) {
                value.requestRelayout()
            }
        }

        /**
         * Casts and forwards to the LayoutNode overload. A function of Any? can fill a
         * (LayoutNode) -> Unit field because parameter types are contravariant.
         */
        override fun invoke(value: Any?) {
            this(value as LayoutNode)
        }
    }

    private object LayoutNodeAction : (Any?) -> Unit {
        operator fun invoke(value: LayoutNode) {
            if (value.isValidOwnerScope) {
                value.requestRelayout()
            }
        }

        override fun invoke(value: Any?) {
            this(value as LayoutNode)
        }
    }

    private object RemeasureNodeAction : (LayoutNode) -> Unit {
        override fun invoke(value: LayoutNode) {
            if (value.isValidOwnerScope) {
                value.requestLookaheadRelayout()
            }
        }
    }

    private object RelayoutNodeAction : (LayoutNode) -> Unit {
        override fun invoke(value: LayoutNode) {
            if (value.isValidOwnerScope) {
                value.requestLookaheadRelayout()
            }
        }
    }

    private object ResetLayoutAction : (Any?) -> Unit {
        operator fun invoke(value: LayoutNode) {
            if (value.isValidOwnerScope) {
                value.requestLookaheadRemeasure()
            }
        }

        override fun invoke(value: Any?) {
            this(value as LayoutNode)
        }
    }

    private object RemeasureAction : (Any) -> Unit {
        operator fun invoke(value: LayoutNode) {
            if (value.isValidOwnerScope) {
                value.requestRemeasure()
            }
        }

        override fun invoke(value: Any) {
            this(value as LayoutNode)
        }
    }

    private object ResetNodeAction : (LayoutNode) -> Unit {
        override fun invoke(value: LayoutNode) {
            if (value.isValidOwnerScope) {
                value.invalidateSemantics()
            }
        }
    }
}
