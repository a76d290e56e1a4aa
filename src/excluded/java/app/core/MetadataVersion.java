/*
 * Version value with a pre-release flag and compatibility checks against fixed reference versions.
 * INSTANCE is 2.0.0, INSTANCE_NEXT is derived from it by nextVersion as 2.1.0, and EMPTY has no
 * components. Comparisons use only major and minor; patch is ignored.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class MetadataVersion extends VersionBase {
    public static final Companion Companion = new Companion(null);
    public static final MetadataVersion INSTANCE = new MetadataVersion(2, 0, 0);
    public static final MetadataVersion INSTANCE_NEXT = MetadataVersion.INSTANCE.nextVersion();
    public static final MetadataVersion EMPTY = new MetadataVersion();
    public final boolean preRelease;

    public MetadataVersion(int[] versionArray, boolean isPreRelease) {
        super(Arrays.copyOf(versionArray, versionArray.length));
        Intrinsics.checkNotNullParameter(versionArray, "versionArray");
        this.preRelease = isPreRelease;
    }

    public final boolean isCompatibleWith(MetadataVersion metadataVersionFromLanguageVersion) {
        Intrinsics.checkNotNullParameter(metadataVersionFromLanguageVersion, "metadataVersionFromLanguageVersion");
        if (getMajor() == 2 && getMinor() == 0 && INSTANCE.getMajor() == 1 && INSTANCE.getMinor() == 8) {
            return true;
        }
        // The argument is first raised to at least the reference for this version's pre-release
        // state, then checked. E.g. a non-pre-release 2.0 against 1.5: 1.5 is raised to 2.1.0, 2.0
        // is not greater, so true.
        return isBackwardCompatibleWith(metadataVersionFromLanguageVersion.coerceTo(this.preRelease));
    }

    public final boolean isBackwardCompatibleWith(MetadataVersion version) {
        // Version 1.0 and any 0.x version are never backward compatible; others are when not newer
        // than the argument by major and minor.
        if (getMajor() == 1 && getMinor() == 0) {
            return false;
        }
        return getMajor() != 0 && !isGreaterThan(version);
    }

    public final boolean isPreRelease() {
        return this.preRelease;
    }

    public final MetadataVersion coerceTo(boolean isPreRelease) {
        MetadataVersion metadataVersion;
        if (isPreRelease) {
            metadataVersion = INSTANCE;
        } else {
            metadataVersion = INSTANCE_NEXT;
        }
        // Returns the larger of this and the reference: 1.5 with false yields 2.1.0, while 3.0
        // stays 3.0.
        return metadataVersion.isGreaterThan(this) ? metadataVersion : this;
    }

    public final boolean isGreaterThan(MetadataVersion version) {
        if (getMajor() > version.getMajor()) {
            return true;
        }
        return getMajor() >= version.getMajor() && getMinor() > version.getMinor();
    }

    public final MetadataVersion nextVersion() {
        // 1.9 rolls over to 2.0.0; otherwise the minor rises by one and patch resets, so 2.0.x
        // becomes 2.1.0.
        if (getMajor() == 1 && getMinor() == 9) {
            return new MetadataVersion(2, 0, 0);
        }
        return new MetadataVersion(getMajor(), getMinor() + 1, 0);
    }

    public MetadataVersion(int... numbers) {
        this(numbers, false);
        Intrinsics.checkNotNullParameter(numbers, "numbers");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
