/*
 * CancellationException subtype that always carries the fixed message "Pointer input was reset".
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class PointerResetException extends CancellationException {
    public PointerResetException() {
        super("Pointer input was reset");
    }
}
