package veltenix.app.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * The launcher activity: hosts the app's root composition and hands its intents to the deeplink
 * handling.
 */
class MainActivity : ComponentActivity() {

    /** Emptied and recreated by ClearRecycledCache. */
    lateinit var appRecycledCacheDirectory: dagger.Lazy<File>

    /** The exoplayer cache provided to the composition. */
    lateinit var exoplayerCache: SimpleCache

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Set once the root content has been composed; until then the first frame is held, so
         * the splash stays on screen.
         */
        @JvmField
        @Volatile
        var contentReady = false
    }
}
