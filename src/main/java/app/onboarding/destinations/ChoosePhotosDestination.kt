package app.onboarding.destinations

import F0.M0_2
import R8.g_2
import R8.m_2
import T.o_2
import android.os.Bundle
import choosephotos.ChoosePhotosViewModel
import choosephotosui.ChoosePhotosScreens
import com.google.common.util.concurrent.q_2
import createprofile.NavArgumentBuilder
import navargs.UuidNavArgs
import p3.Q_2

object ChoosePhotosDestination : VeltenixHost {
    val routePattern: String = Z7.a_2.k("choose_photos_screen", "/{uuid}")

    // The placeholder, null and empty values are wrapped in %02...%03 markers before being put into the route.
    operator fun invoke(uuid: String): m_2 =
        q_2.h(
            "choose_photos_screen/" + when {
                "{uuid}" == uuid -> "%02def%03" + b6.a_2.w(uuid)
                uuid == null -> "%02null%03"
                uuid.isEmpty() -> "%02%03"
                else -> b6.a_2.w(uuid)
            }
        )

    /**
     * Both overloads build the same route, so navArgs.uuid goes through the same marker rules as a
     * raw string.
     */
    operator fun invoke(navArgs: UuidNavArgs): m_2 = invoke(navArgs.uuid)

    override fun a(): String = routePattern

    override fun c(): List<Any?> = emptyList()

    override fun d(): g_2 = R8.b_2.c

    override fun e(bundle: Bundle?): Any {
        // A null bundle counts as a missing "uuid" and ends in the exception below, so every
        // caller must pass the argument.
        val uuid = if (bundle != null) Q_2.f.a(bundle, "uuid") as String? else null
        if (uuid == null) {
            throw RuntimeException("'uuid' argument is mandatory, but was not present!")
        }
        return UuidNavArgs(uuid)
    }

    override val arguments: List<Any?>
        get() = listOf(d6.e_2.E("uuid", NavArgumentBuilder(1)))

    override fun h(scope: M0_2, composer: o_2) {
        composer.Q(-929858487)
        ChoosePhotosScreens.ChoosePhotosScreen(
            scope.w0(composer).b(ChoosePhotosViewModel::class) as ChoosePhotosViewModel,
            composer,
            0
        )
        composer.p(false)
    }

    /**
     * This is the bare prefix; a() returns routePattern with "/{uuid}" added. The prefix must
     * match the literal that invoke puts at the start of the route.
     */
    override fun i(): String = "choose_photos_screen"
}
