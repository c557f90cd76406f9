package app.onboarding.destinations

import F0.M0_2
import R8.g_2
import R8.m_2
import T.o_2
import android.os.Bundle
import com.google.common.util.concurrent.q_2
import createprofile.NavArgumentBuilder
import gender.GenderScreens
import genderstate.GenderViewModel
import navargs.UuidNavArgs
import p3.Q_2

object GenderDestination : VeltenixHost {
    val routePattern: String = Z7.a_2.k("gender_screen", "/{uuid}")

    // The placeholder, null and empty values are wrapped in %02...%03 markers before being put into the route.
    operator fun invoke(uuid: String): m_2 =
        q_2.h(
            "gender_screen/" + when {
                "{uuid}" == uuid -> "%02def%03" + b6.a_2.w(uuid)
                uuid == null -> "%02null%03"
                uuid.isEmpty() -> "%02%03"
                else -> b6.a_2.w(uuid)
            }
        )

    /**
     * Same route as invoke(uuid), so both overloads share the marker handling for placeholder and
     * empty values.
     */
    operator fun invoke(navArgs: UuidNavArgs): m_2 = invoke(navArgs.uuid)

    override fun a(): String = routePattern

    override fun c(): List<Any?> = emptyList()

    override fun d(): g_2 = R8.b_2.c

    override fun e(bundle: Bundle?): Any {
        // A missing bundle is handled like a missing key. Both cases throw, because this screen
        // requires "uuid".
        val uuid = if (bundle != null) Q_2.f.a(bundle, "uuid") as String? else null
        if (uuid == null) {
            throw RuntimeException("'uuid' argument is mandatory, but was not present!")
        }
        return UuidNavArgs(uuid)
    }

    override val arguments: List<Any?>
        get() = listOf(d6.e_2.E("uuid", NavArgumentBuilder(3)))

    override fun h(scope: M0_2, composer: o_2) {
        composer.Q(1466905563)
        GenderScreens.GenderScreen(
            scope.w0(composer).b(GenderViewModel::class) as GenderViewModel,
            composer,
            0
        )
        composer.p(false)
    }

    /**
     * Bare prefix without "/{uuid}"; keep it in step with the route literal in invoke and with
     * routePattern.
     */
    override fun i(): String = "gender_screen"
}
