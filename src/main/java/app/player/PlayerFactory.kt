@file:OptIn(InternalComposeApi::class)

package app.player

import T.J_2
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner as v_2
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory as L
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

val LocalMediaPlayerFactory: ProvidableCompositionLocal<Cache> =
    PlayerLocals.localExoplayerCache

/**
 * Creates and remembers a player whose media is read through the given cache, backed by OkHttp.
 * The player is released when its lifecycle effect is disposed.
 *
 * @param cache The cache used for loaded media.
 * @return The player wrapped in an [ExoPlayerWrapper].
 */
@Suppress("UNCHECKED_CAST")
fun rememberPlayer(
    cache: Cache,
    composer: Composer,
): ExoPlayerWrapper {
    // Every group opened here is closed by exactly one endReplaceGroup() before return; the seven
    // opens and seven closes must stay balanced.
    composer.startReplaceGroup(198660838)
    val context = composer.consume(LocalContext)

    // Create an OkHttp data source factory to handle HTTP requests
    composer.startReplaceGroup(1211592757)
    // The client and its data source factory are built on every composition, not remembered.
    val okHttpClient = OkHttpClient.Builder().build()
    val okHttpDataSourceFactory = OkHttpDataSource.Factory(okHttpClient)
    composer.endReplaceGroup()

    // Cache-backed data source, rebuilt when the cache or the upstream factory changes
    composer.startReplaceGroup(-893588223)
    composer.startReplaceGroup(-1461427853)
    val cacheChanged = composer.changed(cache) or composer.changed(okHttpDataSourceFactory)
    var rememberedCache = composer.rememberedValue()
    val empty = Composer.Empty
    // empty marks a slot that was never written. The factory is then built and stored.
    if (cacheChanged || rememberedCache === empty) {
        val factory = CacheDataSource.Factory()
        rememberedCache = factory
        factory.setCacheReadDataSourceFactory(FileDataSource.Factory())
        factory.setCache(cache)
        factory.setUpstreamDataSourceFactory(okHttpDataSourceFactory)
        composer.updateRememberedValue(rememberedCache)
    }
    val playerCache = rememberedCache as CacheDataSource.Factory
    composer.endReplaceGroup()
    composer.endReplaceGroup()

    // The player is created once per lifecycle owner and kept while that owner stays the same
    composer.startReplaceGroup(-1780183149)
    val ownerChanged = composer.changed(composer.consume(LocalLifecycleOwner))
    var rememberedPlayer = composer.rememberedValue()
    // The player is keyed only on the lifecycle owner, so a changed cache or data source factory does not rebuild it.
    if (ownerChanged || rememberedPlayer === empty) {
        val dataSourceFactory = DefaultDataSource.Factory(context, playerCache)
        val builder = ExoPlayer.Builder(context)
        // The media source factory uses the default extractors.
        val mediaSourceFactory = L(dataSourceFactory)
        builder.setMediaSourceFactory(mediaSourceFactory)
        val created = ExoPlayerWrapper(builder.build())
        composer.updateRememberedValue(created)
        rememberedPlayer = created
    }
    val player = rememberedPlayer as ExoPlayerWrapper
    composer.endReplaceGroup()

    val lifecycleOwnerState = T.d_2.G(composer.consume(LocalLifecycleOwner), composer)
    val lifecycleOwner = lifecycleOwnerState.value as v_2
    composer.startReplaceGroup(-1780170108)
    // changed(true) matches the constant flag passed to PlayerLambda; the effect is rebuilt when the
    // lifecycle state or the player changes.
    val effectChanged = composer.changed(lifecycleOwnerState) or composer.changedInstance(player) or composer.changed(true)
    var effect = composer.rememberedValue()
    if (effectChanged || effect === empty) {
        effect = PlayerLambda(lifecycleOwnerState, player, true)
        composer.updateRememberedValue(effect)
    }
    composer.endReplaceGroup()
    // The effect returns a kind 1 PlayerDisposable, whose dispose releases the player.
    J_2.b(lifecycleOwner, effect as DisposableEffectScope.() -> DisposableEffectResult, composer)

    composer.startReplaceGroup(-1780152011)
    // Keys 2 and 1 mirror the constants passed to PlayerLaunchedEffect.
    val launchChanged = composer.changedInstance(player) or composer.changed(2) or composer.changed(1)
    var launched = composer.rememberedValue()
    if (launchChanged || launched === empty) {
        launched = PlayerLaunchedEffect(player, 2, 1, null)
        composer.updateRememberedValue(launched)
    }
    composer.endReplaceGroup()
    J_2.d(composer, player, launched as suspend CoroutineScope.() -> Unit)
    composer.endReplaceGroup()
    return player
}
