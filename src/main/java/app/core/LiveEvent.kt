/*
 * Each observer gets a wrapper that calls it only after clearing the pending flag that setValue
 * raises. The first wrapper to receive a value consumes it, and later deliveries are skipped, such
 * as the replay of the current value to a newly active observer.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Live data for events: a value set is delivered once, to one observer (not again to an observer
 * that comes later or after a configuration change).
 */
open class LiveEvent<T> : MutableLiveData<T>() {
    private val observers = HashMap<Observer<in T>, Observer<T>>()
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = Observer<T> { value -> if (pending.compareAndSet(true, false)) observer.onChanged(value) }
        observers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // An observer not in the map is removed as given. One example is the wrapper LiveData
        // itself passes when its owner is destroyed.
        val wrapper: Observer<in T> = observers.remove(observer) ?: observer
        super.removeObserver(wrapper)
    }

    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }
}
