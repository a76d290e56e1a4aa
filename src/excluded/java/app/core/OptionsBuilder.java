/*
 * Builder around an Options message that starts from the default instance; its getters read
 * straight from the current instance, and setLabel edits that instance and returns this for
 * chaining.
 */
package app.core;

public final class OptionsBuilder extends DownloadHostBase implements DownloadHostContract {
    public OptionsBuilder(BuilderAccessMarker marker) {
        super(Options.getDefaultInstance());
    }

    public final int getCount() {
        return ((Options) this.instance).getCount();
    }

    public final String getLabel() {
        return ((Options) this.instance).getLabel();
    }

    public final boolean isEnabled() {
        return ((Options) this.instance).isEnabled();
    }

    public final boolean isExpanded() {
        return ((Options) this.instance).isExpanded();
    }

    public final boolean isLocked() {
        return ((Options) this.instance).isLocked();
    }

    public final boolean isSelected() {
        return ((Options) this.instance).isSelected();
    }

    public final boolean isVisible() {
        return ((Options) this.instance).isVisible();
    }

    public final OptionsBuilder setLabel(String value) {
        // Once built, the instance is copied before the first edit and the flag cleared, so
        // further setters skip the copy.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Options.setLabel((Options) this.instance, value);
        return this;
    }
}
