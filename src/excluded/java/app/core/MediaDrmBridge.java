/*
 * Defines the operations of a DRM session object. These include building key requests, feeding
 * back provisioning and key responses, decrypting data, restoring keys, closing sessions, and
 * querying status and security level. KeyRequest and KeyResponse are immutable holders for request
 * bytes and a MIME type, and the response also carries a request type. SessionFactory creates a
 * bridge for a DRM scheme UUID, and EventListener receives events with a session id, event code,
 * extra value and data.
 */
package app.core;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public interface MediaDrmBridge {
    byte[] decrypt(byte[] sessionId, byte[] encryptedData) throws DeniedByServerException, NotProvisionedException;

    void provideProvisionResponse(byte[] response) throws DeniedByServerException;

    void release();

    void setOnEventListener(EventListener listener);

    KeyRequest getKeyRequest();

    DrmCrypto getCryptoSession(byte[] sessionId);

    /**
     * This can throw NotProvisionedException, so callers must be ready to go through
     * provideProvisionRequest and provideProvisionResponse before retrying.
     */
    KeyResponse createKeyRequest(byte[] scope, List schemeData, int requestType, HashMap optionalParameters) throws NotProvisionedException;

    byte[] provideProvisionRequest() throws MediaDrmException;

    boolean restoreKeys(byte[] sessionId, String keySetId);

    void provideKeyResponse(byte[] scope, byte[] response);

    void closeSession(byte[] sessionId);

    Map queryStatus(byte[] sessionId);

    int getSecurityLevel();

    final class KeyRequest {
        public final byte[] data;
        public final String mimeType;

        public KeyRequest(byte[] data, String mimeType) {
            this.data = data;
            this.mimeType = mimeType;
        }

        public byte[] getData() {
            return this.data;
        }

        public String getMimeType() {
            return this.mimeType;
        }
    }

    final class KeyResponse {
        public final byte[] data;
        public final String mimeType;
        public final int requestType;

        public KeyResponse(byte[] data, String mimeType, int requestType) {
            this.data = data;
            this.mimeType = mimeType;
            this.requestType = requestType;
        }

        public byte[] getData() {
            return this.data;
        }

        public String getMimeType() {
            return this.mimeType;
        }
    }

    interface SessionFactory {
        MediaDrmBridge create(UUID drmScheme);
    }

    interface EventListener {
        void onEvent(MediaDrmBridge mediaDrmBridge, byte[] sessionId, int event, int extra, byte[] data);
    }

    /**
     * Does nothing unless an implementation overrides it, so implementers need not handle
     * expiration updates.
     */
    default void onExpirationUpdate(byte[] sessionId, ExpirationDate expirationDate) {
    }
}
