/*
 * Builds a Compose debug screen. DebugScreen gets an ItemSource view model through Hilt and
 * renders its SectionHolder state as a scrolling list. Each SectionData case maps to one section
 * composable, and the section rows share the helpers and the ButtonHeight size. Every tap becomes
 * a Source value passed to viewModel::input. One-off Effect values travel the other way through
 * CollectEffects, which opens the Play Store subscription page or passes navigation to the
 * NavigationActionConsumer.
 */
package app.debug

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import veltenix.app.R
import app.debug.model.AppInfoData
import app.debug.model.SectionData
import app.debug.model.SectionHolder
import app.debug.model.SubscriptionData
import app.debugmenu.ui.DebugActionButton
import app.debugmenu.ui.DebugMenuUi
import app.ui.model.ItemTitle
import app.ui.theme.ScreenBackground

/**
 * Shared fixed height for the text rows, action rows and the edit-config row, so rows in a card
 * line up.
 */
val ButtonHeight = 48.dp

@Composable
fun EditConfigButton(onOpenTapped: () -> Unit) {
    // clickable comes before padding, so the touch area and ripple cover the whole row, including
    // the 16dp side insets.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(ButtonHeight)
            .clickable { onOpenTapped() }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            text = "Edit config")

        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_forward),
            contentDescription = "close"
        )
    }
}

@Composable
internal fun DebugScreen(navigator: NavigationActionConsumer) {
    // Hilt returns the same ItemSource instance across recompositions for the current ViewModel
    // owner, so state and effects come from one source.
    val viewModel = hiltViewModel<ItemSource>()
    // No initial value is passed, so flow is a StateFlow and the first frame already shows its
    // current SectionHolder.
    val state by viewModel.flow.collectAsState()
    // Effects are wired up beside the state, so navigation and Play Store requests are handled
    // while the screen is shown.
    CollectEffects(
        viewModel = viewModel,
        navigationConsumer = navigator
    )

    // The method reference matches SourceConsumer, so every section reports taps by calling it
    // with a Source.
    DebugContent(
        sections = state,
        sourceConsumer = viewModel::input
    )
}

@Composable
fun DebugContent(
    sections: SectionHolder,
    sourceConsumer: SourceConsumer
) {
    // The top bar holds the debug menu entry, and paddingValues is applied to the list so its
    // first section is not drawn under that bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            DebugMenuEntry(sourceConsumer)
        },
        containerColor = ScreenBackground,
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier.padding(paddingValues),
                content = {
                    items(sections.sections) { section ->
                        when (val data = section) {
                            is SectionData.AppInfoSection -> {
                                AppInfoSection(
                                    info = data.data,
                                    sourceConsumer = sourceConsumer
                                )
                            }
                            is SectionData.RemoteConfigSection -> {
                                RemoteConfigSection(
                                    sourceConsumer = sourceConsumer
                                )
                            }
                            is SectionData.Subscription -> {
                                SubscriptionSection(
                                    data = data.data,
                                    sourceConsumer = sourceConsumer
                                )
                            }
                        }
                    }
                }
            )
        }
    )
}

@Composable
internal fun DebugLabel(
    text: String,
    modifier: Modifier = Modifier
) {
    // Fixed black, 17sp medium styling, the same size and weight as the edit-config text, so all
    // row titles match.
    Text(
        modifier = modifier,
        text = text,
        color = Color.Black,
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium
    )
}

@Composable
internal fun DebugSectionText(text: String) {
    // The box has a fixed height and the label is aligned CenterStart, so text rows keep the same
    // height as button rows.
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(ButtonHeight)
            .padding(horizontal = 16.dp)
    ) {
        DebugLabel(
            modifier = Modifier.align(Alignment.CenterStart),
            text = text
        )
    }
}

@Composable
internal fun ActionButton(
    title: String,
    label: String,
    onButtonTapped: () -> Unit
) {
    // The row itself is not clickable. Only DebugActionButton fires onButtonTapped, through its
    // onLoginTapped parameter.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(ButtonHeight)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        DebugLabel(text = title)
        DebugActionButton(
            title = label,
            onLoginTapped = onButtonTapped
        )
    }
}

@Composable
fun SectionHeader(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black.copy(alpha = 0.7f)
) {
    // The default colour is black at 70% alpha, so headers read lighter than the row labels.
    Text(
        modifier = modifier,
        text = text,
        color = color,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium
    )
}

@Composable
fun DebugMenuEntry(sourceConsumer: SourceConsumer) {
    // Tapping the entry only sends Source.OpenDebugScreen. What it opens is decided by whoever
    // consumes the source.
    DebugMenuUi(
        item = ItemTitle("Debug Menu"),
        onItemClick = { sourceConsumer(Source.OpenDebugScreen) }
    )
}

