package createprofilestart

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import veltenix.app.R

object CreateProfileStartScreens {

    /**
     * The start of the create-profile graph. It takes no view model and no arguments, and the
     * tree names nothing it does, so it shows the create-profile title only.
     */
    @Composable
    fun CreateProfileStartScreen() {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.create_profile_title), style = MaterialTheme.typography.headlineMedium)
        }
    }
}
