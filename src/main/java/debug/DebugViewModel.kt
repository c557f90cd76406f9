package debug

import android.app.ActivityManager
import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PurchaseManager
import app.debug.Effect
import app.debug.Source
import app.debug.model.AppInfoData
import app.debug.model.SectionData
import app.debug.model.SectionHolder
import app.debug.model.SubscriptionData
import app.di.AppContextHolder
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import route.Direction

/**
 * The debug menu's main screen (app.debug.DebugScreen): the app's version, the remote config
 * entry and the current purchase, and the actions on them.
 */
class DebugViewModel(
    private val purchaseManager: PurchaseManager,
    private val appContextHolder: AppContextHolder,
) : ViewModel() {

    private val appInfo: AppInfoData = run {
        val context = appContextHolder.app
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        AppInfoData(info.versionName ?: "", PackageInfoCompat.getLongVersionCode(info))
    }

    /** The sections, rebuilt whenever the purchases change. */
    val flow: StateFlow<SectionHolder> = purchaseManager.purchasesState
        .map { sections(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, sections(purchaseManager.purchasesState.value))

    private val effectChannel = Channel<Effect>(Channel.BUFFERED)

    /** Each effect reaches one collector; effects sent while nobody collects wait in the buffer. */
    val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    private fun sections(purchases: List<Purchase>): SectionHolder {
        // The first purchase is shown: an auto-renewing one is a subscription, any other a
        // lifetime purchase.
        val purchase = purchases.firstOrNull()
        val subscription = when {
            purchase == null -> SubscriptionData.NoSubscriptions
            purchase.isAutoRenewing -> SubscriptionData.RenewableSubscription(purchase.products.first())
            else -> SubscriptionData.LifetimeSubscription(purchase)
        }
        return SectionHolder(
            listOf(
                SectionData.AppInfoSection(appInfo),
                SectionData.RemoteConfigSection,
                SectionData.Subscription(subscription),
            ),
        )
    }

    fun input(source: Source) {
        when (source) {
            // The title bar of the screen that is already shown.
            Source.OpenDebugScreen -> Unit
            Source.CrashApp -> throw RuntimeException("Crash requested from the debug menu")
            Source.ClearAppData -> {
                val activityManager = appContextHolder.app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.clearApplicationUserData()
            }
            // The route of debugmenu.DebugMenuConfigDestination, which takes no arguments.
            Source.OpenRemoteConfig -> send(Effect.Navigate(Direction("debug_menu_config_screen")))
            is Source.ConsumeLifetimeSubscription -> viewModelScope.launch {
                purchaseManager.consumePurchase(source.purchase.purchaseToken)
            }
            is Source.OpenRenewableSubscription -> send(Effect.OpenGPlayScreen(source.productId))
        }
    }

    private fun send(effect: Effect) {
        viewModelScope.launch { effectChannel.send(effect) }
    }
}
