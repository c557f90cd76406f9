/*
 * Draws the paywall from PaywallViewModel's state and turns the view model's one-off effects into
 * navigation or browser links. Every tap and back press becomes a PaywallAction passed to
 * handleEvent; the view model answers with a new state or with an effect collected below. The
 * Activity found from the context goes along with the product and purchase actions.
 */
package app.paywall

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.nav2.findActivity
import app.navigation.bindings.ResultDialogRouter
import app.paywall.contract.PaywallAction
import app.util.openLink
import purchase.PurchaseCancelled
import purchase.SubscriptionPurchased
import veltenix.app.R

/**
 * The paywall screen: the products with their Play prices (a tap buys that one), continue (buys the
 * selected one), close, and the terms and privacy links. Its effects go through the paywall route's
 * [ResultDialogRouter]: leaving hands the opener a PaywallResult with its payload (purchased only
 * when a subscription event closed the paywall), the legal links open in the browser.
 */
@Composable
fun PaywallContent(navigator: ResultDialogRouter) {
    val viewModel: PaywallViewModel = hiltViewModel()
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The !! throws if the composition's context does not lead to an Activity.
    val activity = findActivity(context)!!
    // Keyed on viewModel and navigator, so the collection restarts only when one of them changes.
    // The cast throws ClassCastException if the flow emits anything but a PaywallEffect.
    LaunchedEffect(viewModel, navigator) {
        viewModel.effects.collect { effect ->
            when (val e = effect as PaywallEffect) {
                is PaywallEffect.Close -> navigator.resultNavigator.navigateBack(
                    if (e.subscribed) SubscriptionPurchased(e.payload) else PurchaseCancelled(e.payload),
                )
                // Back returns no result, while Close always hands the payload back, wrapped as
                // purchased or cancelled.
                PaywallEffect.Back -> navigator.resultNavigator.navigateBack()
                is PaywallEffect.OpenPrivacyPolicy -> context.openLink(e.url)
                is PaywallEffect.OpenTerms -> context.openLink(e.url)
            }
        }
    }
    // System back is sent to the view model as BackTap instead of popping the screen here, so
    // leaving goes through an effect.
    BackHandler { viewModel.handleEvent(PaywallAction.BackTap) }

    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = { viewModel.handleEvent(PaywallAction.CloseTap) }) {
            Text(stringResource(R.string.dialog_cancel))
        }
        // While showAllPlans is false, only products whose id is in visibleProductIds appear.
        // Tapping a row sends a copy of that product marked as selected.
        for (product in state.visibleItems) {
            // For example, a price of 4.99 with a purchaseInfo name of YEARLY shows "4.99
            // (yearly)". A null purchaseInfo shows the price alone.
            val period = product.purchaseInfo?.name?.lowercase()
            Text(
                if (period != null) "${product.price} ($period)" else product.price,
                modifier = Modifier.fillMaxWidth()
                    .clickable { viewModel.handleEvent(PaywallAction.ProductSelect(activity, product.copy(isSelected = true))) }
                    .padding(vertical = 12.dp),
            )
        }
        Text(stringResource(R.string.paywall_secondary_text))
        // Continue is enabled only while selectedItem() is non-null, that is, while some product
        // is flagged selected or the state has a default product.
        Button(
            onClick = { viewModel.handleEvent(PaywallAction.PurchaseTap(activity)) },
            enabled = state.selectedItem() != null,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.button_continue))
        }
        TextButton(onClick = { viewModel.handleEvent(PaywallAction.TermsTap) }) {
            Text(stringResource(R.string.paywall_link_terms))
        }
        TextButton(onClick = { viewModel.handleEvent(PaywallAction.PrivacyTap) }) {
            Text(stringResource(R.string.paywall_link_privacy))
        }
    }
}
