/*
 * Serializable pair of names for a screen: a native name and a web page name.
 */
package app.core;

import java.io.Serializable;

public interface ScreenName extends Serializable {
    String getNativeScreenName();

    String getWebPageName();
}
