package app.dispatch

import android.net.Uri
import android.os.Parcelable
import app.navigation2.NavResultListener
import app.params.ParamKey
import app.params.ParamStore
import navigation.DirectionNavigator
import paywall.PaywallConfig
import route.Direction
import user.model.SubScreenSource
import veltenix.app.feature.paywall.paywall01.Paywall01InputParams
import java.util.UUID

/**
 * Opens the paywall over the current screen. The paywall's result comes back to the opener
 * through [listeners], the result recipients registered for the paywall screen.
 */
class DialogFlow(
    val dispatcher: DirectionNavigator,
    val listeners: List<NavResultListener>,
) {
    /**
     * Stores the paywall's input params under a fresh key, then opens "paywall01_screen/{uuid}"
     * with that key. [arguments] comes back unchanged as the result's payload.
     */
    fun openPaywall(
        subScreenSource: SubScreenSource,
        configVariation: PaywallConfig,
        arguments: Parcelable?,
    ) {
        val paramKey = ParamKey(UUID.randomUUID().toString())
        ParamStore.saveParams(paramKey, Paywall01InputParams(subScreenSource, configVariation, arguments))
        dispatcher.navigate(Direction("paywall01_screen/" + Uri.encode(paramKey.value))) {}
    }
}
