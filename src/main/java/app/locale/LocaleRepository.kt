/*
 * Keeps the app's current country code. The value starts from the cached LocaleInfo or the device
 * locale and is refreshed by a gRPC getLocale call. The init block launches a flow in the
 * application scope. On the IO dispatcher, that flow merges connectivity changes with a timer
 * through combineWithTimer and calls fetchCountryWithTimeout on each emission. Each successful
 * fetch updates countryFlow and stores the code with a timestamp in LocaleInfoPrefs, which seeds
 * the next start.
 */
package app.locale

import app.coroutine.EmptyMessage
import app.coroutine.LocationInfo
import app.grpc.interceptors.HeaderInterceptor
import app.logging.Logger2
import app.logging.logv
import app.network.NetworkChecker
import app.prefs.UserPrefs
import app.rpc.stubs.VeltenixCoroutineStub
import dispatchers.DispatchersProvider
import io.grpc.CallOptions
import io.grpc.ManagedChannel
import io.grpc.Metadata
import java.util.Locale
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import locale.LocaleInfo
import locale.LocaleInfoPrefs
import qualifiers.ApplicationScope

class LocaleRepository(
    networkChecker: NetworkChecker,
    channel: ManagedChannel,
    @ApplicationScope applicationScope: CoroutineScope,
    private val userPrefs: UserPrefs,
    private val localePrefs: LocaleInfoPrefs,
    dispatchersProvider: DispatchersProvider
) : LocaleProvider {
    /**
     * One stub with default call options is built per repository and reused for every fetch.
     */
    private val grpcClient = VeltenixCoroutineStub(
        channel = channel,
        callOptions = CallOptions.DEFAULT
    )

    // Начальное значение - берём из prefs или дефолтный
    private val countryFlow: MutableStateFlow<String>

    init {
        // A missing cache entry and a null countryCode both fall back to the device default
        // locale's country.
        val cachedInfo = localePrefs.getLocaleInfo()
        val initialCountry = cachedInfo?.countryCode
            ?: Locale.getDefault().country

        countryFlow = MutableStateFlow(initialCountry)

        // map { true } discards the connection value, so every connectivity emission triggers a
        // fetch, whatever the state.
        networkChecker.connectionState.map { true }
            .combineWithTimer(refreshIntervalMs)
            .onEach { fetchCountryWithTimeout() }
            .mapIsSuccessState(emptyList())
            .flowOn(dispatchersProvider.IO)
            .launchIn(applicationScope)
    }

    private suspend fun fetchCountryWithTimeout(): Boolean =
        runCatching {
            // The block gets 3 and 2000L. Any exception that escapes retryWithDelay is caught by
            // runCatching and becomes false, so a failed fetch does not end the refresh flow.
            retryWithDelay(3, 2000L) {
                val input = EmptyMessage.newBuilder().build()

                val metadata = Metadata().apply {
                    // When no user id is stored, the header is sent as an empty string.
                    put(HeaderInterceptor.userIdKey, userPrefs.getUserId2() ?: "")
                }

                val response: LocationInfo = grpcClient.getLocale(input, metadata)
                // The code is lowercased before the check, so "ZZ" and "zz" both match and are
                // replaced by the device locale's country.
                var detectedCountry = response.countryCode.lowercase()

                if (detectedCountry == "zz") {
                    detectedCountry = Locale.getDefault().country
                }

                // The state flow is updated before the prefs write, so observers see the new code
                // even if the write throws afterwards.
                countryFlow.emit(detectedCountry)
                localePrefs.set(
                    LocaleInfo(
                        countryCode = detectedCountry,
                        cacheTimestampInMillis = System.currentTimeMillis()
                    )
                )

                // Returning the response lets onSuccess log its country and region fields.
                response
            }
        }.fold(
            onSuccess = { response ->
                ("Response: countryCode = ${response.countryCode}, regionCode = ${response.regionCode}, regionName = ${response.regionName}").logv()
                true
            },
            onFailure = { error ->
                Logger2.error(error, "can't get locale")
                false
            }
        )

    private companion object {
        // Four hours is 4 × 3,600,000 = 14,400,000 ms.
        val refreshIntervalMs: Long = 4.hours.inWholeMilliseconds
    }
}
