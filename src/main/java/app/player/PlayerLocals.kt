package app.player

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.media3.datasource.cache.Cache

/** The composition locals of the player. */
object PlayerLocals {
    /** The media cache that [rememberPlayer] reads through; the app provides it at its root. */
    val localExoplayerCache: ProvidableCompositionLocal<Cache> =
        staticCompositionLocalOf { error("No media cache provided") }
}
