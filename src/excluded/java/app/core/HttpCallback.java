/*
 * Callback pair for an HTTP call: one method for an I/O failure and one for a received response.
 */
package app.core;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(HttpCall call, IOException exception);

    void onResponse(HttpCall call, CallResponse response);

}
