/*
 * Holds the state that the fetch and save helpers share: the data source, application scope,
 * BillingPrefs, a status flow and the refreshing flag. Construction starts a collector in
 * applicationScope that runs DelayedRefresh for each new non-null user id.
 */
package billing.subscription

import app.billing2.PurchaseInfo
import app.core.models.SerializableType
import app.prefs.UserPrefs
import billing.BillingPrefs
import coroutines.ApplicationScope
import dispatchers.DispatchersProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import np.dcc.protect.EntryPoint
import java.util.concurrent.atomic.AtomicBoolean

class SubscriptionRepository(
    val dataSource: SubscriptionRemoteSource,
    val dispatchersProvider: DispatchersProvider,
    val applicationScope: ApplicationScope,
    val billingPrefs: BillingPrefs,
    userPrefs: UserPrefs,
) {

    /**
     * Seeded from the stored subscriptionStatus; RepositoryFetch and SaveSubscription write this
     * flow and the preference together to keep them equal.
     */
    val billingPrefsFlow =
        MutableStateFlow(billingPrefs.subscriptionStatus)
    val subscriptionsStore =
        billingPrefsFlow.asStateFlow()
    /**
     * While false, the next RepositoryFetch calls the data source; a fetch sets it true and a save
     * resets it.
     */
    val refreshing = AtomicBoolean(false)

    init {
        userPrefs.userIdFlow.filterNotNull().distinctUntilChanged()
            .onEach(DelayedRefresh(this))
            .flowOn(dispatchersProvider.dispatcher)
            .launchIn(applicationScope)
    }

    external fun a(): StateFlow<SerializableType?>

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
        init {
            EntryPoint.stub(21)
        }
    }
}
