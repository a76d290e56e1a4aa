/*
 * Declares lookups between runs and their indexes, line start and end offsets, total length and
 * style.
 */
package app.core;

public interface LineLayout
{
    Style getStyle();
    
    int indexOfRun(final Format2 p0);
    
    Format2 getRun(final int p0);
    
    int getLineStart(final int p0);
    
    int length();
    
    int getLineEnd(final int p0);
}
