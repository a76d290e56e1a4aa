/*
 * Modifier element whose subclasses get and replace the current state node.
 */
package app.core;


import androidx.compose.ui.Modifier;
public abstract class AbstractStateHolder implements Modifier.Element {
    public abstract Modifier.Node getCurrentState();

    public abstract void setCurrentState(Modifier.Node state);
}
