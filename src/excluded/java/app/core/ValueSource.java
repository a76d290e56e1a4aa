/*
 * Reports metadata, a readiness flag and a size.
 */
package app.core;

public interface ValueSource
{
    Metadata getMetadata();
    
    boolean isReady();
    
    int getSize();
}
