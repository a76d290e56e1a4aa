/*
 * Answers the four intrinsic-size queries by running a layout's MeasureBlock against
 * IntrinsicMeasurePolicy instead of the real child, then reading the width or height of the
 * result. The policy forwards the child's queries unchanged. Its S answers with a
 * FixedSizePlaceable: one side comes from the child's intrinsic size for the chosen mode and axis,
 * and the other side comes from the constraints or 32767. Placing that placeable does nothing.
 */
package app.core;


import kotlin.jvm.functions.Function1;
public final class IntrinsicSizeMeasurer {
    public static final IntrinsicSizeMeasurer INSTANCE = new IntrinsicSizeMeasurer();

    public final int maxIntrinsicHeight(IntrinsicSizeMeasurer.MeasureBlock measureBlock, IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        IntrinsicSizeMeasurer.IntrinsicMeasurePolicy intrinsicMeasurePolicy = new IntrinsicSizeMeasurer.IntrinsicMeasurePolicy(measurable, IntrinsicSizeMeasurer.IntrinsicSizeMode.Max, IntrinsicSizeMeasurer.DimensionAxis.Height);
        // Height queries pass i as the second argument of ConstraintsKt.b, with mask 13; width
        // queries below pass it as the fourth, with mask 7.
        return measureBlock.measure(new androidx.compose.ui.layout.g(scope, scope.getLayoutDirection()), (Measurable) intrinsicMeasurePolicy, ConstraintsKt.b(0, i, 0, 0, 13, (Object) null)).getHeight();
    }

    public final int maxIntrinsicWidth(IntrinsicSizeMeasurer.MeasureBlock measureBlock, IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        IntrinsicSizeMeasurer.IntrinsicMeasurePolicy intrinsicMeasurePolicy = new IntrinsicSizeMeasurer.IntrinsicMeasurePolicy(measurable, IntrinsicSizeMeasurer.IntrinsicSizeMode.Max, IntrinsicSizeMeasurer.DimensionAxis.Width);
        return measureBlock.measure((androidx.compose.ui.layout.k) (new androidx.compose.ui.layout.g(scope, scope.getLayoutDirection())), (Measurable) intrinsicMeasurePolicy, ConstraintsKt.b(0, 0, 0, i, 7, (Object) null)).getWidth();
    }

    public final int minIntrinsicHeight(IntrinsicSizeMeasurer.MeasureBlock measureBlock, IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        IntrinsicSizeMeasurer.IntrinsicMeasurePolicy intrinsicMeasurePolicy = new IntrinsicSizeMeasurer.IntrinsicMeasurePolicy(measurable, IntrinsicSizeMeasurer.IntrinsicSizeMode.Min, IntrinsicSizeMeasurer.DimensionAxis.Height);
        return measureBlock.measure((androidx.compose.ui.layout.k) (new androidx.compose.ui.layout.g(scope, scope.getLayoutDirection())), (Measurable) intrinsicMeasurePolicy, ConstraintsKt.b(0, i, 0, 0, 13, (Object) null)).getHeight();
    }

    public final int minIntrinsicWidth(IntrinsicSizeMeasurer.MeasureBlock measureBlock, IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        IntrinsicSizeMeasurer.IntrinsicMeasurePolicy intrinsicMeasurePolicy = new IntrinsicSizeMeasurer.IntrinsicMeasurePolicy(measurable, IntrinsicSizeMeasurer.IntrinsicSizeMode.Min, IntrinsicSizeMeasurer.DimensionAxis.Width);
        return measureBlock.measure((androidx.compose.ui.layout.k) (new androidx.compose.ui.layout.g(scope, scope.getLayoutDirection())), (Measurable) intrinsicMeasurePolicy, ConstraintsKt.b(0, 0, 0, i, 7, (Object) null)).getWidth();
    }

    /**
     * Wraps an IntrinsicMeasurable together with the mode and axis being asked about, so that the
     * measure block's single S call yields the intrinsic answer.
     */
    public static final class IntrinsicMeasurePolicy implements Measurable {
        public final IntrinsicMeasurable measurable;
        public final IntrinsicSizeMode sizeMode;
        public final DimensionAxis dimension;

        public IntrinsicMeasurePolicy(IntrinsicMeasurable measurable, IntrinsicSizeMode sizeMode, DimensionAxis dimension) {
            this.measurable = measurable;
            this.sizeMode = sizeMode;
            this.dimension = dimension;
        }

        /**
         * P, Q, j0, v and p pass straight through to the wrapped measurable, so a measure block
         * that queries the child still sees its real values.
         */
        @Override
        public int P(int i) {
            return this.measurable.P(i);
        }

        @Override
        public int Q(int i) {
            return this.measurable.Q(i);
        }

        @Override
        public androidx.compose.ui.layout.p S(long constraints) {
            IntrinsicSizeMeasurer.FixedSizePlaceable fixedSizePlaceable;
            if (this.dimension == IntrinsicSizeMeasurer.DimensionAxis.Width) {
                int i = 32767;
                // For the width axis, Max uses measurable.Q and Min uses measurable.P, both fed
                // Constraints.k of the constraints.
                int intrinsicWidth = this.sizeMode == IntrinsicSizeMeasurer.IntrinsicSizeMode.Max ? this.measurable.Q(Constraints.k(constraints)) : this.measurable.P(Constraints.k(constraints));
                // The other side is 32767 unless Constraints.g holds, in which case Constraints.k
                // is used instead.
                if (Constraints.g(constraints)) {
                    i = Constraints.k(constraints);
                }
                fixedSizePlaceable = new IntrinsicSizeMeasurer.FixedSizePlaceable(intrinsicWidth, i);
            } else {
                int i2 = 32767;
                // The height axis mirrors this: Max uses v, Min uses j0, both on Constraints.l,
                // and the width is 32767 unless Constraints.h holds.
                int intrinsicHeight = this.sizeMode == IntrinsicSizeMeasurer.IntrinsicSizeMode.Max ? this.measurable.v(Constraints.l(constraints)) : this.measurable.j0(Constraints.l(constraints));
                if (Constraints.h(constraints)) {
                    i2 = Constraints.l(constraints);
                }
                fixedSizePlaceable = new IntrinsicSizeMeasurer.FixedSizePlaceable(i2, intrinsicHeight);
            }
            return fixedSizePlaceable;
        }

        @Override
        public int j0(int i) {
            return this.measurable.j0(i);
        }

        @Override
        public Object p() {
            return this.measurable.p();
        }

        @Override
        public int v(int i) {
            return this.measurable.v(i);
        }
    }

    public static final class FixedSizePlaceable extends androidx.compose.ui.layout.p {
        public FixedSizePlaceable(int width, int height) {
            // Packs the width into the high 32 bits and the height into the low 32. The mask stops
            // a negative height from filling the high bits. For example, width 3 and height 5 give
            // 0x0000000300000005.
            O0(IntSize.c(((long) width) << 32 | ((long) height) & 4294967295L));
        }

        @Override
        public void L0(long j, float f, Function1 function1) {
        }

        @Override
        public int T(ScopedState alignmentLine) {
            // Returns Integer.MIN_VALUE for every alignment line it is asked about.
            return Integer.MIN_VALUE;
        }
    }

    /**
     * A measure function that the caller supplies and that these queries run once per call.
     */
    public interface MeasureBlock {
        MeasureResult measure(androidx.compose.ui.layout.k layoutScope, Measurable measurable, long constraints);
    }

    public enum IntrinsicSizeMode {
        Min,
        Max
    }

    public enum DimensionAxis {
        Width,
        Height;
    }
}
