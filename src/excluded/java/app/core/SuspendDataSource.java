package app.core;

public interface SuspendDataSource extends Density2 {

    Object awaitValue(Continuation continuation);
}
