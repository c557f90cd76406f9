/*
 * Makes Robolectric's active network report internet and validated capabilities, so connectivity
 * checks see an online device; ScreenDriver.launch calls it before each walk.
 */
package veltenix.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The host's part: Robolectric's active network reports validated internet, as a device online would. */
fun goOnline(context: Context) {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    // Both capabilities are needed, since a network with internet but not validated is not treated
    // as online.
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    // The capabilities are keyed to whatever network activeNetwork returns right now.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}
