// The host's part for AppsFlyer (test only): AppsFlyer signs its requests with a checksum class whose
// static initializer loads code from a DEX, which a device runs and the JVM under Robolectric
// cannot. Its initializer is skipped here (the shadow is named in robolectric.properties), so the
// checksum's first use fails with an exception that AppsFlyer catches and logs ("reflection init
// failed"), as it does wherever its checksum can't start, and its requests go on without one.
package backend

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "com.appsflyer.internal.AFc1fSDK", isInAndroidSdk = false)
class ShadowAppsFlyerChecksum {
    companion object {
        @JvmStatic
        @Implementation
        fun __staticInitializer__() {
        }
    }
}
