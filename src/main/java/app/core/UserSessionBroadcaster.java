package app.core;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miririx.common.models.User;

/***
 Sends an Intent to any subscribing broadcast receivers that a user has signed in or out. As the
 account manager's listener it does so whenever a user is set or cleared there.
 */
public class UserSessionBroadcaster implements AccountManager.AuthListener {
  public LocalBroadcastManager broadcastManager;

  public UserSessionBroadcaster(LocalBroadcastManager broadcastManager) {
    this.broadcastManager = broadcastManager;
  }

  /**
   * Send a Broadcast Intent that the user has signed into the app.
   */
  public void broadcastSignedIn(User user) {
    // Null is rejected before any Intent is built, so receivers never get a broadcast without a
    // user.
    if (user == null) throw new IllegalArgumentException("User cannot be null");

    // Receivers match on these action strings and the "user" and "is_auto_sign_out" keys; renaming
    // any of them breaks subscribers.
    Intent intent = new Intent("com.miririx.consumer.user_management.SEND_USER_SIGNED_IN");
    intent.putExtra("user", user);
    broadcastManager.sendBroadcast(intent);
  }

  /**
   * Send a Broadcast Intent that the user has signed out of the app.
   */
  public void broadcastSignedOut(User user, boolean isAutoSignOut) {
    if (user == null) throw new IllegalArgumentException("User cannot be null");

    Intent intent = new Intent("com.miririx.consumer.user_management.SEND_USER_SIGNED_OUT");
    intent.putExtra("user", user);
    intent.putExtra("is_auto_sign_out", isAutoSignOut);
    broadcastManager.sendBroadcast(intent);
  }

  @Override
  public void onUserSet(User user) {
    broadcastSignedIn(user);
  }

  /**
   * A forced clear (the server refused the refresh token) is an automatic sign-out. Clearing when
   * there was no user sends nothing.
   */
  @Override
  public void onUserCleared(User user, boolean forced) {
    if (user != null) {
      broadcastSignedOut(user, forced);
    }
  }

  @Override
  public void onUserRefreshed(User user) {
  }
}
