/*
 * Extension functions that change the value inside a result without the caller unwrapping it.
 */
package app.core

import com.miririx.common.models.DataResult
import com.miririx.common.models.DataState

/**
 * The same outcome with its value changed by map; an error or loading stays as it is.
 */
inline fun <T, R> DataResult<T>.transform(map: (T) -> R): DataResult<R> = when (this) {
    is DataResult.Success -> DataResult.Success(map(data))
    is DataResult.Error -> this
    // Loading is matched as a value rather than with is, so it is a single object that carries no
    // data. Returning this for Error only type-checks because the error case does not depend on T.
    DataResult.Loading -> DataResult.Loading
}

/**
 * The error is kept by passing the identity function as mapError. For example,
 * Success(2).transform { it * 10 } gives Success(20), while an Error holding e gives a new Error
 * holding the same e.
 */
inline fun <T, R> DataState<T>.transform(map: (T) -> R): DataState<R> =
    transform(map) { it }

/**
 * The value changed by map, the error by mapError.
 */
inline fun <T, R> DataState<T>.transform(map: (T) -> R, mapError: (Throwable) -> Throwable): DataState<R> =
    when (this) {
        is DataState.Success -> DataState.Success(map(data))
        is DataState.Error -> DataState.Error(mapError(error))
    }
