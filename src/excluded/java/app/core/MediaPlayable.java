/*
 * Ties one media item to a Bridge, which does the actual playing, and to at most one Playback at a
 * time, with the Master keeping track of every playable. Replacing the playback through
 * setPlayback unhooks the old one, settles which manager now owns this playable, and hooks up the
 * new playback. setManager then tells the master to mark the playable active or inactive, or to
 * release it. Playback lifecycle and priority callbacks decide whether the master prepares or
 * releases the playable. Play, pause, volume and parameter changes go to the bridge.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.Set;

import kohii.v1.media.PlaybackInfo;
import kohii.v1.media.VolumeInfo;

public abstract class MediaPlayable extends MediaItemRenderer
        implements Playback.Callback, PlayerParametersListener {

    public final Master master;
    public final Bridge bridge;
    public final Object tag;
    public PlayableManager manager;
    public Playback playback;
    /**
     * Records whether play was last requested, so onPause and onPlay can act even when the bridge
     * is not yet playing.
     */
    public boolean wantsPlay;

    public MediaPlayable(
            final Master master,
            final Media2 media,
            final MediaItemRenderer.Config config,
            final Bridge bridge) {
        super(media, config);
        Intrinsics.checkNotNullParameter(master, "master");
        Intrinsics.checkNotNullParameter(media, "media");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.master = master;
        this.bridge = bridge;
        this.tag = config.getTag();
    }

    @Override
    public PlayableManager getManager() {
        return manager;
    }

    @Override
    public void setManager(PlayableManager manager) {
        // Side effects run only when the reference changes. Null to non-null marks the playable
        // active, and non-null to null marks it inactive and releases it. A switch between two
        // non-null managers only logs.
        PlayableManager oldManager = this.manager;
        this.manager = manager;
        if (oldManager != manager) {
            Logs.logInfo("Playable#manager " + oldManager + " --> " + manager + ", " + this, null, 1, null);
            if (manager == null) {
                master.markPlayableInactive(this);
                master.releaseUnbound(
                        this,
                        !((oldManager instanceof RecyclerBinder)
                                && ((RecyclerBinder) oldManager).isChangingConfigurations()));
            } else if (oldManager == null) {
                master.markPlayableActive(this);
            }
        }
    }

    @Override
    public Playback getPlayback() {
        return playback;
    }

    @Override
    public void setPlayback(Playback playback) {
        Playback oldPlayback = this.playback;
        this.playback = playback;
        // Setting the same playback again is a no-op, so repeated calls do not tear down and
        // rebuild the hookups.
        if (oldPlayback == playback) {
            return;
        }
        Logs.logInfo("Playable#playback " + oldPlayback + " --> " + playback + ", " + this, null, 1, null);
        if (oldPlayback != null) {
            // The bridge first cancels and releases the old playback, and only then is this
            // playable's callback removed from it.
            bridge.cancelPlayback(oldPlayback);
            bridge.releasePlayback(oldPlayback);
            oldPlayback.removeCallback(this);
            // Listeners are cleared only when they still point at this playable, so a listener set
            // by another playable is left in place.
            if (oldPlayback.getPrimaryListener() == this) {
                oldPlayback.setPrimaryListener(null);
            }
            if (oldPlayback.getSecondaryListener() == this) {
                oldPlayback.setSecondaryListener(null);
            }
        }
        PlayableManager manager;
        if (playback != null) {
            manager = playback.getManager();
        } else {
            manager = null;
            // When the playback is cleared during a configuration change, onConfigChange decides
            // the outcome: true, the default, hands the playable to the master so it stays
            // managed; false pauses it and leaves it with no manager. Outside a configuration
            // change the manager becomes null, which makes setManager release the playable.
            if (oldPlayback != null) {
                RecyclerBinder oldManager = oldPlayback.getManager();
                // while the old manager changes configuration, hand over to the master or pause
                if (oldManager != null && oldManager.isChangingConfigurations()) {
                    if (onConfigChange()) {
                        manager = this.master;
                    } else {
                        onPause();
                    }
                }
            }
        }
        // The manager is settled before the new playback is hooked up, so the master's active and
        // inactive bookkeeping happens first.
        setManager(manager);
        if (playback != null) {
            playback.setPrimaryListener(this);
            playback.setSecondaryListener(this);
            playback.addCallback(this);
            // The callbacks in the playback's config are added after this playable's own callback.
            for (Playback.Callback listener : (Set<Playback.Callback>) playback.getConfig().getCallbacks()) {
                playback.addCallback(listener);
            }
            bridge.setupPlayback(playback);
            bridge.preparePlayback(playback);
            // For a tagged playback, the config is cleared and the master's stored state for that
            // tag is dropped once setup is done, so the state is used only once.
            if (!Intrinsics.areEqual(playback.getTag(), Master.Companion.getNoTag())) {
                playback.getConfig().clear();
                this.master.getPlaybackStates().remove(playback.getTag());
            }
        }
        this.master.onPlaybackChanged(this, oldPlayback, playback);
    }

    @Override
    public void setPlaybackInfo(PlaybackInfo value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Logs.logInfo("Playable#playbackInfo setter " + value + ", " + this, null, 1, null);
        this.bridge.setPlaybackInfo(value);
    }

    @Override
    public PlaybackInfo getPlaybackInfo() {
        return this.bridge.getPlaybackInfo();
    }

    @Override
    public Object getTag() {
        return this.tag;
    }

    public final Bridge getBridge() {
        return bridge;
    }

    @Override
    public int getState() {
        return bridge.getPlaybackState();
    }

    @Override
    public boolean isPlaying() {
        return bridge.isPlaying();
    }

    @Override
    public void onNetworkTypeChanged(int previousType, int networkType) {
        Logs.logInfo("Playable#onNetworkTypeChanged " + getPlayback() + ", " + this, null, 1, null);
        Playback current = getPlayback();
        if (current != null) {
            current.onNetworkTypeChanged(networkType);
        }
    }

    @Override
    public void onPause() {
        Logs.logWarn("Playable#onPause " + this, null, 1, null);
        // The bridge is paused only if play was wanted or it is playing, and wantsPlay is cleared
        // either way. The playback is told after the bridge, unlike onPlay.
        if (this.wantsPlay || this.bridge.isPlaying()) {
            this.wantsPlay = false;
            this.bridge.pause();
        }
        Playback current = getPlayback();
        if (current != null) {
            current.onPause();
        }
    }

    @Override
    public void onPlay() {
        Logs.logWarn("Playable#onPlay " + this, null, 1, null);
        Playback current = getPlayback();
        if (current != null) {
            current.onPlay();
        }
        // The playback is told first, then play is issued unless play is already wanted and the
        // bridge is playing. For example, if wantsPlay is true but the bridge is stopped, play is
        // sent again.
        if (!this.wantsPlay || !this.bridge.isPlaying()) {
            this.wantsPlay = true;
            this.bridge.play();
        }
    }

    @Override
    public void onPrepare(boolean loadSource) {
        Logs.logInfo("Playable#onPrepare " + loadSource + " " + this, null, 1, null);
        this.bridge.prepare(loadSource);
    }

    @Override
    public void onReady() {
        Logs.logInfo("Playable#onReady " + this, null, 1, null);
        this.bridge.ready();
    }

    @Override
    public void onReset() {
        Logs.logInfo("Playable#onReset " + this, null, 1, null);
        this.bridge.reset(true);
    }

    @Override
    public void onRelease() {
        Logs.logInfo("Playable#onRelease " + this, null, 1, null);
        this.bridge.release();
    }

    @Override
    public void onUnbind(Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        Logs.logInfo("Playable#onUnbind " + playback + ", " + this, null, 1, null);
        // Only the current playback is removed from its manager. A stale playback is ignored.
        if (getPlayback() == playback) {
            playback.getManager().removePlayback(playback);
        }
    }

    @Override
    public void onVolumeChanged(Playback playback, VolumeInfo from, VolumeInfo to) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        Logs.logInfo(
                "Playable#onVolumeInfoChanged " + playback + ", " + from + " --> " + to + ", " + this,
                null,
                1,
                null);
        // Equal volume infos are skipped, so the bridge gets no redundant update.
        if (!Intrinsics.areEqual(from, to)) {
            this.bridge.setVolumeInfo(to);
        }
    }

    /**
     * Returning true makes setPlayback hand the playable to the master during a configuration
     * change. An override that returns false makes it pause instead.
     */
    public boolean onConfigChange() {
        Logs.logInfo("Playable#onConfigChange " + this, null, 1, null);
        return true;
    }

    @Override
    public void onPlaybackPriorityChanged(Playback playback, int oldPriority, int newPriority) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        Logs.logInfo(
                "Playable#onPlaybackPriorityChanged "
                        + playback
                        + ", "
                        + oldPriority
                        + " --> "
                        + newPriority
                        + ", "
                        + this,
                null,
                1,
                null);
        // Priority 0 always keeps the playable prepared, whatever its level.
        if (newPriority == 0) {
            this.master.markPlayableActive(this);
            this.master.preparePlayable(this, playback.getConfig().getPreload());
            return;
        }
        PriorityLevel priority = this.master.resolvePriority(getPriority());
        // The resolved priority sets a cutoff. A new priority at or above it releases the
        // playable. With NORMAL the cutoff is 2, so a new priority of 1 keeps it prepared and 2
        // releases it. INFINITE never releases for any priority below Integer.MAX_VALUE.
        int level = switch (priority) {
            case AUTO, LOW -> 1;
            case NORMAL, BALANCED -> 2;
            case HIGH -> 8;
            case INFINITE -> Integer.MAX_VALUE;
            default -> throw new NoWhenBranchException();
        };
        if (newPriority >= level) {
            this.master.markPlayableInactive(this);
            this.master.releasePlayable(this);
        } else {
            this.master.markPlayableActive(this);
            this.master.preparePlayable(this, playback.getConfig().getPreload());
            // Levels declared before BALANCED also reset the bridge, passing false, after
            // preparing.
            if (priority.compareTo(PriorityLevel.BALANCED) < 0) {
                this.bridge.reset(false);
            }
        }
    }

    /**
     * Uses the binder's priority when the manager is a RecyclerBinder that has one, and falls back
     * to LOW otherwise, including when there is no manager.
     */
    public final PriorityLevel getPriority() {
        PlayableManager current = getManager();
        RecyclerBinder binder = current instanceof RecyclerBinder ? (RecyclerBinder) current : null;
        if (binder != null) {
            PriorityLevel priority = binder.getPriority();
            if (priority != null) {
                return priority;
            }
        }
        return PriorityLevel.LOW;
    }

    public void attachRenderer(Playback playback, Object renderer) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        playback.attachRenderer(renderer);
    }

    public void detachRenderer(Playback playback, Object renderer) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        playback.detachRenderer(renderer);
    }

    @Override
    public void onPlayerParametersChanged(PlayerParameters parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        Logs.logInfo("Playable#onPlayerParametersChanged " + parameters + ", " + this, null, 1, null);
        this.bridge.setPlayerParameters(parameters);
    }

    @Override
    public void onActive(Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        Logs.logInfo("Playable#onActive " + playback + ", " + this, null, 1, null);
        // Each lifecycle callback like this one requires the given playback to be the current one,
        // or it throws IllegalArgumentException.
        if (playback != getPlayback()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this.master.markPlayableActive(this);
        this.master.preparePlayable(this, playback.getConfig().getPreload());
        this.bridge.setPlayerParameters(playback.getPlayerParameters());
    }

    @Override
    public void onInActive(Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        Logs.logInfo("Playable#onInActive " + playback + ", " + this, null, 1, null);
        if (playback != getPlayback()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Releases only when not changing configurations and the master does not retain this
        // playback. onDetached uses the same retention test.
        if (!playback.getManager().isChangingConfigurations() && !this.master.isPlaybackRetained(playback)) {
            this.master.markPlayableInactive(this);
            this.master.releasePlayable(this);
        }
    }

    @Override
    public void onDetached(Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        Logs.logInfo("Playable#onDetached " + playback + ", " + this, null, 1, null);
        if (playback != getPlayback()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!playback.getManager().isChangingConfigurations() && !this.master.isPlaybackRetained(playback)) {
            this.master.markPlayableInactive(this);
            this.master.releasePlayable(this);
        }
        // The master is told about the detach whether or not the playable was released.
        this.master.onPlaybackDetached(playback);
    }

    @Override
    public void onRemoved(Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        Logs.logInfo("Playable#onRemoved " + playback + ", " + this, null, 1, null);
        if (playback != getPlayback()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Clearing the playback runs the whole unhooking path in setPlayback, including the
        // manager and release decisions.
        setPlayback(null);
    }

    @Override
    public void onAdded(Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        Logs.logInfo("Playable#onAdded " + playback + ", " + this, null, 1, null);
        // A newly added playback pushes its repeat mode and volume to the bridge.
        this.bridge.setRepeatMode(playback.getConfig().getRepeatMode());
        this.bridge.setVolumeInfo(playback.getVolumeInfo());
    }

    @Override
    public void setupRenderer(Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        Logs.logInfo("Playable#setupRenderer " + playback + ", " + this, null, 1, null);
        if (playback != getPlayback()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // A renderer is acquired only when none is held or the manager differs from the playback's
        // manager. It is stored and attached only if the playback accepts it.
        if (getRenderer() == null || getManager() != playback.getManager()) {
            final Object renderer = playback.acquireRenderer();
            if (playback.canAttachRenderer(renderer)) {
                this.setRenderer(renderer);
                this.attachRenderer(playback, renderer);
            }
        }
    }

    @Override
    public void teardownRenderer(Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        Logs.logInfo("Playable#teardownRenderer " + playback + ", " + this, null, 1, null);
        // Teardown also runs when no playback is set, and rejects only a playback that differs
        // from a current one.
        if (getPlayback() != null && getPlayback() != playback) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        final Object renderer = getRenderer();
        // The renderer is released only when the playback allows it, then cleared before being
        // detached.
        if (renderer != null && playback.canReleaseRenderer(renderer)) {
            playback.releaseRenderer(renderer);
            this.setRenderer(null);
            this.detachRenderer(playback, renderer);
        }
    }

    @Override
    public String toString() {
        return "Playable([t="
                + getTag()
                + "][b="
                + this.bridge
                + "][h="
                + super.hashCode()
                + "])";
    }
}
