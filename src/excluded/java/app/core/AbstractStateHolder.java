package app.core;

public abstract class AbstractStateHolder implements Modifier.Element {
    public abstract Modifier.Node getCurrentState();

    public abstract void setCurrentState(Modifier.Node state);
}
