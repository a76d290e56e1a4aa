/*
 * Describes an image's pixel size, size type and format, file format and licensability. ORDERING
 * exposes one shared comparator that sorts images by their largest side in ascending order.
 */
package com.miririx.ui.models;

import com.miririx.ui.interfaces.FileTypeEnum;
import com.miririx.ui.interfaces.SizeFormatTypeEnum;
import com.miririx.ui.interfaces.SizeTypeEnum;

import java.util.Comparator;

import app.core.ItemIdentifiable;

public interface ImageInfo extends ItemIdentifiable {
    SizeOrdering ORDERING = SizeOrdering.INSTANCE;

    int getWidth();

    int getHeight();

    SizeTypeEnum getSizeType();

    SizeFormatTypeEnum getSizeFormat();

    boolean isLicensable();

    String getFormatName();

    FileTypeEnum getFileFormat();

    int getLargestSide();

    public abstract static class Dimensions {
        /**
         * Derives the value from getWidth and getHeight rather than from getLargestSide; for 1200
         * by 800 it returns 1200.
         */
        public static int maxDimension(ImageInfo data) {
            return Math.max(data.getWidth(), data.getHeight());
        }
    }

    final class SizeOrdering {
        public static final ImageInfo.SizeOrdering INSTANCE;
        public static final Comparator BY_LARGEST_SIDE;

        public final Comparator getLargestSideComparator() {
            return BY_LARGEST_SIDE;
        }

        /**
         * The sign of the difference gives the order: sides 800 and 1200 give -400, so a sorts
         * before b.
         */
        public static final int compareByLargestSide(ImageInfo a, ImageInfo b) {
            return a.getLargestSide() - b.getLargestSide();
        }

        static {
            ImageInfo.SizeOrdering instance = new ImageInfo.SizeOrdering();
            INSTANCE = instance;
            BY_LARGEST_SIDE = (Comparator<ImageInfo>) SizeOrdering::compareByLargestSide;
        }
    }
}
