/*
 * Closes an input stream while swallowing IOException, which is logged at WARNING level instead.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class Closeables {

    public static final Logger logger = Logger.getLogger(Closeables.class.getName());

    public static void closeQuietly(InputStream inputStream) {
        // A null stream is ignored; unchecked exceptions from close still reach the caller.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                logger.logp(Level.WARNING, "com.google.common.io.Closeables", "close", "IOException thrown while closing Closeable.", e);
            }
        }
    }
}
