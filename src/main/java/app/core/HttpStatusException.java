/*
 * A checked exception carrying an unsuccessful HTTP status code, which also appears in its
 * message.
 */
package app.core;

public class HttpStatusException extends Exception {

  public final int statusCode;

  public HttpStatusException(int statusCode) {
    super("Unsuccessful response code received from stream: " + statusCode);
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return statusCode;
  }
}
