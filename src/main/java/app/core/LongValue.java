/*
 * Mutable, serializable holder for one long whose toString gives the bare number, e.g. 42 prints
 * as 42.
 */
package app.core;

import java.io.Serializable;

public final class LongValue implements Serializable {

    public long value;

    public String toString() {
        return String.valueOf(value);
    }

}
