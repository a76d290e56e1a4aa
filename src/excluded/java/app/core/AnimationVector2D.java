/*
 * Holds a mutable pair of floats that callers read and write by index through get and set, with
 * getSize reporting the fixed count of two. copy, equals and hashCode let the pair act as a value
 * compared by both components.
 */
package app.core;


import kotlin.jvm.internal.DefaultConstructorMarker;
/**
 * Two-component vector: index 0 is v1 and index 1 is v2.
 */
public final class AnimationVector2D extends AnimationVector {
   public float v1;
   public float v2;
   /**
    * Set to 2 in the constructor and returned by getSize, so index loops cover only 0 and 1.
    */
   public final int SIZE;

   public AnimationVector2D(float v1, float v2) {
      super((DefaultConstructorMarker)null);
      this.v1 = v1;
      this.v2 = v2;
      this.SIZE = 2;
   }

   /**
    * Any index other than 0 or 1 reads as 0 instead of throwing.
    */
   @Override
   public float get(int v1) {
      if (v1 != 0) {
         return v1 != 1 ? 0.0f : this.v2;
      } else {
         return this.v1;
      }
   }

   @Override
   public int getSize() {
      return this.SIZE;
   }

   /**
    * Zeroes both components in place.
    */
   @Override
   public void reset() {
      this.v1 = 0.0F;
      this.v2 = 0.0F;
   }

   /**
    * Writes to an index other than 0 or 1 are ignored.
    */
   @Override
   public void set(int v1, float v2) {
      if (v1 != 0) {
         if (v1 == 1) {
            this.v2 = v2;
         }
      } else {
         this.v1 = v2;
      }
   }

   public final float getV1() {
      return this.v1;
   }

   public final float getV2() {
      return this.v2;
   }

   @Override
   public AnimationVector2D copy() {
      // The new instance shares no state, so later set or reset calls on either vector leave the
      // other unchanged.
      return new AnimationVector2D(this.v1, this.v2);
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (other instanceof AnimationVector2D) {
         AnimationVector2D vector = (AnimationVector2D)other;
         // Components are compared with ==, so a NaN component never matches and 0.0f matches
         // -0.0f.
         if (vector.v1 == this.v1 && vector.v2 == this.v2) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   @Override
   public int hashCode() {
      // Combines both components in index order; for example (0.0f, 0.0f) gives 0 * 31 + 0 = 0.
      return Float.hashCode(this.v1) * 31 + Float.hashCode(this.v2);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AnimationVector2D: v1 = ");
      builder.append(this.v1);
      builder.append(", v2 = ");
      builder.append(this.v2);
      return builder.toString();
   }
}
