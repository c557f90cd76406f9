package debugmenu

import F0.M0_2
import R8.g_2
import R8.m_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.ui.helpers2.navHostContent
import builders.NavArgumentBuilder
import com.google.common.util.concurrent.q_2
import app.util.e_2
import editconfig.EditConfigViewModel
import navargs.ValuesKt
import p3.Q_2

object DebugMenuEditConfigDestination : DebugMenuDestination {
    /**
     * The {uuid} segment must match the argument name that e reads and getArguments declares.
     */
    @JvmField
    val ROUTE_PATTERN = "debug_menu_edit_config_screen/{uuid}"

    // The placeholder itself, null and empty values are written with marker prefixes
    operator fun invoke(uuid: String): m_2 =
        q_2.h(
            "debug_menu_edit_config_screen/" + when {
                "{uuid}" == uuid -> "%02def%03" + b6.a_2.w(uuid)
                uuid == null -> "%02null%03"
                uuid.isEmpty() -> "%02%03"
                else -> b6.a_2.w(uuid)
            },
        )

    /**
     * Rebuilds the route from parsed arguments, so the uuid returned by e can be turned back into
     * the same route.
     */
    operator fun invoke(navArgs: ValuesKt): m_2 =
        invoke(navArgs.uuid)

    override fun a(): String = ROUTE_PATTERN

    override fun c(): List<Nothing> = emptyList()

    override fun d(): g_2 = R8.b_2.c

    /**
     * A missing bundle or a missing uuid key throws, because the screen has nothing to edit
     * without it.
     */
    override fun e(bundle: Bundle?): Any {
        val uuid = if (bundle != null) Q_2.f.a(bundle, "uuid") as String? else null
        if (uuid == null) {
            throw RuntimeException("'uuid' argument is mandatory, but was not present!")
        }
        return ValuesKt(uuid)
    }

    override fun getArguments() = listOf(
        e_2.E("uuid", NavArgumentBuilder(26)),
    )

    @Composable
    override fun M0_2.h() {
        navHostContent(w0().b(EditConfigViewModel::class) as EditConfigViewModel)
    }

    override fun i(): String = "debug_menu_edit_config_screen"
}
