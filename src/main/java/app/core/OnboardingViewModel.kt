package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the onboarding carousel and its host activity: the carousel's sign-in and sign-up
 * requests, each handed on once to whoever observes them.
 */
class OnboardingViewModel : ViewModel() {
    private val _actions = MutableLiveData<Event<OnboardingAction>>()

    val actions: LiveData<Event<OnboardingAction>> get() = _actions

    fun handleAction(action: OnboardingAction) {
        // setValue must run on the main thread. Each call replaces the previous action, and
        // LiveData delivers the latest one to any observer that starts later.
        _actions.value = Event(action)
    }
}
