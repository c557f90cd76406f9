package app.player

import T.J_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.v_2
import okhttp3.OkHttpClient
import s2.E_2
import z2.L

val LocalMediaPlayerFactory: T.y_2 =
    T.d_2.q(Ab.l_2(20))

/**
 * Creates and remembers a player whose media is read through the given cache, backed by OkHttp.
 * The player is released when its lifecycle effect is disposed.
 *
 * @param cache The cache used for loaded media.
 * @return The player wrapped in an [ExoPlayerWrapper].
 */
@Suppress("UNCHECKED_CAST")
fun rememberPlayer(
    cache: p2.a_2,
    composer: T.o_2,
): ExoPlayerWrapper {
    // Every Q group opened here is closed by exactly one p(false) before return; the seven opens
    // and seven closes must stay balanced.
    composer.Q(198660838)
    val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context

    // Create an OkHttp data source factory to handle HTTP requests
    composer.Q(1211592757)
    // The client and its data source factory are built on every composition, not remembered.
    val okHttpClient = OkHttpClient.Builder().build()
    val okHttpDataSourceFactory = q2.a_2(okHttpClient)
    composer.p(false)

    // Cache-backed data source, rebuilt when the cache or the upstream factory changes
    composer.Q(-893588223)
    composer.Q(-1461427853)
    val cacheChanged = composer.f(cache) or composer.f(okHttpDataSourceFactory)
    var rememberedCache = composer.G()
    val empty = T.k_2.a
    // empty marks a slot that was never written. The factory is then built and stored with a0.
    if (cacheChanged || rememberedCache === empty) {
        val factory = p2.c_2()
        rememberedCache = factory
        factory.b = o2.n_2()
        factory.a = cache
        factory.c = okHttpDataSourceFactory
        composer.a0(rememberedCache)
    }
    val playerCache = rememberedCache as p2.c_2
    composer.p(false)
    composer.p(false)

    // The player is created once and kept for the whole composition
    composer.Q(-1780183149)
    var rememberedPlayer = composer.G()
    // The player has no keys, so a changed cache or data source factory does not rebuild it.
    if (rememberedPlayer === empty) {
        val dataSourceFactory = b4.c_2(context, playerCache)
        val builder = s2.n_2(context)
        val extractorsFactory = F2.l_2()
        val mediaSourceFactory = L(dataSourceFactory, extractorsFactory)
        // j(!builder.t) runs before each step, and t is set only after configuration ends.
        l2.b_2.j(!builder.t)
        builder.d = s2.l_2(mediaSourceFactory, 0)
        l2.b_2.j(!builder.t)
        builder.t = true
        val created = ExoPlayerWrapper(E_2(builder))
        composer.a0(created)
        rememberedPlayer = created
    }
    val player = rememberedPlayer as ExoPlayerWrapper
    composer.p(false)

    val lifecycleOwnerState = T.d_2.G(composer.k(b2.e_2.a), composer)
    val lifecycleOwner = lifecycleOwnerState.value as v_2
    composer.Q(-1780170108)
    // g(true) matches the constant flag passed to PlayerLambda; the effect is rebuilt when the
    // lifecycle state or the player changes.
    val effectChanged = composer.f(lifecycleOwnerState) or composer.h(player) or composer.g(true)
    var effect = composer.G()
    if (effectChanged || effect === empty) {
        effect = PlayerLambda(lifecycleOwnerState, player, true)
        composer.a0(effect)
    }
    composer.p(false)
    // The effect returns a kind 1 PlayerDisposable, whose dispose releases the player.
    J_2.b(lifecycleOwner, effect as T.H_2.() -> T.G_2, composer)

    composer.Q(-1780152011)
    // Keys 2 and 1 mirror the constants passed to PlayerLaunchedEffect.
    val launchChanged = composer.h(player) or composer.d(2) or composer.d(1)
    var launched = composer.G()
    if (launchChanged || launched === empty) {
        launched = PlayerLaunchedEffect(player, 2, 1, null)
        composer.a0(launched)
    }
    composer.p(false)
    J_2.d(composer, player, launched as suspend h9.G_2.() -> Unit)
    composer.p(false)
    return player
}
