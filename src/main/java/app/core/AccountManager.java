/*
 * Tracks the current user, signed in or anonymous, storing it through UserStore, posting it to the
 * auth LiveData and reporting changes to one listener. updateUser is the single write path.
 * loadCurrentUser restores the stored user, getUser with checking refreshes an expired token or
 * signs in anonymously, and refreshSession renews the token on a timer and reschedules itself. The
 * user, the timer and the lock are shared between caller threads and the timer thread. The static
 * environment must be set before any token request or checked getUser call, since those read it
 * directly.
 */
package app.core;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.miririx.api.accounts.http.OAuthHttpConnection;
import com.miririx.api.accounts.http.UrlBuilder;
import com.miririx.api.accounts.models.Environment;
import com.miririx.common.enums.HttpMethodEnum;
import com.miririx.common.http.HttpConnection;
import com.miririx.common.http.HttpConnectionException;
import com.miririx.common.models.User;

import java.util.Date;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public class AccountManager implements UserManager
{
    /**
     * One shared instance, created on the first getInstance call.
     */
    public static AccountManager instance = null;
    public static final String TAG;
    public static Environment environment;
    public User user;
    /**
     * The task most recently scheduled on refreshTimer.
     */
    public TimerTask refreshTask;

    public static interface AuthListener 
    {
        void onUserCleared(User user, boolean forced);

        void onUserRefreshed(User user);

        void onUserSet(User user);
    }

    public class RefreshTask extends TimerTask 
    {
        public RefreshTask() 
        {
        }

        @Override
        public void run() 
        {
            // Takes the same lock as getUser, so a timed refresh and an on-demand refresh do not
            // run at once; the user is read when the task fires, not when it was scheduled.
            Object object = lock;
            synchronized (object) {
                AccountManager.this.refreshSession(AccountManager.this.user);
            }
        }

    }

    static 
    {
        TAG = "kn8";
    }
    public AuthListener listener;
    public MutableLiveData authStore;
    public final Object lock;
    /**
     * Replaced rather than reused in scheduleRefresh, because a cancelled java.util.Timer accepts
     * no further tasks.
     */
    public Timer refreshTimer;

    public AccountManager() 
    {
        this.authStore = new MutableLiveData();
        this.lock = new Object();
        this.refreshTimer = new Timer();
    }

    public static AccountManager getInstance() 
    {
        if (AccountManager.instance == null) 
        {
            AccountManager.instance = new AccountManager();
        }
        return AccountManager.instance;
    }

    public static void setEnvironment(Environment environment) 
    {
        AccountManager.environment = environment;
    }

    @Override
    public void loadCurrentUser() 
    {
        this.user = UserStore.load();
        // An expired anonymous user is dropped, while an expired logged-in user is kept so its
        // refresh token can still be used by getUser.
        if (this.user != null && this.user.isAnonymous() && this.user.isExpired()) 
        {
            this.user = null;
        }
        // Only onUserRefreshed fires here and no refresh is scheduled; that happens on the next
        // checked getUser or setUser.
        if (this.user != null && this.listener != null) 
        {
            this.listener.onUserRefreshed(this.user);
        }
    }

    @Override
    public void setUser(User user) 
    {
        // Every setUser goes through updateUser with notification on and the forced flag off.
        this.updateUser(user, true, false);
    }

    @Override
    public void clearUser() 
    {
        this.setUser(null);
    }

    @Override
    public User getUser(boolean checkAuth) 
    {
        // Without checking, the cached field is returned as is, with no expiry test and no network
        // call.
        if (!checkAuth) 
        {
            return this.user;
        }
        ThreadGuard.verify();
        // Expiry is tested outside the lock and again inside it, so a caller that waited on the
        // lock does not refresh a second time once the first caller has finished.
        if (this.user != null && this.user.isExpired()) {
            synchronized (this.lock) {
                if (this.user != null && this.user.isExpired()) {
                    if (this.user.isAnonymous()) {
                        DebugLog.logMessage(4, TAG, "Found expired token for anonymous user in getUser(), refreshing...");
                        this.signInAnonymously();
                    } else {
                        DebugLog.logMessage(4, TAG, "Found expired token for logged in user in getUser(), refreshing...");
                        // Cancels the pending timed refresh before refreshing now; refreshSession
                        // then installs a new timer through scheduleRefresh.
                        this.refreshTimer.cancel();
                        this.refreshSession(this.user);
                    }
                }
            }
        }
        // For a consumer domain with no user left, an anonymous sign-in is attempted; if it fails,
        // the user stays null and null is returned.
        if (AccountManager.environment.oAuthDomain.contains("consumer") && this.user == null) {
            synchronized (this.lock) {
                this.signInAnonymously();
            }
        }
        return this.user;
    }

    @Override
    public boolean isLoggedIn() 
    {
        return this.user != null && !this.user.isAnonymous();
    }

    @Override
    public void setListener(AuthListener listener) 
    {
        this.listener = listener;
    }

    @Override
    public User getValidUser() 
    {
        return this.getUser(true);
    }

    public OAuthHttpConnection newOAuthConnection() 
    {
        return new OAuthHttpConnection();
    }

    @Override
    public MutableLiveData getAuthStore() 
    {
        return this.authStore;
    }

    public void signInAnonymously() 
    {
        try {
            User user = AnonymousUserClient.requestAnonymousUser(AccountManager.environment);
            // Goes through setUser, so the anonymous user is stored and posted, but no refresh is
            // scheduled and onUserSet does not fire.
            this.setUser(user);
        }
        catch (Exception e) {
            // Failures are logged and swallowed, leaving the current user unchanged.
            DebugLog.logMessage(6, TAG, "Failed to retrieve anonymous user!");
        }
    }

    public void refreshToken(User user) throws HttpConnectionException, JSONException 
    {
        DebugLog.logMessage(4, TAG, "Refreshing token...");
        String url = UrlBuilder.buildOAuthTokenUrl(AccountManager.environment);
        Map<String, String> map = TokenParams.refreshParams(AccountManager.environment, user.refreshToken);
        HttpConnection httpConnection = this.newOAuthConnection();
        httpConnection.setPostParams(map);
        // The token response is parsed into the same User object in place; refreshSession saves it
        // afterwards.
        TokenResponseParser.parseInto(httpConnection.connect(url, HttpMethodEnum.POST), user);
        DebugLog.logMessage(4, TAG, "Token refresh successful:\n" + user.toString());
    }

    public void refreshSession(User user) {
        try {
            if (!NetworkUtils2.isConnected(AppContextProvider.getContext())) {
                // When offline, the server is not contacted and a retry is set 60000 ms, one
                // minute, ahead, with the user unchanged.
                Date date = new Date(new Date().getTime() + 60000L);
                this.scheduleRefresh(date);
                return;
            }
            this.refreshToken(user);
            UserStore.save(user);
            // The next refresh is timed at the user's own refresh date; a null date cancels timed
            // refreshes instead.
            this.scheduleRefresh(user.getRefreshDate());
        }
        catch (Throwable throwable) {
            DebugLog.logMessage(6, TAG, "Failed to refresh token from server with exception:\n" + Log.getStackTraceString((Throwable)throwable) + " ex " + throwable);
            String string = throwable.getMessage() != null ? throwable.getMessage() : "";
            // The first condition is a 403-style status from the HTTP exception and the second is
            // the message prefix, each enough on its own; either means the refresh token is no
            // longer accepted, so the user is signed out with the forced flag set.
            if (throwable instanceof HttpConnectionException && ((HttpConnectionException)throwable).getStatusCode() == ServerStatus.FORBIDDEN.getStatusCode() || string.startsWith("Authentication required")) {
                DebugLog.logMessage(6, TAG, "Refresh token expired, signing out...");
                this.updateUser(null, true, true);
                return;
            }
            // Any other failure, including a parse error, keeps the user and retries in one
            // minute.
            DebugLog.logMessage(6, TAG, "Retrying failed token refresh in one minute...");
            Date date = new Date(new Date().getTime() + 60000L);
            this.scheduleRefresh(date);
        }
    }

    public void scheduleRefresh(Date date) {
        // Cancelling drops any pending task; with a null date the new timer stays empty and no
        // refresh is pending.
        this.refreshTimer.cancel();
        this.refreshTimer = new Timer();
        if (date != null) {
            this.refreshTask = new RefreshTask();
            this.refreshTimer.schedule((TimerTask)this.refreshTask, date);
        }
    }

    public void updateUser(User user, boolean notify, boolean forceSignOut) 
    {
        DebugLog.logMessage(4, TAG, "Setting user to " + user);
        // The value is posted first, null included; postValue hands it to LiveData observers on
        // the main thread later, not synchronously.
        this.authStore.postValue(user);
        if (user == null) {
            if (notify && this.listener != null) 
            {
                // The listener receives the previous user before the field is cleared, so it can
                // tell who was signed out.
                this.listener.onUserCleared(this.user, forceSignOut);
            }
            this.user = user;
            UserStore.clear();
            this.scheduleRefresh(null);
            return;
        }
        this.user = user;
        UserStore.save(user);
        // Anonymous users are stored but get no timed refresh and no onUserSet; their expiry is
        // handled by getUser instead.
        if (!user.isAnonymous()) {
            this.scheduleRefresh(user.getRefreshDate());
            if (notify && this.listener != null) 
            {
                this.listener.onUserSet(user);
            }
        }
    }

}
