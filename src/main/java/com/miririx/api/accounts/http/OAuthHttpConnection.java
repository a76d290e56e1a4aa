package com.miririx.api.accounts.http;

import com.miririx.common.http.HttpConnection;

/**
 * HttpConnection to the OAuth endpoints of the accounts host: the token requests post their
 * parameters as a form and read the JSON answer as text, as HttpConnection does.
 */
public class OAuthHttpConnection extends HttpConnection {
}
