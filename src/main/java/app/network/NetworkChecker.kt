package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.logging.AppLog
import app.logging.verbose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.IOException

/** Tells whether the device is online, and waits for it. */
interface NetworkChecker {
    /** True while a network with internet is available. */
    val connectionState: StateFlow<Boolean>

    /** Suspends until the device is online. */
    suspend fun awaitNetwork()

    /** Throws IOException when the device is offline. */
    suspend fun ensureConnected()

    /** The same check as ensureConnected. */
    suspend fun checkConnection() = ensureConnected()

    companion object {
        operator fun invoke(context: Context, scope: CoroutineScope): NetworkChecker = DefaultNetworkChecker(context, scope)
    }
}

/**
 * Follows the default network through ConnectivityManager; its callbacks update the state in
 * [scope].
 */
class DefaultNetworkChecker(context: Context, val scope: CoroutineScope) : NetworkChecker {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    val state = MutableStateFlow(isOnline())

    override val connectionState: StateFlow<Boolean> get() = state

    init {
        connectivityManager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                AppLog.logger.setTag("DefaultNetworkChecker")
                AppLog.logger.verbose("onAvailable")
                scope.launch(block = OnAvailable(this@DefaultNetworkChecker, null))
            }

            override fun onLost(network: Network) {
                AppLog.logger.setTag("DefaultNetworkChecker")
                AppLog.logger.verbose("onLost")
                scope.launch(block = OnLost(this@DefaultNetworkChecker, null))
            }
        })
    }

    private fun isOnline(): Boolean {
        val cm = connectivityManager ?: return false
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override suspend fun awaitNetwork() {
        state.first { it }
    }

    override suspend fun ensureConnected() {
        if (!state.value && !isOnline()) throw IOException("No internet connection")
    }

    /** Marks the device online. */
    class OnAvailable(private val checker: DefaultNetworkChecker, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            checker.state.value = true
        }
    }

    /** Marks the device offline unless another network is still up. */
    class OnLost(private val checker: DefaultNetworkChecker, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            checker.state.value = checker.isOnline()
        }
    }
}
