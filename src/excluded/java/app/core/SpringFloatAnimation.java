/*
 * Adapts the wk7 solver to the sq2 interface. The constructor configures the solver from its first
 * two arguments. b and e each set the solver's target through d and then read one 32-bit half of
 * the long returned by f as a float. Play times arrive in nanoseconds and reach the solver as
 * whole milliseconds; c returns its duration in nanoseconds.
 */
package app.core;

import app.core.sq2;
import app.core.uk7;
import app.core.wk7;

public final class SpringFloatAnimation implements sq2 {
    public final float startValue;
    public final float endValue;
    public final float timeScale;
    public final wk7 solver;

    public SpringFloatAnimation(float stiffness, float startDamping, float endStiffness) {
        this.startValue = stiffness;
        this.endValue = startDamping;
        this.timeScale = endStiffness;
        // The solver gets c with the first constructor argument and e with the second; the third
        // is used only as the divisor in c.
        wk7 solver = new wk7(1.0f);
        solver.c(stiffness);
        solver.e(startDamping);
        this.solver = solver;
    }

    @Override
    public float b(long playTimeNanos, float startValue, float endValue, float startVelocity) {
        // Integer division truncates, so a play time under 1,000,000 ns reaches the solver as 0
        // ms.
        long playTimeMillis = playTimeNanos / ((long) 1000000);
        this.solver.d(endValue);
        // lower half of the packed result
        return Float.intBitsToFloat((int) (this.solver.f(startValue, startVelocity, playTimeMillis) & 4294967295L));
    }

    @Override
    public float e(long playTimeNanos, float startValue, float endValue, float startVelocity) {
        long playTimeMillis = playTimeNanos / ((long) 1000000);
        this.solver.d(endValue);
        // upper half of the packed result
        return Float.intBitsToFloat((int) (this.solver.f(startValue, startVelocity, playTimeMillis) >> 32));
    }

    @Override
    public long c(float startValue, float endValue, float startVelocity) {
        float damping = this.solver.b();
        float stiffness = this.solver.a();
        // Both the velocity and the start-to-end distance are divided by timeScale first. The
        // result is multiplied by 1,000,000, matching the nanosecond-to-millisecond division in b
        // and e.
        return uk7.b(damping, stiffness, startVelocity / this.timeScale, (startValue - endValue) / this.timeScale, 1.0f) * ((long) 1000000);
    }

    @Override
    public float d(float startValue, float endValue, float currentVelocity) {
        return 0.0f;
    }
}
