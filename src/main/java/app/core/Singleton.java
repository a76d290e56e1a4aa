/*
 * Exposes one shared instance, created when the class is loaded.
 */
package app.core;

public final class Singleton {

  public static final Singleton INSTANCE = new Singleton();
}
