package billing.subscription

import app.billing.FlowMapper
import app.billing2.PurchaseInfo
import app.core.models.SerializableType
import app.dispatch.DialogFlow
import app.prefs.UserPrefs
import billing.BillingPrefs
import concurrency.ApplicationScope
import concurrency.DispatchersProvider
import flow.MutableStateFlow
import flow.OnEachFlow
import flow.ReadonlyStateFlow
import flow.distinctUntilChanged
import flow.flowOn
import flow.launchIn
import np.dcc.protect.EntryPoint
import java.util.concurrent.atomic.AtomicBoolean

class SubscriptionRepository(
    val dataSource: DialogFlow,
    val dispatchersProvider: DispatchersProvider,
    val applicationScope: ApplicationScope,
    val billingPrefs: BillingPrefs,
    userPrefs: UserPrefs,
) {

    /**
     * Seeded from the stored status so subscribers see it before any fetch.
     */
    val billingPrefsFlow =
        MutableStateFlow(billingPrefs.subscriptionStatus)
    val subscriptionsStore =
        ReadonlyStateFlow(billingPrefsFlow)
    /**
     * Starts false, so the first fetch always hits the data source.
     */
    val refreshing = AtomicBoolean(false)

    init {
        // Runs DelayedRefresh only when the mapped value changes. The collection lives as long as
        // applicationScope, on the provider's dispatcher.
        OnEachFlow(
            FlowMapper(userPrefs.userIdFlow, 2).distinctUntilChanged(),
            DelayedRefresh(this),
        )
            .flowOn(dispatchersProvider.dispatcher)
            .launchIn(applicationScope)
    }

    external fun a(): ReadonlyStateFlow<SerializableType?>

    external suspend fun b(force: Boolean): Result<out SerializableType?>

    external suspend fun c(): SerializableType?

    external suspend fun d(
        productId: String,
        orderId: String,
        purchaseTime: Long,
        trialDuration: PurchaseInfo?,
        autoRenew: Boolean,
    )

    companion object {
        // Runs once when the class loads, before any instance or external call.
        init {
            EntryPoint.stub(21)
        }
    }
}
