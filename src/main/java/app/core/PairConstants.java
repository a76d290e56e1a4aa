/*
 * Constants FIRST and SECOND, and an array holding both in that order.
 */
package app.core;

public abstract class PairConstants {

    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int[] PAIR = new int[]{FIRST, SECOND};
}
