/*
 * Byte iterator whose nextByte returns each element as a primitive byte.
 */
package app.core;

import java.util.Iterator;

public interface ByteIterator extends Iterator<Byte> {
    public abstract byte nextByte();
}
