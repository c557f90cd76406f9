package app.onboarding.destinations

import F0.M0_2
import R8.g_2
import R8.m_2
import T.o_2
import android.os.Bundle
import com.google.common.util.concurrent.q_2
import createprofile.CreateProfileViewModel
import createprofile.NavArgumentBuilder
import navargs.UuidNavArgs
import p3.Q_2
import profileui.ProfileScreens

object CreateProfileDestination : VeltenixHost {
    val routePattern: String = Z7.a_2.k("create_profile_screen", "/{uuid}")

    // The placeholder, null and empty values are wrapped in %02...%03 markers before being put into the route.
    operator fun invoke(uuid: String): m_2 =
        q_2.h(
            "create_profile_screen/" + when {
                "{uuid}" == uuid -> "%02def%03" + b6.a_2.w(uuid)
                uuid == null -> "%02null%03"
                uuid.isEmpty() -> "%02%03"
                else -> b6.a_2.w(uuid)
            }
        )

    /**
     * Delegates to the String overload, so a UuidNavArgs and its uuid text always give the same
     * route.
     */
    operator fun invoke(navArgs: UuidNavArgs): m_2 = invoke(navArgs.uuid)

    override fun a(): String = routePattern

    override fun c(): List<Any?> = emptyList()

    override fun d(): g_2 = R8.b_2.c

    override fun e(bundle: Bundle?): Any {
        // A null bundle and a bundle without a "uuid" string both lead to the exception below.
        // This screen cannot open without that argument.
        val uuid = if (bundle != null) Q_2.f.a(bundle, "uuid") as String? else null
        if (uuid == null) {
            throw RuntimeException("'uuid' argument is mandatory, but was not present!")
        }
        return UuidNavArgs(uuid)
    }

    override val arguments: List<Any?>
        get() = listOf(d6.e_2.E("uuid", NavArgumentBuilder(2)))

    override fun h(scope: M0_2, composer: o_2) {
        composer.Q(633609265)
        ProfileScreens.CreateProfileScreen(
            scope.w0(composer).b(CreateProfileViewModel::class) as CreateProfileViewModel,
            composer,
            0
        )
        composer.p(false)
    }

    /**
     * Bare prefix only. It must stay equal to the literal at the start of the route that invoke
     * builds and to the first part of routePattern.
     */
    override fun i(): String = "create_profile_screen"
}
