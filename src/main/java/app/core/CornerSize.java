/*
 * Corner-size choices; declaration order fixes each constant's ordinal, so reordering changes
 * ordinals.
 */
package app.core;

public enum CornerSize
{
    CornerExtraLarge, 
    CornerExtraLargeTop, 
    CornerExtraSmall, 
    CornerExtraSmallTop, 
    CornerFull, 
    CornerLarge, 
    CornerLargeEnd, 
    CornerLargeTop, 
    CornerMedium, 
    CornerNone, 
    CornerSmall;
}
