/*
 * Picks one scrollable semantics candidate and registers an Android ScrollCaptureTarget for it,
 * while exposing through snapshot state whether a capture session is active. registerScrollCapture
 * builds a ScrollCaptureSession with this helper as listener, so the session's start and end
 * callbacks flip visibleState to true and false.
 */
package app.core;

import android.graphics.Point;
import android.view.ScrollCaptureTarget;
import android.view.View;

import java.util.function.Consumer;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScrollCaptureHelper implements ScrollCaptureSession.Listener {
    public final MutableState visibleState = SnapshotStateKt.stateOf(Boolean.FALSE, null, 2, null);

    @Override
    public void onSessionStart() {
        setVisible(true);
    }

    @Override
    public void onSessionEnd() {
        setVisible(false);
    }

    // Registers a capture target for the deepest (then tallest) scrollable candidate.
    public final void registerScrollCapture(View view, SemanticsTree scrollCapture, ScopeContext coroutineScope, Consumer registrar) {
        // Candidates are collected into a vector with initial room for 16, then sorted so the last
        // element is the chosen one; e.g. (depth 1, height 500), (2, 100), (2, 300) gives (2,
        // 300).
        ItemVector candidates = new ItemVector(new ScrollCaptureCandidate[16], 0);
        ScrollCaptureTraversal.collectCandidates(scrollCapture.getRoot(), 0, new ItemCollector(candidates), 2, null);
        candidates.sortWith(IntComparisons.compareBy(StartKeySelector.INSTANCE, EndKeySelector.INSTANCE));
        ScrollCaptureCandidate candidate = (ScrollCaptureCandidate) (candidates.getSize() != 0 ? candidates.content[candidates.getSize() - 1] : null);
        // With no candidates nothing is registered and registrar is never called.
        if (candidate == null) {
            return;
        }
        CoroutineScope CoroutineScope = CoroutineScopeKt.CoroutineScope(coroutineScope);
        ScrollCaptureSession session = new ScrollCaptureSession(candidate.getNode(), candidate.getViewportBounds(), CoroutineScope, this, view);
        OptionalValue maxScrollPosition = ValueWrapper.boundsOf(candidate.getCoordinates());
        long topLeft = candidate.getViewportBounds().getTopLeft();
        ScrollCaptureTarget target = ScrollCaptureTargets.create(view, RectConversions.toAndroidRect(RectRounding.round(maxScrollPosition)), new Point(IntOffsets.x(topLeft), IntOffsets.y(topLeft)), ScrollCaptureCallbacks.wrap(session));
        // The target's main rect comes from the candidate's rounded coordinate bounds, while the
        // scroll bounds and the position point come from its viewport bounds.
        target.setScrollBounds(RectConversions.toAndroidRect(candidate.getViewportBounds()));
        registrar.accept(target);
    }

    public final boolean isVisible() {
        return ((Boolean) this.visibleState.getValue()).booleanValue();
    }

    public final void setVisible(boolean z) {
        this.visibleState.setValue(Boolean.valueOf(z));
    }
}
