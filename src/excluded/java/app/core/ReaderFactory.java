/*
 * Stateless singleton of factory methods that each combine one or two fixed alignment constants
 * with the caller's int and return the result as a Reader or SampleReader. Reader-returning
 * methods wrap Alignment start, center or end values in vertical alignment types;
 * SampleReader-returning methods use HorizontalAlignments start or end, or paired Alignment top or
 * bottom values, in horizontal types.
 */
package app.core;

import androidx.compose.ui.Alignment;

public final class ReaderFactory {
    public static final ReaderFactory INSTANCE = new ReaderFactory();

    public interface Reader {
        int read(IntBounds bytes, long offset, int flags);
    }

    /**
     * Same shape as Reader plus a LayoutDirection argument.
     */
    public interface SampleReader {
        int read(IntBounds bytes, long offset, int flags, LayoutDirection layoutDirection);
    }

    public final Reader createNarrowReader(int version) {
        Alignment.Companion alignments = Alignment.Companion;
        return new VerticalMarginAlignment(alignments.start(), version);
    }

    public final Reader createWideReader(int version) {
        Alignment.Companion alignments = Alignment.Companion;
        // Pair factories differ only in which two constants they pass, in order: start and end
        // here, then center and end, end and start, top and top, bottom and bottom.
        return new VerticalPairAlignment(alignments.start(), alignments.end(), version);
    }

    public final Reader createAltWideReader(int version) {
        Alignment.Companion alignments = Alignment.Companion;
        return new VerticalPairAlignment(alignments.center(), alignments.end(), version);
    }

    public final Reader createAltNarrowReader(int version) {
        Alignment.Companion alignments = Alignment.Companion;
        return new VerticalPairAlignment(alignments.end(), alignments.start(), version);
    }

    public final SampleReader createLongReader(int version) {
        HorizontalAlignments horizontalAlignments = HorizontalAlignments.INSTANCE;
        return new HorizontalMarginAlignment(horizontalAlignments.start(), version);
    }

    public final SampleReader createShortReader(int version) {
        HorizontalAlignments horizontalAlignments = HorizontalAlignments.INSTANCE;
        return new HorizontalMarginAlignment(horizontalAlignments.end(), version);
    }

    public final SampleReader createWidePairReader(int version) {
        Alignment.Companion alignments = Alignment.Companion;
        return new HorizontalPairAlignment(alignments.top(), alignments.top(), version);
    }

    public final SampleReader createAltWidePairReader(int version) {
        Alignment.Companion alignments = Alignment.Companion;
        return new HorizontalPairAlignment(alignments.bottom(), alignments.bottom(), version);
    }

    public final Reader createAltNarrowLongReader(int version) {
        // Same construction as createNarrowReader but with end instead of start.
        return new VerticalMarginAlignment(Alignment.Companion.end(), version);
    }
}
