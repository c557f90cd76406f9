package app.player

import android.os.Looper
import android.view.SurfaceView
import android.view.TextureView
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.image.ImageOutput
import i2.B_2
import i2.F_2
import i2.I_2
import i2.O_2
import i2.U_2
import i2.W_2
import i2.Y_2
import i2.y_2
import l2.u_2
import s2.E_2
import s2.q_2

/**
 * Forwards to the wrapped player and records the play state requested through it.
 */
class ExoPlayerWrapper(player: E_2) : ExoPlayer {

    var wasStopped: Boolean = false

    val originalPlayer: E_2 = player

    /**
     * The play state last requested through this wrapper.
     */
    var playWhenReady: Boolean = player.s()

    override fun A(): Boolean = originalPlayer.A()

    override fun B(): Int = originalPlayer.B()

    override fun C(view: SurfaceView?) = originalPlayer.C(view)

    /**
     * Records that playback is no longer requested, then forwards to the player.
     */
    override fun D() {
        // The field is set before forwarding, so it reads false even if the forwarded call throws.
        playWhenReady = false
        originalPlayer.D()
    }

    override fun E(position: Long) = originalPlayer.E(position)

    override fun F() = originalPlayer.F()

    /**
     * G forwards to U0, not to a method of the same name.
     */
    override fun G(): ExoPlaybackException? = originalPlayer.U0()

    /**
     * Each direct field read in this class (H, S, b0, f0, n0, s0, y) calls j1() first; keep that
     * order when adding another.
     */
    override fun H(): Long {
        originalPlayer.j1()
        return originalPlayer.H
    }

    override fun I(): Long = originalPlayer.I()

    override fun L(): Boolean = originalPlayer.L()

    override fun M(): Int = originalPlayer.M()

    override fun O(): W_2 = originalPlayer.O()

    override fun P(): Boolean = originalPlayer.P()

    override fun Q(): Boolean = originalPlayer.Q()

    override fun S(): k2.c_2 {
        originalPlayer.j1()
        return originalPlayer.o0
    }

    /**
     * Records that playback is requested, then forwards to the player.
     */
    override fun T() {
        // Same order as D: the field is set first, then the call is forwarded.
        playWhenReady = true
        originalPlayer.T()
    }

    override fun U(): Int = originalPlayer.U()

    override fun V(): Int = originalPlayer.V()

    override fun W(value: Int): Boolean = originalPlayer.W(value)

    override fun X(value: Int) = originalPlayer.X(value)

    override fun Y(view: SurfaceView?) = originalPlayer.Y(view)

    override fun Z(): Boolean = originalPlayer.Z()

    override fun a(p0: F_2) = originalPlayer.a(p0)

    override fun a0(): Int = originalPlayer.a0()

    fun setVolume(value: Float) {
        val player = originalPlayer
        player.j1()
        val clampedVolume = u_2.h(value, 0.0f, 1.0f)
        // Nothing is applied or sent when m0 already equals the new value, so repeated calls with
        // the same value notify no one.
        if (player.m0 != clampedVolume) {
            player.m0 = clampedVolume
            // The value passed on is N.f times the volume; for example, f 0.5 and volume 0.8 give
            // 0.4.
            player.a1(1, player.N.f * clampedVolume, 2)
            player.x.e(22, q_2(clampedVolume))
        }
    }

    override fun b0(): Int {
        originalPlayer.j1()
        return originalPlayer.R
    }

    override fun c0(): O_2 = originalPlayer.c0()

    override fun d() = originalPlayer.d()

    /**
     * Returns the E field without the j1() call that the other field reads make.
     */
    override fun d0(): Looper = originalPlayer.E

    override fun e0(p0: I_2) = originalPlayer.e0(p0)

    override fun f0(): Boolean {
        originalPlayer.j1()
        return originalPlayer.S
    }

    override fun h0(): U_2 = originalPlayer.h0()

    override fun i0(): Long = originalPlayer.i0()

    override fun j0() = originalPlayer.j0()

    override fun k(): F_2 = originalPlayer.k()

    override fun k0() = originalPlayer.k0()

    override fun l(): Boolean = originalPlayer.l()

    override fun l0(view: TextureView?) = originalPlayer.l0(view)

    override fun m0() = originalPlayer.m0()

    override fun n(): Long = originalPlayer.n()

    override fun n0(): B_2 {
        originalPlayer.j1()
        return originalPlayer.a0
    }

    /**
     * o forwards to F0 with false as its third argument.
     */
    override fun o(index: Int, position: Long) = originalPlayer.F0(index, position, false)

    override fun p(p0: I_2) = originalPlayer.p(p0)

    override fun p0(p0: U_2) = originalPlayer.p0(p0)

    override fun r0(): Long = originalPlayer.r0()

    override fun s(): Boolean = originalPlayer.s()

    override fun s0(): Long {
        originalPlayer.j1()
        return originalPlayer.G
    }

    override fun setImageOutput(output: ImageOutput?) = originalPlayer.setImageOutput(output)

    override fun t(): y_2? = originalPlayer.t()

    override fun t0(): Boolean = originalPlayer.t0()

    override fun u(value: Boolean) = originalPlayer.u(value)

    override fun v(): Long = originalPlayer.v()

    override fun w(): Int = originalPlayer.w()

    override fun x(view: TextureView?) = originalPlayer.x(view)

    override fun y(): Y_2 {
        originalPlayer.j1()
        return originalPlayer.s0
    }

    override fun z() = originalPlayer.z()
}
