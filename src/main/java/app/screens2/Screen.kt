package app.screens2

import android.os.Bundle
import route.ScreenStyle

/**
 * A destination of the app's nav graph that takes no arguments, by the names these screens give
 * its parts: [destinationName] (the route without arguments), [spec] (how it is shown) and
 * [restoreFromBundle] (reading its arguments).
 */
interface Screen : app.navigation6.Screen<Unit> {
    val destinationName: String

    val spec: ScreenStyle

    fun restoreFromBundle(bundle: Bundle?)

    override val name: String get() = destinationName

    override val style: ScreenStyle get() = spec

    override fun argsFrom(bundle: Bundle?) = restoreFromBundle(bundle)
}
