/*
 * Receives ConnectivityManager network events and routes each one to an owner chosen by kind,
 * casting owner to the type that kind expects. Kind 0 logs and launches coroutines on a
 * DefaultNetworkChecker's scope. Kind 1 updates the object behind a PreferenceDelegate's
 * networkCallback. Kind 2 rebuilds a state from capabilities and hands it to a Z3.g_2. Kind 3
 * reports availability through i1.c_2.x.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.dispatch.PreferenceDelegate
import app.logging.AppLog
import kotlinx.coroutines.launch

/** Network callback whose reaction to network changes is selected by [kind]. */
class NetworkStateCallback : ConnectivityManager.NetworkCallback {
    val kind: Int
    val owner: Any?

    constructor(owner: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
    }

    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                super.onAvailable(network)
                val logTag = "DefaultNetworkChecker"
                val logger = AppLog.logger
                logger.setTag(logTag)
                logger.verbose("onAvailable")
                val nc = owner as DefaultNetworkChecker
                // launch returns at once; the handling runs later in the checker's scope, not on
                // the callback thread.
                nc.scope.launch(block = DefaultNetworkChecker.OnAvailable(nc, null))
            }
            1 -> {
                val pd = owner as PreferenceDelegate
                val callback = pd.networkCallback as O5.i?
                if (callback != null) {
                    val analytics = callback.a as O4.e_2
                    analytics.l.b("AndroidNetworkListener, onNetworkAvailable.")
                    // D is cleared on availability and set on loss, and only the availability path
                    // also calls c().
                    analytics.a.D = false
                    analytics.c()
                }
            }
            // Passes true here; onLost passes false for the same owner.
            3 -> i1.c_2.x(owner as i1.c_2, network, true)
            else -> super.onAvailable(network)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            2 -> {
                S3.A_2.a()
                val tag = Z3.h_2.a
                networkCapabilities.toString()
                val hasNet = networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET,
                )
                val validated = networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                )
                // Inverted: metered is true whenever the network lacks NOT_METERED. For example, a
                // validated mobile link without that capability gives hasNet true, validated true
                // and metered true.
                val metered = !networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_NOT_METERED,
                )
                val notRoaming = networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING,
                )
                val newState = X3.h_2(hasNet, validated, metered, notRoaming)
                val group = owner as Z3.g_2
                group.d(newState)
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                super.onLost(network)
                val logTag = "DefaultNetworkChecker"
                val logger = AppLog.logger
                logger.setTag(logTag)
                logger.verbose("onLost")
                val nc = owner as DefaultNetworkChecker
                nc.scope.launch(block = DefaultNetworkChecker.OnLost(nc, null))
            }
            1 -> {
                val pd = owner as PreferenceDelegate
                val callback = pd.networkCallback as O5.i?
                if (callback != null) {
                    val analytics = callback.a as O4.e_2
                    analytics.l.b("AndroidNetworkListener, onNetworkUnavailable.")
                    analytics.a.D = true
                }
            }
            2 -> {
                S3.A_2.a()
                val tag = Z3.h_2.a
                val group = owner as Z3.g_2
                // Loss carries no capabilities, so the state is derived from group.f instead.
                val state = Z3.h_2.a(group.f)
                group.d(state)
            }
            else -> i1.c_2.x(owner as i1.c_2, network, false)
        }
    }
}
