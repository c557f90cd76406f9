package app.debugmenu.ui

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The button at the end of a debug menu row (CRASH, Clear, Consume, Open G Play): title is its
 * label, onLoginTapped runs on a tap.
 */
@Composable
fun DebugActionButton(title: String, onLoginTapped: () -> Unit) {
    Button(onClick = onLoginTapped) {
        Text(text = title)
    }
}
