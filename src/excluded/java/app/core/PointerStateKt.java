/*
 * Classifies a PointerEvent by its pressed, previously pressed and consumed flags, tests its
 * position against bounds with optional touch slop, and derives its movement offset. Position,
 * bounds and slop are packed longs, with the first value in the high 32 bits and the second in the
 * low 32 bits.
 */
package app.core;

public abstract class PointerStateKt {
   public static final boolean isStartState(PointerEvent $this$isStartState) {
      return !$this$isStartState.isConsumed() && !$this$isStartState.getPreviousPressed() && $this$isStartState.getPressed();
   }

   /**
    * This is the same up-to-down transition as isStartState but without the consumed check, so it
    * also holds for a consumed event.
    */
   public static final boolean isActiveState(PointerEvent $this$isActiveState) {
      return !$this$isActiveState.getPreviousPressed() && $this$isActiveState.getPressed();
   }

   public static final boolean isEndState(PointerEvent $this$isEndState) {
      return !$this$isEndState.isConsumed() && $this$isEndState.getPreviousPressed() && !$this$isEndState.getPressed();
   }

   public static final boolean isHalted(PointerEvent $this$isHalted) {
      // Like isEndState, but without the consumed check.
      return $this$isHalted.getPreviousPressed() && !$this$isHalted.getPressed();
   }

   public static final boolean isOutsideBounds(PointerEvent $this$isOutsideBounds, long bounds) {
      // The position packs x and y as float bits, the bounds pack width and height as ints
      long position = $this$isOutsideBounds.getPosition();
      float x = Float.intBitsToFloat((int)(position >> 32));
      float y = Float.intBitsToFloat((int)(position & 4294967295L));
      // Edges count as inside: with a bounds width of 100, x = 100.0 is inside and 100.5 is
      // outside, and a negative x or y is always outside.
      return x > (float)((int)(bounds >> 32)) || x < 0.0F || y < 0.0F || y > (float)((int)(bounds & 4294967295L));
   }

   public static final boolean isOutsideBoundsWithSlop(PointerEvent $this$isOutsideBoundsWithSlop, long bounds, long slop) {
      // Slop widens the box only for touch pointers; for any other type the factor 0 makes sx and
      // sy zero, and the test then matches isOutsideBounds.
      int slopFactor = ContextUtils.areEqual($this$isOutsideBoundsWithSlop.getType(), ContextUtils.Companion.getTouch()) ? 1 : 0;
      long position = $this$isOutsideBoundsWithSlop.getPosition();
      float gx = Float.intBitsToFloat((int)(position >> 32));
      float gy = Float.intBitsToFloat((int)(position & 4294967295L));
      float sx = Float.intBitsToFloat((int)(slop >> 32)) * (float)slopFactor;
      float sy = Float.intBitsToFloat((int)(slop & 4294967295L)) * (float)slopFactor;
      return gx > sx + (float)((int)(bounds >> 32)) || gx < -sx || gy < -sy || gy > sy + (float)((int)(bounds & 4294967295L));
   }

   public static final long getOffset(PointerEvent $this$offset) {
      return computeOffset($this$offset, false);
   }

   public static final long getRawOffset(PointerEvent $this$rawOffset) {
      return computeOffset($this$rawOffset, true);
   }

   public static final long computeOffset(PointerEvent $this$computeOffset, boolean compat) {
      long offset = Color2.minus($this$computeOffset.getPosition(), $this$computeOffset.getPreviousPosition());
      // Unless compat is true, a consumed event reports a zero offset instead of its real
      // movement.
      return !compat && $this$computeOffset.isConsumed() ? Color2.Companion.getZero() : offset;
   }

   public static final boolean hasOffset(PointerEvent $this$hasOffset) {
      // Uses the raw offset, so a consumed event that moved still returns true.
      return !Color2.areEqual(computeOffset($this$hasOffset, true), Color2.Companion.getZero());
   }
}
