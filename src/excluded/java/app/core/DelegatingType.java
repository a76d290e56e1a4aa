/*
 * Connection that also exposes another Connection through getDelegate.
 */
package app.core;

public interface DelegatingType extends Connection {

  Connection getDelegate();
}
