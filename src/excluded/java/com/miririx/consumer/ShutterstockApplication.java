/*
 * Application subclass that passes MainScreen to its base-class constructor.
 */
package com.miririx.consumer;

import core.BaseApplication;

public class ShutterstockApplication extends BaseApplication {
    public ShutterstockApplication() {
        super(MainScreen.class);
    }
}
