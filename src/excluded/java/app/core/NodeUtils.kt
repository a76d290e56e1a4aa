/*
 * Shared helpers for modifier nodes: a root Resolver that answers every key by calling its default
 * factory, two reusable function objects that call invalidate or update on a LegacyModifierNode,
 * and a check on the tail node of the node's layout node.
 */
package app.core

private val ROOT_SPEC: Resolver = object : Resolver() {
   // Nothing is cached, so the factory runs again on each resolve of the same key.
   override fun resolve(key: Key): Any? {
      return key.defaultFactory.invoke()
   }
}

private val invalidateAction: (node: LegacyModifierNode) -> Unit = InvalidateLambda

private val updateAction: (node: LegacyModifierNode) -> Unit = UpdateLambda

internal fun getDefaultFactory(): Resolver {
   return ROOT_SPEC
}

internal fun getUpdateAction(): (node: LegacyModifierNode) -> Unit {
   return updateAction
}

internal fun isInsideTail(node: LegacyModifierNode): Boolean {
   return isTailNode(node)
}

internal fun isTailNode(node: LegacyModifierNode): Boolean {
   // The cast throws ClassCastException if the layout node's tail is not a TailModifierNode.
   val tail = ComponentLookup.requireLayoutNode(node).nodes.tail as TailModifierNode
   return tail.n2()
}

private object InvalidateLambda : (LegacyModifierNode) -> Unit {
   override fun invoke(obj: LegacyModifierNode) {
      invalidate(obj)
   }

   fun invalidate(node: LegacyModifierNode) {
      node.invalidate()
   }
}

private object UpdateLambda : (LegacyModifierNode) -> Unit {
   override fun invoke(obj: LegacyModifierNode) {
      update(obj)
   }

   fun update(node: LegacyModifierNode) {
      node.update()
   }
}
