package app.core;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class PlaybackParameters implements BundleConvertible {

  /** Normal speed and non-changed pitch used for playback. */
  public static final PlaybackParameters DEFAULT = new PlaybackParameters(/* speed= */ 1f);

/**
 * Bundle keys are field numbers in base 36, so fields 0 and 1 become "0" and "1".
 */
private static String keyForField(int field) {
    return Integer.toString(field, Character.MAX_RADIX);
  }

  /** The factor by which playback will be sped up. Unit: "1.0 is normal speed". Always > 0. */
  public final float speed;
  /**
   * The factor by which the audio pitch will be scaled. Unit: "1.0 is natural pitch". Always > 0.
   */
  public final float pitch;
  // Derived fields.
  public final int scaledUs;

  /**
   * Creates new playback parameters that set the playback speed.
   *
   * @param speed The factor by which playback will be sped up. Must be greater than zero.
   */
  public PlaybackParameters(float speed) {
    this(speed, 1f);
  }

  /**
   * Creates new playback parameters that set the playback speed and audio pitch.
   *
   * @param speed The factor by which playback will be sped up. Must be greater than zero.
   * @param pitch The factor by which the audio pitch will be scaled. Must be greater than zero.
   */
  public PlaybackParameters(float speed, float pitch) {
    // Rejects zero, negatives and NaN, since NaN > 0 is false.
    Preconditions2.checkArgument(speed > 0);
    Preconditions2.checkArgument(pitch > 0);
    this.speed = speed;
    this.pitch = pitch;
    // Speed in thousandths, rounded: speed 1.5 gives 1500, speed 0.0004 gives 0.
    scaledUs = Math.round(speed * 1000f);
  }

  /**
   * Multiplies {@code timeMs} by the speed scaled by 1000.
   *
   * @param timeMs The duration to scale.
   * @return The scaled duration.
   */
  public long scaleUs(long timeMs) {
    // The product is computed in long: with speed 1.5, timeMs 2 gives 3000.
    return timeMs * scaledUs;
  }

  /**
   * Returns new playback parameters with a given {@code speed}, keeping the pitch factor of {@code
   * this} instance.
   *
   * @param speed The new factor by which playback will be sped up. Must be greater than zero.
   * @return The new playback parameters.
   */
  public PlaybackParameters withSpeed(float speed) {
    return new PlaybackParameters(speed, pitch);
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    PlaybackParameters other = (PlaybackParameters) obj;
    // Exact float comparison; only positive values get here, so NaN and -0.0 never occur and this
    // agrees with the raw bits used by hashCode.
    return speed == other.speed && pitch == other.pitch;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + Float.floatToRawIntBits(speed);
    result = 31 * result + Float.floatToRawIntBits(pitch);
    return result;
  }

  @Override
  public String toString() {
    return FormatUtil.format("PlaybackParameters(speed=%.2f, pitch=%.2f)", speed, pitch);
  }

  // BundleConvertible implementation.

  public static final BundleConvertible.Creator FROM_BUNDLE =
      bundle -> {
        // Missing keys default to 1; a stored value that is not positive throws from the
        // constructor.
        float speed = bundle.getFloat(keyForField(/* field= */ 0), /* defaultValue= */ 1f);
        float pitch = bundle.getFloat(keyForField(/* field= */ 1), /* defaultValue= */ 1f);

        return new PlaybackParameters(speed, pitch);
      };

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putFloat(keyForField(/* field= */ 0), speed);
    bundle.putFloat(keyForField(/* field= */ 1), pitch);
    return bundle;
  }
}
