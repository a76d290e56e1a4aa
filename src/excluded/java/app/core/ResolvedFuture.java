/*
 * FutureWrapper whose value, future and task accessors each return the TaskFuture given at
 * construction; subclasses supply the rest, since the class is abstract.
 */
package app.core;

import java.util.concurrent.Future;

public abstract class ResolvedFuture extends FutureWrapper {
  public final TaskFuture delegate;

  public ResolvedFuture(TaskFuture delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object getValue() {
    return this.delegate;
  }

  @Override
  public final Future getFuture() {
    return this.delegate;
  }

  @Override
  public final TaskFuture getTask() {
    return this.delegate;
  }
}
