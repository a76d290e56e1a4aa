/*
 * Performs one token request per call on a new connection: it POSTs the anonymous params for the
 * environment to its OAuth token url, then fills a fresh User from the response.
 */
package app.core;

import com.miririx.api.accounts.http.OAuthHttpConnection;
import com.miririx.api.accounts.http.UrlBuilder;
import com.miririx.api.accounts.models.Environment;
import com.miririx.common.enums.HttpMethodEnum;
import com.miririx.common.http.HttpConnection;
import com.miririx.common.models.User;

/**
 * Gets the anonymous user: an access token for the app's own client credentials.
 */
public final class AnonymousUserClient {

    private AnonymousUserClient() {
    }

    public static User requestAnonymousUser(Environment environment) throws Exception {
        HttpConnection connection = new OAuthHttpConnection();
        connection.setPostParams(TokenParams.anonymousParams(environment));
        User user = new User();
        // Any failure in connecting or parsing propagates out of the method, so no partly filled
        // User is ever returned.
        TokenResponseParser.parseInto(connection.connect(UrlBuilder.buildOAuthTokenUrl(environment), HttpMethodEnum.POST), user);
        return user;
    }
}
