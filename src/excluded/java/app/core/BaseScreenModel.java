/*
 * Declares an abstract subtype of BaseItemAdapter that adds no members of its own.
 */
package app.core;

public abstract class BaseScreenModel extends BaseItemAdapter {
}
