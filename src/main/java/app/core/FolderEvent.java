/*
 * Defines three value-style folder events on top of DamFolderEvent: FolderCreated and
 * FolderUpdated carry one collection id, and FoldersDeleted carries a list of ids. Each subclass
 * rejects a null payload and bases equals, hashCode and toString on that payload alone. Two events
 * of the same subclass with equal payloads are therefore interchangeable.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public abstract class FolderEvent extends DamFolderEvent {
    public FolderEvent() {
        // Passes null to a one-argument DamFolderEvent constructor.
        super(null);
    }

    public FolderEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class FolderCreated extends app.core.FolderEvent {
        public final String collectionId;

        public FolderCreated(String collectionId) {
            // FolderEvent has only one single-argument constructor, so super(null) resolves to the
            // DefaultConstructorMarker overload, which just runs the no-argument constructor.
            super(null);
            Intrinsics.checkNotNullParameter(collectionId, "collectionId");
            this.collectionId = collectionId;
        }

        @Override
        public String toString() {
            return "FolderCreated(collectionId=" + this.collectionId + ")";
        }

        @Override
        public int hashCode() {
            return this.collectionId.hashCode();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // The type check keeps events apart: FolderCreated("a") and FolderUpdated("a") share a
            // hash code but are not equal.
            if (!(object instanceof FolderCreated)) {
                return false;
            }
            FolderCreated folderCreated = (FolderCreated) object;
            if (!Intrinsics.areEqual(this.collectionId, folderCreated.collectionId)) {
                return false;
            }
            return true;
        }
    }

    public static final class FoldersDeleted extends app.core.FolderEvent {
        /**
         * Stored as given. Equality and hashing use the list's own equals and hashCode, so under
         * the List contract the same ids in another order make a different event.
         */
        public final List collectionIdList;

        public FoldersDeleted(List collectionIdList) {
            super(null);
            // A null list throws before the field is set, so equals and hashCode never see null.
            Intrinsics.checkNotNullParameter(collectionIdList, "collectionIdList");
            this.collectionIdList = collectionIdList;
        }

        @Override
        public String toString() {
            return "FoldersDeleted(collectionIdList=" + this.collectionIdList + ")";
        }

        @Override
        public int hashCode() {
            return this.collectionIdList.hashCode();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof FoldersDeleted)) {
                return false;
            }
            FoldersDeleted foldersDeleted = (FoldersDeleted) object;
            if (!Intrinsics.areEqual(this.collectionIdList, foldersDeleted.collectionIdList)) {
                return false;
            }
            return true;
        }
    }

    public static final class FolderUpdated extends app.core.FolderEvent {
        public final String collectionId;

        public FolderUpdated(String collectionId) {
            super(null);
            // This is the same null check as in FolderCreated; the id alone drives equals and
            // hashCode.
            Intrinsics.checkNotNullParameter(collectionId, "collectionId");
            this.collectionId = collectionId;
        }

        @Override
        public String toString() {
            return "FolderUpdated(collectionId=" + this.collectionId + ")";
        }

        @Override
        public int hashCode() {
            return this.collectionId.hashCode();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof FolderUpdated)) {
                return false;
            }
            FolderUpdated folderUpdated = (FolderUpdated) object;
            if (!Intrinsics.areEqual(this.collectionId, folderUpdated.collectionId)) {
                return false;
            }
            return true;
        }
    }
}
