/*
 * Media-specific AppException whose constructors pass a message, a cause, or both through.
 */
package app.core;

public final class MediaException extends AppException
{
    public MediaException(String message)
    {
        super(message);
    }

    public MediaException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public MediaException(Throwable cause)
    {
        super(cause);
    }
}
