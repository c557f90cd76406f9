/*
 * Returns the device's WindowLayoutComponent only when the extension classes load and a chain of
 * checks passes, otherwise null. getWindowLayoutComponent2 first runs LoadCheck mode 0, then
 * isExtensionEnabled, which runs LoadCheck mode 1 and ProviderCheck modes 3 and 0 through
 * AppHelpers.safeCheck, then adds checks chosen by ApiLevel.level().
 */
package app.window

import androidx.window.extensions.WindowExtensionsProvider
import androidx.window.extensions.layout.WindowLayoutComponent
import app.bridge.ListenerAdapter
import app.checks.LoadCheck
import app.loader.ExtensionLoader
import app.support.AppHelpers
import app.versions.ApiLevel

/**
 * Gets current [WindowLayoutComponent] safely.
 */
class WindowLayoutProvider(
    val loader: ClassLoader,
    val consumerAdapter: ListenerAdapter
) {
    val extensionLoader = ExtensionLoader(loader)

    fun getWindowLayoutComponent2(): WindowLayoutComponent? {
        // Fails when the extension classes are missing on the device
        val classesLoaded = try {
            LoadCheck(extensionLoader, 0).invoke()
            true
        } catch (e: ClassNotFoundException) {
            false
        } catch (e: NoClassDefFoundError) {
            false
        }
        // The && keeps isExtensionEnabled from running when the classes failed to load, and an
        // UnsupportedOperationException from the provider also yields null.
        return if (classesLoaded && isExtensionEnabled()) {
            try {
                WindowExtensionsProvider.getWindowExtensions().windowLayoutComponent
            } catch (e: UnsupportedOperationException) {
                null
            }
        } else null
    }

    private fun isExtensionEnabled(): Boolean {
        val basicChecksPassed = AppHelpers.safeCheck(LoadCheck(extensionLoader, 1)) &&
                AppHelpers.safeCheck(ProviderCheck(this, 3)) &&
                AppHelpers.safeCheck(ProviderCheck(this, 0))
        if (!basicChecksPassed) {
            return false
        }
        val level = ApiLevel.level()
        // Level 1 needs only ProviderCheck mode 1; level 2 and above also need mode 2; zero or
        // negative levels return false.
        if(level == 1){
            return isLayoutComponentValid()
        }
        if(level in 2..Int.MAX_VALUE){
            return isLayoutComponentValid() && AppHelpers.safeCheck(ProviderCheck(this, 2))
        }
        return false
    }

    fun isLayoutComponentValid(): Boolean {
        return AppHelpers.safeCheck(ProviderCheck(this, 1))
    }
}
