/*
 * Drives the terms-of-service check. load asks the use case for the agreement status. It then
 * either reports success with TermsOfServiceTermsOfServiceRequired so the screen can ask the user,
 * or emits Event(true) on the terms state to signal ready. accept records the agreement and emits
 * the same event, sending its failures to setError.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miririx.api.studio.models.TermsOfServiceAgreement
import kotlinx.coroutines.launch
import retrofit2.HttpException

class TermsOfServiceViewModel(private val termsOfServiceUseCase: TermsOfServiceUseCase) : BaseViewModel3() {

    private val _termsState = MutableLiveData<Event<Boolean>>()


    fun accept() {
        setLoading()

        viewModelScope.launch {
            try {
                termsOfServiceUseCase.accept()
                // A successful accept emits the same ready event as an existing agreement.
                getTermsState().value = Event(true)
            } catch (t: Throwable) {
                setError(t)
            }
        }
    }

    /**
     * Checks whether the terms of service were agreed to. If not, asks for them; otherwise reports ready.
     */
    fun load() {
        setLoading()

        viewModelScope.launch {
            try {
                val response: TermsOfServiceAgreement = termsOfServiceUseCase.status()
                // A null agreedTime means the user has not agreed yet.
                if (response.agreedTime == null) {
                    setSuccess(TermsOfServiceTermsOfServiceRequired())
                } else {
                    getTermsState().value = Event(true)
                }
            } catch (t: Throwable) {
                // A not-found response is treated like a missing agreedTime.
                if (t is HttpException && t.code() == TellusApiResponseEnum.NOT_FOUND.statusCode) {
                    setSuccess(TermsOfServiceTermsOfServiceRequired())
                } else {
                    // Any other failure, including other HTTP errors, emits ready instead of an
                    // error.
                    getTermsState().value = Event(true)
                }
            }
        }
    }


    fun getTermsState(): MutableLiveData<Event<Boolean>> = _termsState
}
