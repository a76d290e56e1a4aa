/*
 * Exception for a protocol message tag whose wire type is invalid, always with the same fixed
 * message.
 */
package app.core;

public final class InvalidWireTypeException extends ProtocolMessageException {
    public InvalidWireTypeException(String str) {
        super("Protocol message tag had invalid wire type.");
    }
}
