package appbroken

import androidx.compose.runtime.Composable
import app.ui.helpers3.StoreMessageScreen
import veltenix.app.R

/**
 * The broken-app screen (app.navigation.broken.BrokenAppScreen, shown for the isAppBroken intent
 * extra): the app must be installed again, and its button opens its page in the store.
 */
@Composable
fun AppIsBrokenScreen() = StoreMessageScreen(R.string.app_is_broken_title, R.string.app_is_broken_message, R.string.app_is_broken_button)
