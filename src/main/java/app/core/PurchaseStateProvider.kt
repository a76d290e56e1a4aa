/*
 * Pairs a yes/no download check with a live price text. The implementation below reads the current
 * user every time it is asked.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Whether the signed-in user may download media here, and the price shown for it.
 */
interface PurchaseStateProvider {
    fun canDownload(): Boolean

    fun getPriceLiveData(): LiveData<String>
}

/**
 * A premier (company) account licenses through its company, not in the app, so it cannot
 * download here; every other user can. No price is known until a pack is chosen.
 */
class UserPurchaseState(private val userManager: UserManager) : PurchaseStateProvider {
    private val price = MutableLiveData<String>()

    /**
     * Only an isPremier of exactly true blocks downloading; a null user or a null flag allows it.
     */
    override fun canDownload(): Boolean = userManager.getUser(false)?.isPremier != true

    override fun getPriceLiveData(): LiveData<String> = price
}
