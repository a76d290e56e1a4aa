/*
 * Abstract ApiClient whose message field always holds a fixed text rejecting connectionless calls.
 */
package app.core;

public abstract class ConnectionlessException extends ApiClient {
    public final String message;

    public ConnectionlessException(String name) {
        this.message = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";
    }
}
