package app.player

import B2.p_2
import T.G_2
import android.media.Spatializer
import android.os.Handler
import androidx.lifecycle.W_2
import i2.z_2
import l2.u_2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Disposal shared by several effects; [kind] selects which one.
 */
class PlayerDisposable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : G_2 {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        // The kind given at construction fixes which casts below hold; a kind paired with other
        // arguments throws ClassCastException here.
        when (kind) {
            0 -> {
                val listener = second as PlayerListener
                val exoPlayerWrapper = first as ExoPlayerWrapper
                exoPlayerWrapper.e0(listener)
                val state = third as PlayerState
                // D() runs only while the player still holds this state's media item, so disposing
                // a state whose item was replaced leaves the newer playback alone.
                if (exoPlayerWrapper.originalPlayer.t() == state.mediaItem) {
                    exoPlayerWrapper.D()
                }
            }

            1 -> {
                val wrapper = first as ExoPlayerWrapper
                val player = wrapper.originalPlayer
                player.j1()
                player.N.c(1, player.s())
                player.e1(null)
                player.o0 = k2.c_2(S6.f0_2.e)
                val builder = StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(player)))
                    .append(" [AndroidXMedia3/1.4.1] [").append(u_2.e).append("] [")
                val registeredModules = synchronized(z_2::class.java) { z_2.b }
                l2.b_2.r(builder.append(registeredModules).append("]").toString())
                player.j1()
                val sdkInt = u_2.a
                // The held audio track is released here only below API 21.
                if (sdkInt < 21) {
                    val audioTrack = player.b0
                    if (audioTrack != null) {
                        audioTrack.release()
                        player.b0 = null
                    }
                }
                player.M.h()
                val manager = player.N
                manager.c = null
                manager.a()
                manager.b(0)
                val internalPlayer = player.w
                // The lock guards the internal player's flag. stopped is true when K was already
                // set or the internal thread is dead; otherwise it is K read after the j0 call.
                val stopped = synchronized(internalPlayer) {
                    if (!internalPlayer.K && internalPlayer.u.thread.isAlive) {
                        internalPlayer.s.e(7)
                        internalPlayer.j0(s2.l_2(internalPlayer, 1), internalPlayer.F)
                        internalPlayer.K
                    } else {
                        true
                    }
                }
                // Event 10 goes to listeners only when the internal player did not report
                // stopping.
                if (!stopped) {
                    player.x.e(10, s2.s_2(0))
                }
                player.x.d()
                player.u.a.removeCallbacksAndMessages(null)
                val collector = player.D
                val listeners = (player.F as C2.h_2).b.b as CopyOnWriteArrayList<C2.c_2>
                // A CopyOnWriteArrayList iterator walks a snapshot, so removing entries inside
                // this loop does not throw ConcurrentModificationException.
                for (entry in listeners) {
                    // This is an identity comparison: only entries holding this exact collector
                    // instance are marked and removed.
                    if (entry.b === collector) {
                        entry.c = true
                        listeners.remove(entry)
                    }
                }
                val info = player.u0
                if (info.p) {
                    player.u0 = info.a()
                }
                // Each step returns a new value that is stored in u0 before the next one is
                // derived from it.
                val ended = player.u0.g(1)
                player.u0 = ended
                val reset = ended.b(ended.b)
                player.u0 = reset
                reset.q = reset.s
                player.u0.r = 0L
                val analytics = player.D
                val handler = analytics.s
                l2.b_2.k(handler)
                handler.c(D2.b_2(analytics, 24))
                val selector = player.t as p_2
                synchronized(selector.c) {
                    // Spatializer listeners exist only from API 32; the check runs under
                    // selector.c.
                    if (sdkInt >= 32) {
                        val spatializer = selector.h
                        if (spatializer != null) {
                            val stateListener = spatializer.e as B2.k_2?
                            if (stateListener != null && spatializer.d != null) {
                                (spatializer.c as Spatializer).removeOnSpatializerStateChangedListener(stateListener)
                                (spatializer.d as Handler).removeCallbacksAndMessages(null)
                                spatializer.d = null
                                spatializer.e = null
                            }
                        }
                    }
                }
                selector.a = null
                selector.b = null
                player.Z0()
                val surface = player.d0
                if (surface != null) {
                    surface.release()
                    player.d0 = null
                }
                player.o0 = k2.c_2.b
                (second as W_2).o(third as PlayerStateObserver)
            }

            // The entry's map is written back only when entry.b is set, and an empty map removes
            // the key instead of storing an empty entry.
            2 -> {
                val holder = second as c0.g_2
                val values = holder.a as MutableMap<Any?, Any?>
                val entry = first as c0.f_2
                if (entry.b) {
                    val map = entry.c.d() as Map<*, *>
                    if (map.isEmpty()) {
                        values.remove(entry.a)
                    } else {
                        values[entry.a] = map
                    }
                }
                // third is removed from holder.b whether or not entry.b was set.
                holder.b.remove(third)
            }

            3 -> {
                val list = first as d0.q_2<Any?>
                list.remove(second)
                (third as q.k_2).d.g(second)
            }

            else -> {
                // Every kind other than 0 to 3, negatives included, lands here.
                val owner: p3.T_2 = first as q3.o_2
                val entry = second as p3.l_2
                owner.b().b(entry)
                (third as d0.q_2<Any?>).remove(entry)
            }
        }
    }
}
