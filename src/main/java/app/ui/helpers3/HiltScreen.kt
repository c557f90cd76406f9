package app.ui.helpers3

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import veltenix.app.R

/**
 * The hard update screen (app.screens2.HardUpdateScreen): this version can no longer be used, and
 * its button opens the app's page in the store.
 */
@Composable
fun HiltScreen() = StoreMessageScreen(R.string.hard_update_title, R.string.hard_update_message, R.string.hard_update_button)

/** A title, a message and a button that opens the app's page in the store. */
@Composable
fun StoreMessageScreen(title: Int, message: Int, button: Int) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(title))
        Text(stringResource(message))
        Button(onClick = {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
        }) {
            Text(stringResource(button))
        }
    }
}
