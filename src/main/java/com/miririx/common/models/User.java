/*
 * Holds a session's tokens and profile; anonymity, expiry and refresh time are all worked out from
 * the token fields alone.
 */
package com.miririx.common.models;

import java.io.Serializable;
import java.util.Date;

/**
 * The signed-in user (or the anonymous one) with the OAuth tokens the app calls the APIs with.
 * An anonymous user holds only an access token from the client's own credentials: no refresh
 * token, no profile. Serializable, as the sign-in and sign-out broadcasts carry it.
 */
public class User implements Serializable {
    /** How long before the access token expires it is refreshed. */
    public static final long REFRESH_MARGIN_MS = 5 * 60 * 1000L;

    public String accessToken;
    public String refreshToken;
    public Date tokenExpirationDate;

    public Long accountId;
    public Long userId;
    public String userName;
    public String fullName;
    public String firstName;
    public String lastName;
    public String email;
    public String language;
    public Boolean isPremier;
    public String organizationId;

    /**
     * A null or empty refresh token means anonymous, so a user who has profile fields but no
     * refresh token still counts as anonymous.
     */
    public boolean isAnonymous() {
        return refreshToken == null || refreshToken.isEmpty();
    }

    /** True without an expiry date, and from the expiry date on. */
    public boolean isExpired() {
        // "not before" means now is at or past the expiry, so the exact expiry instant already
        // counts as expired.
        return tokenExpirationDate == null || !new Date().before(tokenExpirationDate);
    }

    /** When the token should be refreshed: REFRESH_MARGIN_MS before it expires, or null without an expiry date. */
    public Date getRefreshDate() {
        // An expiry at 600000 ms gives 300000 ms. The result can lie in the past once the token is
        // within the margin of expiring.
        return tokenExpirationDate == null ? null : new Date(tokenExpirationDate.getTime() - REFRESH_MARGIN_MS);
    }
}
