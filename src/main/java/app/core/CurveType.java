/*
 * Two curve shapes; ordinal 0 is EXPONENTIAL and 1 is LINEAR.
 */
package app.core;

public enum CurveType {
    EXPONENTIAL,
    LINEAR
}
