package app.grpc

import android.os.Build
import com.google.common.util.concurrent.ParcelAndComposeHelpers
import app.grpc.interceptors.HeaderInterceptor
import io.grpc.ManagedChannel
import io.grpc.android.AndroidChannelBuilder
import java.net.URL
import veltenix.app.App

object ChannelFactory {

  /**
   * Each call builds a new channel with TLS (unless veltenix.grpc.plaintext is true) and the header
   * interceptor; the caller owns it and must shut it down.
   */
  fun createChannel(app: App, interceptor: HeaderInterceptor): ManagedChannel {
    // The third argument is the URL's file part, so the port falls back to the scheme's default.
    val url = URL("https", System.getProperty("veltenix.grpc.host", "grpc.service.example"), "443")
    val actualPort = Integer.getInteger("veltenix.grpc.port", if (url.port == -1) url.defaultPort else url.port)
    val channelBuilder = AndroidChannelBuilder.forAddress(url.host, actualPort)
    channelBuilder.context(app)
    if (System.getProperty("veltenix.grpc.plaintext") == "true") channelBuilder.usePlaintext() else channelBuilder.useTransportSecurity()
    channelBuilder.intercept(interceptor)

    val applicationVersionCode = ParcelAndComposeHelpers.getVersionCode(app)
    val applicationVersionName = ParcelAndComposeHelpers.getVersionName(app)
    val packageName = app.packageName
    val sdkInt = Build.VERSION.SDK_INT

    // With version name 2.1, code 21 and SDK 34 this reads "VelteNix/2.1 (<package>; build:21;
    // Android 34)".
    val userAgent = "VelteNix/$applicationVersionName (" +
      "$packageName; " +
      "build:$applicationVersionCode; " +
      "Android $sdkInt)"
    channelBuilder.userAgent(userAgent)

    val channel = channelBuilder.build()
    return channel
  }
}
