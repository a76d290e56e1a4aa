package app.core;


import kotlin.coroutines.Continuation;
public interface SuspendDataSource extends Density2 {

    Object awaitValue(Continuation continuation);
}
