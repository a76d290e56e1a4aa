package app.core;

public interface HasSource {
    FunctionBase getSource();
}
