package app.core

import com.miririx.common.models.DataResult
import com.miririx.common.models.DataState

/**
 * The same outcome with its value changed by transform; an error or loading stays as it is.
 */
inline fun <T, R> DataResult<T>.transform(transform: (T) -> R): DataResult<R> = when (this) {
    is DataResult.Success -> DataResult.Success(transform(data))
    is DataResult.Error -> this
    DataResult.Loading -> DataResult.Loading
}

inline fun <T, R> DataState<T>.transform(transform: (T) -> R): DataState<R> =
    transform(transform) { it }

/**
 * The value changed by transform, the error by transformError.
 */
inline fun <T, R> DataState<T>.transform(transform: (T) -> R, transformError: (Throwable) -> Throwable): DataState<R> =
    when (this) {
        is DataState.Success -> DataState.Success(transform(data))
        is DataState.Error -> DataState.Error(transformError(error))
    }
