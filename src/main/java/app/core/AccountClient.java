/*
 * Account client that forwards each call unchanged to AuthApi: fetchAccount asks for the visitor,
 * and loginWithCode sends the request. The Continuation parameters make both suspend calls, so the
 * returned Object is either the result or the coroutine suspension marker.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import com.miririx.api.accounts.models.LoginWithCodeRequest;

public class AccountClient implements AccountContract {
    public final AuthApi accountService;

    public AccountClient(AuthApi authApi) {
        Intrinsics.checkNotNullParameter(authApi, "accountService");
        this.accountService = authApi;
    }

    /**
     * The static forms take the client explicitly; the overrides below call them with this.
     */
    public static Object fetchAccount$delegateLoginWithCode(AccountClient accountClient, Continuation continuation) {
        return accountClient.accountService.getVisitor(continuation);
    }

    public static Object loginWithCode$delegateLoginWithCode(AccountClient accountClient, LoginWithCodeRequest loginWithCodeRequest, Continuation continuation) {
        return accountClient.accountService.loginWithCode(loginWithCodeRequest, continuation);
    }

    @Override
    public Object fetchAccount(Continuation continuation) {
        return fetchAccount$delegateLoginWithCode(this, continuation);
    }

    @Override
    public Object loginWithCode(LoginWithCodeRequest loginWithCodeRequest, Continuation continuation) {
        return loginWithCode$delegateLoginWithCode(this, loginWithCodeRequest, continuation);
    }
}