@Composable
fun AppInfoSection(
    info: AppInfoData,
    sourceConsumer: SourceConsumer
) {
    // The header is inset 8dp, less than the 16dp used inside the card, so it sits slightly to the
    // left of the row text.
    SectionHeader(
        modifier = Modifier.padding(horizontal = 8.dp),
        text = "INFO"
    )

    Spacer(modifier = Modifier.height(12.dp))

    // The background draws the white rounded card, and clip keeps child drawing, such as row
    // ripples, inside the 16dp corners.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
    ) {
        // For example, versionName 1.2.0 and versionCode 42 show as "Version: 1.2.0 (42)".
        DebugSectionText(text = "Version: ${info.versionName} (${info.versionCode})")
        // The divider is inset 16dp on both sides to line up with the row text.
        Divider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(1f),
            color = Color.Black.copy(alpha = 0.1f))
        ActionButton(
            title = "Crash application!",
            label = "CRASH",
            onButtonTapped = { sourceConsumer(Source.CrashApp) }
        )
        Divider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(1f),
            color = Color.Black.copy(alpha = 0.1f)
        )
        ActionButton(
            title = "App data",
            label = "Clear",
            onButtonTapped = { sourceConsumer(Source.ClearAppData) }
        )
    }
}

@Composable
fun RemoteConfigSection(sourceConsumer: SourceConsumer) {
    SectionHeader(
        modifier = Modifier.padding(horizontal = 8.dp),
        text = "REMOTE CONFIG"
    )

    Spacer(modifier = Modifier.height(12.dp))

    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
    ) {
        EditConfigButton(
            onOpenTapped = { sourceConsumer(Source.OpenRemoteConfig) }
        )
    }
}

@Composable
fun SubscriptionSection(
    data: SubscriptionData,
    sourceConsumer: SourceConsumer
) {
    SectionHeader(
        modifier = Modifier.padding(horizontal = 8.dp),
        text = "SUBSCRIPTION"
    )

    Spacer(modifier = Modifier.height(12.dp))

    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
    ) {
        // Binding to a val lets the click lambdas below use the smart-cast subclass fields, such
        // as purchase and productId.
        when (val subscription = data) {
            is SubscriptionData.LifetimeSubscription -> {
                ActionButton(
                    title = "Lifetime Subscription",
                    label = "Consume",
                    onButtonTapped = {
                        sourceConsumer(
                            Source.ConsumeLifetimeSubscription(subscription.purchase)
                        )
                    }
                )
            }

            is SubscriptionData.RenewableSubscription -> {
                ActionButton(
                    title = "Renewable Subscription",
                    label = "Open G Play",
                    onButtonTapped = {
                        sourceConsumer(
                            Source.OpenRenewableSubscription(subscription.productId)
                        )
                    }
                )
            }

            is SubscriptionData.NoSubscriptions -> {
                // With no subscription, the card shows only a text row and no action.
                DebugSectionText(text = "You have no active subscriptions")
            }
        }
    }
}

@Composable
fun CollectEffects(
    viewModel: ItemSource,
    navigationConsumer: NavigationActionConsumer
) {
    val context = LocalContext.current
    // Effect handling is a suspend lambda, so it can run inside the collector coroutine below.
    val onEffect: suspend (Effect) -> Unit = { effect ->
        when (effect) {

            is Effect.OpenGPlayScreen -> {
                // setPackage limits the intent to the Play Store app. If that app cannot handle
                // it, startActivity throws and the fallback runs.
                runCatching {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW).apply {
                            // The sku is the product id and package is this app's own package
                            // name. For example, productId premium_monthly gives
                            // subscriptions?sku=premium_monthly&package= followed by the app
                            // package.
                            data = Uri.parse("https://play.google.com/store/account/subscriptions?sku=${effect.productId}&package=${context.packageName}")
                            setPackage("com.android.vending")
                        }
                    )
                }.getOrElse {
                    // The fallback drops the sku and the package restriction, so any app that
                    // handles the link, such as a browser, may open it.
                    val subIntent = Intent(Intent.ACTION_VIEW)
                    subIntent.data = Uri.parse("https://play.google.com/store/account/subscriptions?package="+context.packageName)
                    // It starts only when some activity resolves the intent. Otherwise the effect
                    // is dropped without an error.
                    if (subIntent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(subIntent)
                    }
                }
            }

            is Effect.Navigate -> {
                // Navigation is delegated; this screen does not interpret the action.
                navigationConsumer.navigate(effect.action)
            }
        }
    }
    // Effects are only collected while the screen is at least STARTED
    val lifecycleOwner = LocalLifecycleOwner.current
    // The Unit key means the collector starts once per entry into composition, is not restarted on
    // recomposition, and is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Effects are handled one at a time in emission order, and the next one waits until
            // onEffect returns.
            viewModel.effects.collect { effect -> onEffect(effect) }
        }
    }
}
