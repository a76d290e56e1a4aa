package app.core;

public interface InputTargetHandler extends FunctionBase {}
