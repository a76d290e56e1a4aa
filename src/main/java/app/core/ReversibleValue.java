/*
 * Holds a start/end pair with defaults, optional targets and a reversed flag. When the pair is
 * reversed, the target end is shown as currentStart and the target start as currentEnd.
 * Integer.MIN_VALUE in any argument or target means that side is unset and is left alone or falls
 * back to the default.
 */
package app.core;

public class ReversibleValue {
    public int currentStart = 0;
    public int currentEnd = 0;

    /**
     * Integer.MIN_VALUE marks a target as not set.
     */
    public int targetStart = Integer.MIN_VALUE;
    public int targetEnd = Integer.MIN_VALUE;

    public int defaultStart = 0;
    public int defaultEnd = 0;

    public boolean reversed = false;
    public boolean hasTarget = false;

    /**
     * When the pair is not reversed, the end is the leading edge; reversing makes the start lead.
     */
    public int getLeading() {
        if (reversed) {
            return currentStart;
        }
        return currentEnd;
    }

    public int getTrailing() {
        if (reversed) {
            return currentEnd;
        }
        return currentStart;
    }

    public int getCurrentStart() {
        return currentStart;
    }

    public int getCurrentEnd() {
        return currentEnd;
    }

    public void setCurrent(int start, int end) {
        // Clearing hasTarget means a later setReversed falls back to the defaults set here.
        hasTarget = false;
        if (start != Integer.MIN_VALUE) {
            currentStart = defaultStart = start;
        }
        if (end != Integer.MIN_VALUE) {
            currentEnd = defaultEnd = end;
        }
    }

    public void setReversed(boolean reversed) {
        // Acts only when the flag actually changes, recomputing each side from its target or, if
        // that target is unset, from its default. Example: with targets (10, unset) and defaults
        // (0, 5), reversing gives currentStart 0 and currentEnd 10.
        if (reversed != this.reversed) {
            this.reversed = reversed;
            if (hasTarget) {
                if (reversed) {
                    currentStart = targetEnd == Integer.MIN_VALUE ? defaultStart : targetEnd;
                    currentEnd = targetStart == Integer.MIN_VALUE ? defaultEnd : targetStart;
                } else {
                    currentStart = targetStart == Integer.MIN_VALUE ? defaultStart : targetStart;
                    currentEnd = targetEnd == Integer.MIN_VALUE ? defaultEnd : targetEnd;
                }
            } else {
                currentStart = defaultStart;
                currentEnd = defaultEnd;
            }
        }
    }

    public void setTargets(int start, int end) {
        targetStart = start;
        targetEnd = end;
        hasTarget = true;
        // An unset side keeps its current value here, unlike setReversed, which falls back to the
        // default.
        if (reversed) {
            if (end != Integer.MIN_VALUE) {
                currentStart = end;
            }
            if (start != Integer.MIN_VALUE) {
                currentEnd = start;
            }
        } else {
            if (start != Integer.MIN_VALUE) {
                currentStart = start;
            }
            if (end != Integer.MIN_VALUE) {
                currentEnd = end;
            }
        }
    }
}
