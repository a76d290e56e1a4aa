/*
 * Configuration failure that passes a message, a cause or both to AppException.
 */
package app.core;

public class ConfigException extends AppException {
  public ConfigException(String message) {
    super(message);
  }

  public ConfigException(Throwable throwable) {
    super(throwable);
  }

  public ConfigException(String message, Throwable throwable) {
    super(message, throwable);
  }
}
