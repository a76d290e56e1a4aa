/*
 * Retrofit call adapter factory that lets service methods return CompletableFuture. get returns
 * null for other return types, so Retrofit goes on to its other factories. For CompletableFuture
 * it picks a body adapter, or a Response adapter when the type argument is Response. Each adapter
 * wraps the call in a CompletableFutureCall, enqueues the call asynchronously, and completes the
 * future from the callback. Cancelling the future with interruption also cancels the HTTP call.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class CompletableFutureCallAdapterFactory extends CallAdapter.Factory {
    public static final CallAdapter.Factory INSTANCE = new CompletableFutureCallAdapterFactory();

    @Override
    public CallAdapter get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Continue only if the raw type is CompletableFuture
        if (CallAdapter.Factory.getRawType(returnType) != CompletableFuture.class) return null;
        // A raw CompletableFuture names no body type, so the error is raised here, when the
        // adapter is built, and not when a call is made.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
        }

        // Find the entity type from the CompletableFuture
        Type innerReturnType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);

        // Adapt to the body unless the inner raw type is Response
        if (CallAdapter.Factory.getRawType(innerReturnType) != Response.class) {
            // For CompletableFuture<User>, and also for CompletableFuture<? extends User>, the
            // upper bound gives User as the body type to convert.
            return new CompletableFutureAdapter(innerReturnType);
        }

        // A raw Response carries no body type, so it is rejected just like a raw future.
        if (!(innerReturnType instanceof ParameterizedType)) {
            throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
        }

        // If its parameterized as Response<T>
        Type bodyType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) innerReturnType);
        // For CompletableFuture<Response<User>>, User is the type that gets converted, but the
        // future yields the whole Response.
        return new ResponseFutureAdapter(bodyType);
    }

    public static final class CompletableFutureAdapter implements CallAdapter {
        public final Type responseType;

        public CompletableFutureAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public CompletableFuture adapt(Call call) {
            CompletableFutureCall future = new CompletableFutureCall(call);
            // enqueue runs the request asynchronously, so adapt returns at once with a future that
            // is not yet complete.
            call.enqueue(new CompletableFutureCallback(future));
            return future;
        }

        public class CompletableFutureCallback implements Callback {
            public final CompletableFuture future;

            public CompletableFutureCallback(CompletableFuture future) {
                this.future = future;
            }

            @Override public void onResponse(Call call, Response response) {
                // A non-2xx status completes the future with an HttpException that carries the
                // response. A successful response completes it with the body, which Retrofit can
                // give as null, for example on a 204.
                if (response.isSuccessful()) {
                    future.complete(response.body());
                } else {
                    future.completeExceptionally(new HttpException(response));
                }
            }

            @Override public void onFailure(Call call, Throwable t) {
                // Network and conversion errors end up here, so the future completes exceptionally
                // with the original throwable.
                future.completeExceptionally(t);
            }
        }
    }

    public static final class ResponseFutureAdapter implements CallAdapter {
        public final Type responseType;

        public ResponseFutureAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public CompletableFuture adapt(Call call) {
            CompletableFutureCall future = new CompletableFutureCall(call);
            call.enqueue(new ResponseCallback(future));
            return future;
        }

        public class ResponseCallback implements Callback {
            public final CompletableFuture future;

            public ResponseCallback(CompletableFuture future) {
                this.future = future;
            }

            @Override public void onResponse(Call call, Response response) {
                // Completes with the Response whatever its status, so callers must check
                // isSuccessful themselves; only a failure in onFailure makes this future
                // exceptional.
                future.complete(response);
            }

            @Override public void onFailure(Call call, Throwable t) {
                future.completeExceptionally(t);
            }
        }
    }

    public static final class CompletableFutureCall extends CompletableFuture {
        public final Call call;

        public CompletableFutureCall(Call call) {
            this.call = call;
        }

        @Override public boolean cancel(boolean mayInterruptIfRunning) {
            // With cancel(false) the future is marked cancelled while the request keeps running.
            // Its later result is then discarded, because complete has no effect on a future that
            // is already cancelled.
            if (mayInterruptIfRunning) {
                call.cancel();
            }
            return super.cancel(mayInterruptIfRunning);
        }
    }
}
