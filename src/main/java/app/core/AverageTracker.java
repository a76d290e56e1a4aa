/*
 * Keeps five independent long running averages and one int running average, each moved a quarter
 * of the way toward every new sample. A long average of zero or an index of -1 counts as empty, so
 * the first update just stores the sample.
 */
package app.core;

public final class AverageTracker {
    public long averageA;
    public long averageB;
    public long averageC;
    public long averageD;
    public long averageE;
    public int lastIndex = -1;

    public final int smoothInt(int sample, int average) {
        // Example: average 8 and sample 4 give (24 + 4) / 4 = 7.
        return average == -1 ? sample : ((average * 3) + sample) / 4;
    }

    public final long smoothLong(long sample, long average) {
        // A real average of zero is also treated as empty and replaced by the next sample.
        if (average == 0) {
            return sample;
        }
        // Dividing before multiplying drops remainders: average 10 and sample 6 give 2 * 3 + 1 =
        // 7.
        return (average / 4) * 3 + (sample / 4);
    }

    public final void resetAverageE() {
        this.averageE = 0;
    }

    public final long getAverageA() {
        return this.averageA;
    }

    public final void updateAverageA(long sample) {
        this.averageA = smoothLong(sample, this.averageA);
    }

    public final long getAverageB() {
        return this.averageB;
    }

    public final void updateAverageB(long sample) {
        this.averageB = smoothLong(sample, this.averageB);
    }

    public final long getAverageC() {
        return this.averageC;
    }

    public final void updateAverageC(long sample) {
        this.averageC = smoothLong(sample, this.averageC);
    }

    public final long getAverageD() {
        return this.averageD;
    }

    public final void updateAverageD(long sample) {
        this.averageD = smoothLong(sample, this.averageD);
    }

    public final long getAverageE() {
        return this.averageE;
    }

    public final void updateAverageE(long sample) {
        this.averageE = smoothLong(sample, this.averageE);
    }

    public final int getLastIndex() {
        return this.lastIndex;
    }

    public final void updateIndex(int sample) {
        this.lastIndex = smoothInt(sample, this.lastIndex);
    }
}
