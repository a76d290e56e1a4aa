/*
 * Builds the accounts login Environment from the hosts and OAuth values in EnvironmentConstants.
 * The values are read at each call, so a host root set later through setHostRoot takes effect in
 * the next Environment built.
 */
package com.miririx.consumer.utils;

import com.miririx.api.accounts.models.Environment;
import com.miririx.consumer.constants.EnvironmentConstants;

public class LoginUtil extends com.miririx.common.utils.LoginUtil {

    public static Environment getLoginEnvironment() {
        // The sixth argument is a space-separated list of requested OAuth scopes.
        return new Environment(
                EnvironmentConstants.HOST_ACCOUNTS,
                EnvironmentConstants.HOST_PUBLIC_API,
                EnvironmentConstants.OAUTH_DOMAIN,
                EnvironmentConstants.OAUTH_CLIENT_ID,
                EnvironmentConstants.OAUTH_SECRET,
                "user.view user.email user.address user.edit earnings.view media.upload media.submit media.edit collections.view collections.edit licenses.view licenses.create purchases.view",
                "",
                ""
        );
    }
}
