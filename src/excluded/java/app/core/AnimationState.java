/*
 * Holds the mutable state of one animation: its current value and its running flag live in
 * snapshot-state holders created by the constructor, while the velocity vector, start time and
 * last frame time are plain fields. Callers move it forward with setValue, setAnimation and
 * setLastFrameTime, and end it with finish. The typed velocity is not stored; getVelocityVector
 * builds it on each call by passing the stored vector through the type converter's from-vector
 * function.
 */
package app.core;

public final class AnimationState {
   public final TypeConverter typeConverter;
   public final Object target;
   public final long duration;
   public final ActionHandler onFinished;
   public final MutableState valueState;
   public AnimationVector animation;
   public long lastFrameTime;
   public long startTime;
   public final MutableState runningState;

   public AnimationState(Object initialValue, TypeConverter typeConverter, AnimationVector initialVelocityVector, long lastFrameTime, Object target, long duration, boolean running, ActionHandler onFinished) {
      this.typeConverter = typeConverter;
      this.target = target;
      this.duration = duration;
      this.onFinished = onFinished;
      this.valueState = SnapshotStateKt.mutableStateOf$default(initialValue, null, 2, null);
      this.animation = AnimationVectors.copyVector(initialVelocityVector);
      this.lastFrameTime = lastFrameTime;
      // startTime keeps Long.MIN_VALUE until setStartTime is called.
      this.startTime = Long.MIN_VALUE;
      this.runningState = SnapshotStateKt.mutableStateOf$default(running, null, 2, null);
   }

   /**
    * Clears the running flag before invoking onFinished, so the handler already sees isRunning()
    * return false.
    */
   public final void finish() {
      this.setRunning(false);
      this.onFinished.invoke();
   }

   public final long getStartTime() {
      return this.startTime;
   }

   public final long getLastFrameTime() {
      return this.lastFrameTime;
   }

   public final long getDuration() {
      return this.duration;
   }

   public final Object getValue() {
      return this.valueState.getValue();
   }

   public final Object getVelocityVector() {
      return this.typeConverter.getConvertFromVector().invoke(this.animation);
   }

   public final AnimationVector getAnimation() {
      return this.animation;
   }

   public final boolean isRunning() {
      return ((Boolean)this.runningState.getValue()).booleanValue();
   }

   public final void setStartTime(long startTime) {
      this.startTime = startTime;
   }

   public final void setLastFrameTime(long lastFrameTime) {
      this.lastFrameTime = lastFrameTime;
   }

   public final void setRunning(boolean running) {
      this.runningState.setValue(running);
   }

   public final void setValue(Object value) {
      this.valueState.setValue(value);
   }

   public final void setAnimation(AnimationVector animation) {
      this.animation = animation;
   }
}
