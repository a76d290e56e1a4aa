/*
 * Immutable pair of category lists, one for images and one for videos, with value semantics. Both
 * lists must be non-null. Equality compares both lists by content, and the hash is the image hash
 * times 31 plus the video hash.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class SearchOverviewData {
    public final List imageCategories;
    public final List videoCategories;

    public SearchOverviewData(List imageCategories, List videoCategories) {
        Intrinsics.checkNotNullParameter(imageCategories, "imageCategories");
        Intrinsics.checkNotNullParameter(videoCategories, "videoCategories");
        this.imageCategories = imageCategories;
        this.videoCategories = videoCategories;
    }

    public final List getImageCategories() {
        return this.imageCategories;
    }

    public final List getVideoCategories() {
        return this.videoCategories;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchOverviewData)) {
            return false;
        }
        SearchOverviewData that = (SearchOverviewData) other;
        if (!Intrinsics.areEqual(this.imageCategories, that.imageCategories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoCategories, that.videoCategories)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: an image hash of 2 and a video hash of 5 give 2 × 31 + 5 = 67.
        return this.videoCategories.hashCode() + (this.imageCategories.hashCode() * 31);
    }

    public String toString() {
        return "SearchOverviewData(imageCategories=" + this.imageCategories + ", videoCategories=" + this.videoCategories + ")";
    }
}
