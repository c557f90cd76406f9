package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The light grey behind the debug menu's white section cards. */
val ScreenBackground = Color(0xFFF2F2F7)
