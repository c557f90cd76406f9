// Stand-in for Google Play's in-app update service (test only): under Robolectric there is no Play
// Store to bind to, so AppUpdateManagerFactory.create(context) hands out Play's own test double,
// FakeAppUpdateManager (ShadowAppUpdateManagerFactory, named in robolectric.properties).
// - offer: while veltenix.play.updateVersionCode is set when the app creates its manager, Play has
//   that version available (flexible and immediate updates allowed); else no update.
// - the rest is the fake's: startUpdateFlowForResult shows its confirmation dialog
//   (isConfirmationDialogVisible); a test plays the person's and Play's part with its calls
//   (userAcceptsUpdate, downloadStarts, downloadCompletes, installCompletes...), which reach the
//   app's install state listeners; completeUpdate shows the install splash.
package backend

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

@Implements(AppUpdateManagerFactory::class)
class ShadowAppUpdateManagerFactory {
    companion object {
        /** The manager the app created last, for a test to play Play's part on. */
        @JvmStatic
        var manager: FakeAppUpdateManager? = null
            private set

        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = FakeAppUpdateManager(context).also { fake ->
            Integer.getInteger("veltenix.play.updateVersionCode")?.let { fake.setUpdateAvailable(it) }
            manager = fake
        }

        @JvmStatic
        @Resetter
        fun reset() {
            manager = null
        }
    }
}
