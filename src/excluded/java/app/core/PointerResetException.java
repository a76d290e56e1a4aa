package app.core;

public final class PointerResetException extends InputCancellationException {
    /**
     * Fixed message; carries no cause or pointer details.
     */
    public PointerResetException() {
        super("Pointer input was reset");
    }
}
