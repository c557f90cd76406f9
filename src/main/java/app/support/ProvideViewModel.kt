/*
 * Draws the geo-blocked screen: a title and then a message, centred in a full-size column with 24
 * dp padding.
 */
package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import veltenix.app.R

/** The geo-blocked screen (app.screens2.GeoBlockedScreen): the app cannot be used where the user is. */
@Composable
fun ProvideViewModel() {
    // spacedBy with CenterVertically puts 16 dp between the two texts and centres them vertically
    // as one group.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both strings come from resources, so they follow the device's locale.
        Text(stringResource(R.string.geo_blocked_title))
        Text(stringResource(R.string.geo_blocked_message))
    }
}
