/*
 * A modifier node that follows the focus state of the focus node it delegates to and reacts each
 * time focus is gained or lost. Focus changes come in through the lambda given to that delegate
 * and reach onFocusStateChange. That method invokes the callback, takes or releases a lease from
 * the Acquirable read from a composition local, sends this node's stored layout coordinates (or
 * null) to the nearest ParentFocusNode ancestor, refreshes semantics and emits interactions. The
 * lease and the pending enter interaction are shared state, and at most one enter is left open at
 * a time.
 */
package app.core

import androidx.compose.ui.focus.i
import androidx.compose.ui.focus.j
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FocusRequestNode(
  eventSink: EventSink?,
  focusability: Int,
  private val focusChangedCallback: ((Boolean) -> Unit)?,
) : DelegatingModifierNode(), PositionAwareNode, SemanticsProvider, CompositionLocalConsumer, TraversableModifier, ReadObserverNode {
  /**
   * Returned by traverseKey, so key-based traversals match nodes of this class.
   */
  companion object Key

  // The focusable to manipulate focus state.
  private val focusModifier = delegate(j.a(focusability) { old: FocusState, new: FocusState -> onFocusStateChange(old, new) }) as i

  // The interaction emitted while this node is focused.
  private var focusEvent: HoverInteractionEnter? = null

  // The last layout coordinates reported for this node.
  private var layoutCoordinates: Coordinates? = null

  /**
   * Only read by shouldAutoInvalidate, which returns its value.
   */
  var focusRequested: Boolean = false

  /**
   * Taken when focus is gained. Released when focus is lost or the node is detached, and replaced
   * while focused if the focus owner changes.
   */
  private var lease: Acquirable.Lease? = null

  private var eventSink: EventSink? = eventSink

  override fun shouldAutoInvalidate() = focusRequested

  override fun onDetach() {
    lease?.release()
    lease = null
  }

  override fun traverseKey() = Key

  /**
   * The focus owner is read inside observeReads in getFocusOwner, so this runs when that
   * composition local changes. While focused, the old lease is released and a new one is taken
   * from the current owner.
   */
  override fun onObservedReadsChanged() {
    val owner = getFocusOwner()
    if (focusModifier.n0().isFocused) {
      lease?.release()
      lease = owner?.acquire()
    }
  }

  override fun onGloballyPositioned(coordinates: Coordinates) {
    layoutCoordinates = coordinates
    if (focusModifier.n0().isFocused) {
      // Detached coordinates are not forwarded; the parent is told the focused bounds are null
      // instead.
      if (layoutCoordinates!!.isAttached()) {
        updateFocusCoordinates()
      } else {
        findParentFocusNode()?.onFocusedBoundsChanged(null)
      }
    }
  }

  override fun applySemantics(receiver: SemanticsReceiver) {
    SemanticsSetters.setFocused(receiver, focusModifier.n0().isFocused)
    SemanticsSetters.onRequestFocus(receiver, null) { requestFocus() }
  }

  private fun findParentFocusNode(): ParentFocusNode? {
    return if (isAttached()) {
      NodeTraversal.findNearestAncestor(this, ParentFocusNode.Key) as? ParentFocusNode
    } else null
  }

  fun updateFocusCoordinates() {
    if (layoutCoordinates != null) {
      if (layoutCoordinates!!.isAttached()) {
        findParentFocusNode()?.onFocusedBoundsChanged(layoutCoordinates)
      }
    }
  }

  /**
   * Nothing happens while detached, or when isFocused did not change. Semantics are invalidated
   * after the lease and bounds updates, so applySemantics sees the new focused flag.
   */
  private fun onFocusStateChange(old: FocusState, new: FocusState) {
    if (isAttached()) {
      if (new.isFocused != old.isFocused) {
        focusChangedCallback?.invoke(new.isFocused)
        if (new.isFocused) {
          // Launched, not awaited, so the lease and bounds updates below run at once.
          coroutineScope().launch { BringIntoViewRequests.bringIntoView(this@FocusRequestNode) }

          val owner = getFocusOwner()
          lease = owner?.acquire()
          updateFocusCoordinates()
        } else {
          lease?.release()
          lease = null
          findParentFocusNode()?.onFocusedBoundsChanged(null)
        }
        SemanticsInvalidation.invalidateSemantics(this)
        notifyFocusChanged(focused = new.isFocused)
      }
    }
  }

  fun requestFocus() = focusModifier.b1()

  private fun getFocusOwner(): Acquirable? {
    var owner: Any? = null
    // Reading the local inside observeReads records the read, which is what triggers
    // onObservedReadsChanged later.
    ReadObservation.observeReads(this) {
      owner = CompositionLocalReader.readCompositionLocal(this, AcquirableLocals.localAcquirable())
    }
    return owner as Acquirable?
  }

  fun setEventSink(newEventSink: EventSink?) {
    // Any open enter is ended on the old sink before switching, so the new sink never gets an Exit
    // without its Enter.
    if (eventSink != newEventSink) {
      cancelPendingEvent()
      eventSink = newEventSink
    }
  }

  private fun cancelPendingEvent() {
    // This is not a suspending call, so tryEmit is used. focusEvent is cleared even when there is
    // no sink.
    eventSink?.let { sink ->
      focusEvent?.also { sink.tryEmit(Exit(it)) }
    }
    focusEvent = null
  }

  private fun notifyFocusChanged(focused: Boolean) {
    eventSink?.let { sink ->
      if (focused) {
        // A new focus interaction won't be emitted until prior focus interaction has ended.
        focusEvent?.also {
          sink.dispatchEvent(Exit(it))
          focusEvent = null
        }
        // For example, if focus arrives twice without a blur, the sink gets Exit for the first
        // enter and then a new Enter.
        val enter = HoverInteractionEnter()
        sink.dispatchEvent(enter)
        focusEvent = enter
      } else {
        focusEvent?.also {
          sink.dispatchEvent(Exit(it))
          focusEvent = null
        }
      }
    }
  }

  private fun EventSink.dispatchEvent(interaction: InteractionEvent) {
    if (isAttached()) {
      // If the node's job ends before the event is emitted, fall back to a non-suspending emit.
      val job = coroutineScope().coroutineContext[Job]
      // If the job completes before the launched emit finishes, the handler still delivers the
      // event through tryEmit. After a successful emit, the handle is disposed so the event is not
      // sent twice.
      val handle = job?.invokeOnCompletion {
        tryEmit(interaction)
      }
      coroutineScope().launch {
        emit(interaction)
        handle?.dispose()
      }
    } else
      tryEmit(interaction)
  }
}
