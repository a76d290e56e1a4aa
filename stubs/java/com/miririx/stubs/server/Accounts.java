/*
 * Stand-in for the remote servers the app calls, for tests and tries on this machine: the
 * accounts API (sign-in page, tokens, visits) and the public API's user profile. Any client id
 * and secret is accepted; only codes and tokens this instance issued are honoured.
 */
package com.miririx.stubs.server;

import com.google.gson.JsonObject;
import com.miririx.stubs.server.StandInServer.Call;
import com.miririx.stubs.server.StandInServer.Reply;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Accounts {
    static final int TOKEN_SECONDS = 3600;

    private final Catalogue catalogue;
    private final Set<String> codes = new HashSet<>();
    private final Set<String> refreshTokens = new HashSet<>();
    /** Access token -> its expiry and whether it belongs to the signed-in user (else anonymous). */
    private final Map<String, Token> accessTokens = new HashMap<>();

    private record Token(Instant expires, boolean user) {}

    Accounts(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    void register(StandInServer s) {
        s.route("GET", "/accounts/oauth/authorize", this::authorize);
        // the same page under the app's own OAuth domain (EnvironmentConstants.OAUTH_DOMAIN)
        s.route("GET", "/accounts/android-consumer/oauth/authorize", this::authorize);
        s.route("POST", "/accounts/oauth/access_token", this::accessToken);
        s.route("POST", "/accounts/visit", this::visit);
        s.route("GET", "/public/v2/user", this::user);
    }

    /** True for a live access token issued to the signed-in user (not an anonymous one). */
    boolean isUserToken(String token) {
        Token t = token == null ? null : accessTokens.get(token);
        return t != null && t.user && t.expires.isAfter(Instant.now());
    }

    /** The sign-in page: signs the catalogue's user in and sends the browser back with a code. */
    private Reply authorize(Call c) {
        String redirect = c.param("redirect_uri");
        if (blank(c.param("client_id"))) return oauthError(400, "invalid_request", "client_id is missing");
        if (blank(redirect)) return oauthError(400, "invalid_request", "redirect_uri is missing");
        String code = newId();
        codes.add(code);
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code;
        if (!blank(c.param("state"))) location += "&state=" + URLEncoder.encode(c.param("state"), StandardCharsets.UTF_8);
        return Reply.redirect(location);
    }

    /** Takes a JSON or form body: a code, a refresh token, or grant_type=client_credentials. */
    private Reply accessToken(Call c) {
        Map<String, String> form = new HashMap<>();
        JsonObject json = c.json();
        if (json != null) {
            for (String k : json.keySet()) form.put(k, Json.str(json, k));
        } else {
            StandInServer.parseForm(c.text()).forEach((k, v) -> form.put(k, v.get(0)));
        }
        if (blank(form.get("client_id"))) return oauthError(401, "invalid_client", "client_id is missing");
        String grant = form.get("grant_type");
        if (!blank(form.get("code")) && (grant == null || grant.equals("authorization_code"))) {
            // A code here is used once but never expires and is not checked against the client_id
            // or redirect_uri it was issued for, unlike OAuth 2.0, where the server must make
            // codes expire shortly and check both on exchange.
            if (!codes.remove(form.get("code"))) return oauthError(400, "invalid_grant", "unknown or used code");
            return tokens(true, null);
        }
        if (!blank(form.get("refresh_token")) && (grant == null || grant.equals("refresh_token"))) {
            // A dead refresh token is refused with 403, the answer on which the app signs the user out.
            if (!refreshTokens.contains(form.get("refresh_token"))) {
                return oauthError(403, "invalid_grant", "unknown refresh token");
            }
            return tokens(true, form.get("refresh_token"));
        }
        if ("client_credentials".equals(grant)) return tokens(false, null);
        return oauthError(400, "invalid_request", "send a code, a refresh_token or grant_type=client_credentials");
    }

    private Reply tokens(boolean user, String refreshToken) {
        String access = newId();
        accessTokens.put(access, new Token(Instant.now().plusSeconds(TOKEN_SECONDS), user));
        if (user && refreshToken == null) {
            refreshToken = newId();
            refreshTokens.add(refreshToken);
        }
        return Reply.ok(Json.obj("access_token", access, "expires_in", TOKEN_SECONDS, "token_type", "Bearer",
                "user_token", user ? newId() : null, "refresh_token", refreshToken));
    }

    private Reply visit(Call c) {
        return Reply.ok(Json.obj("visitor_id", newId(), "visit_id", newId()));
    }

    /** The public API's profile of the signed-in user. */
    private Reply user(Call c) {
        if (!isUserToken(c.bearer())) return unauthorized();
        return Reply.ok(catalogue.user);
    }

    static Reply unauthorized() {
        Reply r = Reply.error(401, "Unauthorized", "a valid Bearer access token of a signed-in user is required");
        r.headers.put("WWW-Authenticate", "Bearer");
        return r;
    }

    private static Reply oauthError(int status, String error, String description) {
        return Reply.json(status, Json.obj("error", error, "error_description", description,
                "errors", List.of(Json.obj("status", String.valueOf(status), "title", error, "detail", description))));
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }
}
