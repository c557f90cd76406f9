/*
 * Packs two unrelated functions behind one function type, chosen by kind at construction. Kind 0,
 * used by rememberPlayer as a lifecycle effect, attaches a PlayerStateObserver to the current
 * owner's lifecycle. It then returns a kind 1 PlayerDisposable that releases the player and
 * removes that observer. Kind 1 passes the incoming r_2 value, a chosen s_2 type, a computed value
 * and the products to r_2.c and returns the result.
 */
package app.player

import androidx.compose.runtime.State as b0_2
import androidx.lifecycle.LifecycleOwner as v_2
import app.paywall.k_2
import dc.r_2
import dc.s_2
import kotlin.NoWhenBranchMatchedException

/**
 * Function shared by several call sites; [kind] selects which one.
 */
class PlayerLambda : (Any?) -> Any? {
    val kind: Int
    val first: Any?
    val second: Any?
    val flag: Boolean

    /**
     * Keeps the lifecycle owner wrapped in State so invoke reads whichever owner is current when
     * the effect runs.
     */
    constructor(lifecycleOwnerState: b0_2<*>, player: ExoPlayerWrapper, flag: Boolean) {
        kind = 0
        first = lifecycleOwnerState
        second = player
        this.flag = flag
    }

    constructor(flag: Boolean, offers: k_2, products: ArrayList<*>) {
        kind = 1
        this.flag = flag
        first = offers
        second = products
    }

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val lifecycle = ((first as b0_2<*>).value as v_2).lifecycle
                val player = second as ExoPlayerWrapper
                val observer = PlayerStateObserver(player, flag)
                lifecycle.addObserver(observer)
                return PlayerDisposable(player, lifecycle, observer, 1)
            }

            else -> {
                val current = p0 as r_2
                val offers = first as k_2
                // Worked cases: with flag false the result is GENERAL whatever the offers say;
                // with flag true, offers.m.c true gives TRIAL and false gives GENERAL.
                val subscriptionType = if (!flag) {
                    s_2.GENERAL
                } else if (offers.m.c) {
                    s_2.TRIAL
                } else {
                    s_2.GENERAL
                }
                val products = second as ArrayList<*>
                val present = when (subscriptionType.ordinal) {
                    0 -> com.google.common.util.concurrent.r_2.E(products, offers.m)
                    1 -> com.google.common.util.concurrent.r_2.F(products, offers.m)
                    else -> throw NoWhenBranchMatchedException()
                }
                return r_2.c(
                    current,
                    subscriptionType,
                    present,
                    products,
                    false,
                    flag,
                    false,
                    66
                )
            }
        }
    }
}
