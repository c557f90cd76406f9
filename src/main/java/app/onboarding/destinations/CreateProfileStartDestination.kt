package app.onboarding.destinations

import F0.M0_2
import R8.g_2
import R8.n_2
import T.o_2
import android.os.Bundle
import createprofilestart.CreateProfileStartScreens

object CreateProfileStartDestination : VeltenixHost, n_2 {
    /**
     * This route has no argument segment, so a() and i() return the same string.
     */
    override fun a(): String = "create_profile_start_destination"

    override fun c(): List<Any?> = emptyList()

    override fun d(): g_2 = R8.b_2.c

    /**
     * Takes no arguments: any bundle, including null, gives Unit and never throws.
     */
    override fun e(bundle: Bundle?): Any = Unit

    override val arguments: List<Any?>
        get() = emptyList()

    override fun h(scope: M0_2, composer: o_2) {
        composer.Q(-1583781519)
        CreateProfileStartScreens.CreateProfileStartScreen(0, composer)
        composer.p(false)
    }

    override fun i(): String = "create_profile_start_destination"
}
