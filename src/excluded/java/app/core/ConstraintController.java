/*
 * Work specs count for this controller when their constraints report isRequired, and a tracked
 * Boolean means constrained exactly when it is false.
 */
package app.core;


import kotlin.jvm.internal.Intrinsics;
public final class ConstraintController extends BaseConstraintController {
    public ConstraintController(ConstraintTracker constraintTracker) {
        super(constraintTracker);
        Intrinsics.checkNotNullParameter(constraintTracker, "tracker");
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        return workSpec.constraints.isRequired();
    }

    /**
     * The tracked value must be a non-null Boolean, or the cast or unboxing throws.
     */
    @Override // app.core.BaseConstraintController
    public boolean isConstrained(Object obj) {
        return invert(((Boolean) obj).booleanValue());
    }

    public boolean invert(boolean z) {
        return !z;
    }
}
