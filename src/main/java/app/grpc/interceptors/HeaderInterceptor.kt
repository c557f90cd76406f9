/*
 * Adds a fixed set of gRPC request headers to outgoing calls: a Bearer Authorization value when a
 * token is known and the call does not opt out, plus app version, platform, Wi-Fi IP address,
 * locale, the deviceId string and the stored user id. The token is filled in asynchronously from
 * Firebase Installations when the interceptor is built, so calls started before that task succeeds
 * go out without Authorization. Apart from deviceId, which is computed once, header values are
 * read anew as each call starts.
 */
package app.grpc.interceptors

import account.Provider
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import com.google.common.util.concurrent.ParcelAndComposeHelpers
import com.google.firebase.installations.FirebaseInstallations
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ClientInterceptors
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import app.locale.LocaleSource
import veltenix.app.App
import veltenix.app.BuildConfig

class HeaderInterceptor(
    private val accountManager: Provider,
    private val settings: LocaleSource?,
    context: App,
) : ClientInterceptor {

    /**
     * Written by the Firebase listener and read at each call start; stays null if the
     * installation-id task fails.
     */
    var authToken: String? = null

    private val wifiManager =
        context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val deviceId = Regex("[^.]*.[^.]*.[^.]*").find(ParcelAndComposeHelpers.getVersionName(context))?.value ?: ""

    init {
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                authToken = task.result
            }
        }
    }

    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions,
        next: Channel
    ): ClientCall<ReqT, RespT> {
        val interceptedCall = next.newCall(method, callOptions)
        return object : ClientInterceptors.CheckedForwardingClientCall<ReqT, RespT>(interceptedCall) {

            override fun checkedStart(responseListener: ClientCall.Listener<RespT>, headers: Metadata) {
                // Calls that never set the option fall back to false, so they carry the
                // Authorization header once a token is available.
                val shouldIgnoreAuth = callOptions.getOption(shouldIgnoreAuthKey) ?: false

                // Copied to a local so the null check and the header see the same value even if
                // the listener writes authToken in between.
                val token = authToken
                if (!shouldIgnoreAuth && token != null) {
                    headers.put(authorizationKey, "Bearer $token")
                }
                headers.put(appVersionKey, BuildConfig.VERSION_NAME)
                headers.put(platformKey, "Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})")
                headers.put(clientIpKey, getClientIp())
                // Falls back to "en" when no LocaleSource was given or it returns no app locale.
                headers.put(localeKey, settings?.getAppLocale()?.tag ?: Locale.ENGLISH.toLanguageTag())
                headers.put(deviceIdKey, deviceId)
                headers.put(userIdKey, accountManager.getAuth()?.firebaseUserId.orEmpty())
                // Headers must be added before start, since start passes them on to the next call.
                delegate().start(responseListener, headers)
            }
        }
    }

    private fun getClientIp(): String {
        try {
            val inetAddress = InetAddress.getByAddress(ByteBuffer
                .allocate(Integer.BYTES)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(wifiManager.connectionInfo.ipAddress)
                .array())
            return inetAddress.hostAddress
        } catch (e: UnknownHostException) {
            return "unknown"
        }
    }

    companion object {
        private val marshaller: Metadata.AsciiMarshaller<String> = Metadata.ASCII_STRING_MARSHALLER
        val authorizationKey: Metadata.Key<String> = Metadata.Key.of("Authorization", marshaller)
        val appVersionKey: Metadata.Key<String> = Metadata.Key.of("App-Version", marshaller)
        val platformKey: Metadata.Key<String> = Metadata.Key.of("Platform", marshaller)
        val clientIpKey: Metadata.Key<String> = Metadata.Key.of("Client-IP", marshaller)
        val deviceIdKey: Metadata.Key<String> = Metadata.Key.of("Device-Id", marshaller)
        val localeKey: Metadata.Key<String> = Metadata.Key.of("locale", marshaller)
        val userIdKey: Metadata.Key<String> = Metadata.Key.of("User-Id", marshaller)
        /**
         * Callers skip the Authorization header with callOptions.withOption(shouldIgnoreAuthKey,
         * true).
         */
        val shouldIgnoreAuthKey =
            CallOptions.Key.createWithDefault("should_ignore_auth", false)
    }
}
