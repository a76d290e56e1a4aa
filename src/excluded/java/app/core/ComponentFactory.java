/*
 * Declares one method creating a Component from a given ComponentContext.
 */
package app.core;

public interface ComponentFactory {
   Component create(ComponentContext context);
}
