/*
 * Abstract renderer contract keyed by RenderTarget. Subclasses start, stop, bind and clear
 * rendering, create or merge render tasks, and report cache, state, visibility, activity, loading,
 * duration and per-scope layout bounds. The close button, the UI and the lifecycle hooks have
 * defaults, so subclasses override only the ones they need.
 */
package app.core;

import java.util.Set;

public abstract class ScreenRenderer {
    public abstract void startRender(RenderTarget target);

    public abstract void stopRender(RenderTarget target);

    public abstract void bindRenderer(RenderTarget target, RenderBlock block);

    public abstract void clearRenderer(RenderTarget target);

    public abstract RenderCache getRenderCache();

    public abstract RenderTask createRenderTask(RenderTarget target, RenderRequest request, RenderBlock block);

    public abstract RenderTask mergeRenderTask(RenderTarget target, RenderRequest request, RenderTask task);

    public abstract long getDuration();

    public abstract RenderState getRenderState();

    public abstract boolean isVisible();

    public abstract LayoutBounds getLayoutBounds(ScopeKey key);

    public abstract boolean isActive();

    public abstract boolean isLoading();

    public abstract void setRenderListener(RenderListener listener);

    public abstract void setRenderFlags(Set flags);

    /**
     * Defaults to no close button; subclasses override this to supply one.
     */
    public CloseButton getCloseButton() {
        return null;
    }

    /**
     * Builds a fresh default UI through ScreenUiDefaults on each call unless a subclass overrides
     * this.
     */
    public ScreenUi getScreenUi() {
        return ScreenUiDefaults.create();
    }

    /**
     * The attach, release, detach and pause hooks do nothing by default.
     */
    public void onAttach(RenderHost host) {
    }

    public void onRelease(RenderHost host) {
    }

    public abstract void onLayoutChanged(ScopeKey key);

    public void onDetach() {
    }

    public void onPause() {
    }
}
