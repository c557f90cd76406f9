package app.navigation.core

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.dialog.DialogResult
import app.navigation2.rememberNavResultRequest
import app.navigation6.Screen
import route.Direction
import route.ScreenStyle
import route.ScreenStyles
import scope.ScreenScope
import text.ProgressText

/**
 * What the dialog screen shows, as the dialog navigators' callers pass it: a title, a message, the
 * confirm and cancel labels with their colours (as Color.value), and a payload handed back with the
 * answer.
 */
class DialogParams(
    val id: String,
    val title: ProgressText,
    val message: ProgressText?,
    val confirmText: ProgressText?,
    val cancelText: ProgressText?,
    val confirmColor: Long?,
    val cancelColor: Long?,
    val payload: Parcelable?,
)

/**
 * The app's dialog screen. It answers its opener with a DialogResult: confirmed by the confirm
 * button, not confirmed by the cancel button or by dismissing it.
 */
object DialogDestination : Screen<String> {
    /** The params of the dialogs opened and not answered yet, by the key in their route. */
    val params = HashMap<String, DialogParams>()

    override val route: String = "dialog_screen/{uuid}"

    override val name: String = "dialog_screen"

    override val arguments: List<NamedNavArgument> = listOf(navArgument("uuid") { type = NavType.StringType })

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val style: ScreenStyle = ScreenStyles.Dialog

    override fun argsFrom(bundle: Bundle?): String = bundle?.getString("uuid").orEmpty()

    /** Keeps [dialog] under [key] and gives the direction that opens it. */
    fun open(key: String, dialog: DialogParams): Direction {
        params[key] = dialog
        return Direction("dialog_screen/" + Uri.encode(key))
    }

    @Composable
    override fun ScreenScope<String>.Content() {
        val key = argsFrom(navBackStackEntry.arguments)
        val dialog = params[key] ?: return
        val request = rememberNavResultRequest(navBackStackEntry, DialogResult::class.java, navController)
        val answer = { confirmed: Boolean ->
            params.remove(key)
            request.navigateBack(DialogResult(dialog.id, confirmed, dialog.payload))
        }
        Surface(shape = MaterialTheme.shapes.large) {
            Column(Modifier.padding(24.dp)) {
                Text(dialog.title.resolve(), style = MaterialTheme.typography.titleLarge)
                dialog.message?.let { Text(it.resolve(), Modifier.padding(top = 16.dp)) }
                Row(Modifier.fillMaxWidth().padding(top = 24.dp), horizontalArrangement = Arrangement.End) {
                    dialog.cancelText?.let { label ->
                        TextButton(onClick = { answer(false) }) { Text(label.resolve(), color = colorOf(dialog.cancelColor)) }
                    }
                    dialog.confirmText?.let { label ->
                        TextButton(onClick = { answer(true) }) { Text(label.resolve(), color = colorOf(dialog.confirmColor)) }
                    }
                }
            }
        }
    }

    @Composable
    private fun colorOf(packed: Long?): Color = packed?.let { Color(it.toULong()) } ?: MaterialTheme.colorScheme.primary
}
