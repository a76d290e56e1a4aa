/*
 * Holds an unchangeable list of track groups, each pairing a media track group with per-track
 * support levels and selection flags plus a type, and turns them into and out of Bundles. Keys are
 * indices written in base 36. TrackList keeps its groups under key 0 as a list of bundles, and
 * reading a missing list gives an empty list. TrackGroupInfo writes the group, the support array,
 * the type and the selection array. On reading, missing arrays become zeros or false sized to the
 * group, a missing type becomes -1, and a missing group fails the null check.
 */
package app.core;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

public final class TrackList implements BundleConvertible {
   /**
    * A shared instance with no groups.
    */
   public static final TrackList EMPTY = new TrackList(ImmutableItemList.empty());
   public static final BundleConvertible.Creator BUNDLE_CREATOR = (bundle) -> {
      List groups = BundleListUtil.fromBundleList(TrackGroupInfo.BUNDLE_CREATOR, bundle.getParcelableArrayList(intToKey(0)), ImmutableItemList.empty());
      return new TrackList(groups);
   };
   public final ImmutableItemList trackGroups;

   public TrackList(List<TrackGroupInfo> trackGroups) {
      this.trackGroups = ImmutableItemList.copyOf(trackGroups);
   }

   private static String intToKey(int i) {
      // Base 36 turns 0 into "0" and 10 into "a".
      return Integer.toString(i, 36);
   }

   @Override
   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      bundle.putParcelableArrayList(intToKey(0), BundleListUtil.toBundleArrayList(this.trackGroups));
      return bundle;
   }

   public ImmutableItemList getGroups() {
      return this.trackGroups;
   }

   /**
    * Only groups with at least one selected track count, so a group of the right type with nothing
    * selected returns false.
    */
   public boolean containsType(int trackType) {
      for (int index = 0; index < this.trackGroups.size(); ++index) {
         TrackGroupInfo group = (TrackGroupInfo) this.trackGroups.get(index);
         if (group.isAnySelected() && group.getType() == trackType) {
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null) {
         Class otherClass = other.getClass();
         Class ownClass = TrackList.class;
         // Exact class comparison keeps equality symmetric, since subclasses never match.
         if (ownClass == otherClass) {
            return this.trackGroups.equals(((TrackList) other).trackGroups);
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      return this.trackGroups.hashCode();
   }

   public static final class TrackGroupInfo implements BundleConvertible {
      public static final BundleConvertible.Creator BUNDLE_CREATOR = (bundle) -> {
         MediaTrackGroup trackGroup = (MediaTrackGroup) BundleListUtil.fromNullableBundle(MediaTrackGroup.CREATOR, bundle.getBundle(intToKey(0)));
         Checks.checkNotNull(trackGroup);
         // Defaults are sized to the group so the constructor's length check passes; a zero
         // support level then reads as unsupported.
         int[] trackSupport = (int[]) Defaults.firstNonNull(bundle.getIntArray(intToKey(1)), new int[trackGroup.length]);
         int trackType = bundle.getInt(intToKey(2), -1);
         boolean[] tracksSelected = (boolean[]) Defaults.firstNonNull(bundle.getBooleanArray(intToKey(3)), new boolean[trackGroup.length]);
         return new TrackGroupInfo(trackGroup, trackSupport, trackType, tracksSelected);
      };
      public final MediaTrackGroup mediaTrackGroup;
      public final int[] trackSupport;
      public final int type;
      public final boolean[] tracksSelected;

      /**
       * The group length must equal both array lengths, or checkArgument fails. The arrays are
       * cloned, so later edits to the caller's arrays do not change this object.
       */
      public TrackGroupInfo(MediaTrackGroup trackGroup, int[] trackSupport, int trackType, boolean[] tracksSelected) {
         int length = trackGroup.length;
         boolean lengthsMatch;
         if (length == trackSupport.length && length == tracksSelected.length) {
            lengthsMatch = true;
         } else {
            lengthsMatch = false;
         }

         Checks.checkArgument(lengthsMatch);
         this.mediaTrackGroup = trackGroup;
         this.trackSupport = (int[]) trackSupport.clone();
         this.type = trackType;
         this.tracksSelected = (boolean[]) tracksSelected.clone();
      }

      private static String intToKey(int i) {
         return Integer.toString(i, 36);
      }

      @Override
      public Bundle toBundle() {
         Bundle bundle = new Bundle();
         bundle.putBundle(intToKey(0), this.mediaTrackGroup.toBundle());
         bundle.putIntArray(intToKey(1), this.trackSupport);
         bundle.putInt(intToKey(2), this.type);
         bundle.putBooleanArray(intToKey(3), this.tracksSelected);
         return bundle;
      }

      public MediaTrackGroup getMediaTrackGroup() {
         return this.mediaTrackGroup;
      }

      public int getType() {
         return this.type;
      }

      public boolean isAnySelected() {
         return BooleanArrays.contains(this.tracksSelected, true);
      }

      public boolean isTrackSelected(int trackIndex) {
         // trackIndex must be below the group length, or array indexing throws.
         return this.tracksSelected[trackIndex];
      }

      public boolean isTrackSupported(int trackIndex) {
         return this.isTrackSupportedWithFallback(trackIndex, false);
      }

      // Support level 4 is full support; level 3 counts only when the fallback is allowed.
      public boolean isTrackSupportedWithFallback(int trackIndex, boolean allowExceedsCapabilitiesIfNecessary) {
         // For example, support level 3 gives false from isTrackSupported but true when the
         // fallback is allowed.
         int support = this.trackSupport[trackIndex];
         return support == 4 || allowExceedsCapabilitiesIfNecessary && support == 3;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (other != null) {
            Class otherClass = other.getClass();
            Class ownClass = TrackGroupInfo.class;
            if (ownClass == otherClass) {
               TrackGroupInfo otherGroup = (TrackGroupInfo) other;
               if (this.type == otherGroup.type && this.mediaTrackGroup.equals(otherGroup.mediaTrackGroup) && Arrays.equals(this.trackSupport, otherGroup.trackSupport) && Arrays.equals(this.tracksSelected, otherGroup.tracksSelected)) {
                  return true;
               }
            }
         }

         return false;
      }

      @Override
      public int hashCode() {
         // Combines the fields with multiplier 31, covering the same four fields that equals
         // compares.
         return ((this.mediaTrackGroup.hashCode() * 31 + Arrays.hashCode(this.trackSupport)) * 31 + this.type) * 31 + Arrays.hashCode(this.tracksSelected);
      }
   }
}
