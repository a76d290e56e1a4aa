/*
 * Three playback speeds, each with a rate multiplier of 0.5, 1 or 1.5.
 */
package app.core;

public enum PlaybackSpeed
{
    LOW(0.5f),
    NORMAL(1.f),
    HIGH(1.5f);

    private final float multiplier;

    PlaybackSpeed(float multiplier)
    {
        this.multiplier = multiplier;
    }

    public float getMultiplier()
    {
        return multiplier;
    }
}
