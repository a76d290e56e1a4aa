/*
 * Fetches subscriptions, turns them into plan rows and publishes them grouped under section
 * headers. onStart sets loading, fetches through the gateway inside viewModelScope, maps the
 * result and passes it to publishPlans. publishPlans drops subscriptions without a section, sorts
 * the rest by section, inserts headers, then reports empty or success. Any throwable in that path
 * is passed to setError.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.miririx.api.studio.models.request.SubscriptionListRequest
import com.miririx.consumer.R
import com.miririx.ui.enums.PlanSectionEnum
import com.miririx.ui.models.Subscription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date

class SubscriptionPlansViewModel(

    private val subscriptionRepository: SubscriptionGateway,
    private val resourceProvider: ResourceProvider,
    private val localeProvider: LocaleProvider,

) : StateFlowHolder() {

    /**
     * Holds PlanHeaderItem and PlanItem rows mixed in a single list.
     */
    private val plansFlow = MutableStateFlow<List<Any>>(emptyList())

    override fun getStateFlow(): StateFlow<List<Any>> = plansFlow

    public override fun onStart() {
        setLoading()

        viewModelScope.launch {
            try {
                val subscriptions = subscriptionRepository
                    .getSubscriptions(buildRequest())

                publishPlans(SubscriptionListMapper.map(subscriptions))

            } catch (e: Throwable) {
                setError(e)
            }
        }
    }

    public override fun onStop() {
        if (isRefreshable()) {
            onStart()
        }
    }

    private fun toPlanItem(subscription: Subscription): PlanItem? {
        // Items without a section return null, and mapNotNull in publishPlans drops them.
        val section = subscription.planSelection ?: return null

        val title = subscription.titleTemplate
            ?: resourceProvider.getString(R.string.plans_unknown_plan)

        val formatter = DateFormat.getDateInstance(
            DateFormat.LONG,
            localeProvider.getLocale()
        )

        // Flex plans use the credits-left string and every other section uses downloads-left; both
        // receive the remaining count first, then the total.
        val creditsLabel = resourceProvider.getFormattedString(
            if (section == PlanSectionEnum.FLEX) {
                R.string.plans_credits_left
            } else {
                R.string.plans_downloads_left
            },
            subscription.creditsRemaining,
            subscription.credits
        )

        // Flex plans show the commitment end when there is one, otherwise the subscription expiration
        val expirationDate: Date? =
            if (section == PlanSectionEnum.FLEX && subscription.commitmentEnd != null) {
                subscription.commitmentEnd
            } else {
                subscription.subscriptionExpiration
            }

        // With no date, the row gets an empty expiry text.
        val dateText = if (expirationDate == null) {
            ""
        } else {
            resourceProvider.getFormattedString(
                R.string.plans_plan_expires,
                formatter.format(expirationDate)
            )
        }

        return PlanItem(
            title = title,
            expiryDate = dateText,
            usage = creditsLabel,
            planSection = section
        )
    }

    private fun buildRequest(): SubscriptionListRequest {
        return SubscriptionListRequest(
            "-P90D",
            null,
            listOf("product"),
        )
    }

    private fun groupByPlanSection(
        items: List<PlanItem>,
    ): List<Any> {
        val result = mutableListOf<Any>()

        // The input is already sorted, and groupBy keeps keys in the order they first appear, so
        // sections come out in enum order. For example, sorted [FLEX b, IMAGE a, IMAGE c] becomes
        // [Flex header, b, Image header, a, c].
        items.groupBy { it.planSection }
            .forEach { (section, sectionItems) ->

                result += PlanHeaderItem(
                    title = getSectionTitle(section)
                )

                result.addAll(sectionItems)
            }

        return result
    }

    private fun getSectionTitle(
        section: PlanSectionEnum,
    ): String =
        when (section) {

            PlanSectionEnum.FLEX ->
                resourceProvider.getString(R.string.plans_flex_plans)

            PlanSectionEnum.IMAGE ->
                resourceProvider.getString(R.string.plans_image_plans)

            PlanSectionEnum.FOOTAGE ->
                resourceProvider.getString(R.string.plans_footage_plans)

            PlanSectionEnum.MUSIC ->
                resourceProvider.getString(R.string.plans_music_plans)

            PlanSectionEnum.EDITORIAL ->
                resourceProvider.getString(R.string.plans_editorial_plans)
        }

    private fun publishPlans(
        subscriptions: List<Subscription>,
    ) {

        val items = subscriptions.mapNotNull(::toPlanItem)

        // sortedWith is stable, so items in the same section keep the gateway's order.
        val sorted = items.sortedWith(PlanSectionComparator())

        val grouped = groupByPlanSection(sorted)

        // This list is empty only when no item survived, because every section present adds a
        // header.
        if (grouped.isEmpty()) {
            setEmpty()
            return
        }

        @Suppress("UNCHECKED_CAST")
        (stateFlow as MutableStateFlow<List<Any>>).value = grouped
        setSuccess(Any())
    }

    companion object
}
