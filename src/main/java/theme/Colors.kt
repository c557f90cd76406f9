package theme

import androidx.compose.ui.graphics.Color

/** A colour as the packed Long that Color holds, for callers that pass colours unboxed. */
private fun packed(argb: Long): Long = Color(argb).value.toLong()

/** Colours of menus, dialogs and photo hints. */
object MenuColors {
    val PrimaryText = Color(0xFF1B1B1F)
    val RedError = Color(0xFFD32F2F)
    val MutedRed = Color(0xFFB85450)
    val LightRed = Color(0xFFE57373)
    val overlay = Color(0xFF000000)
    val failOverlay = Color(0xFFD32F2F)
    val accent = Color(0xFF6C4DFF)
    val progressColor = Color(0xFF6C4DFF)
    val completeColor = Color(0xFF2E7D32)

    @JvmField
    val primary: Long = packed(0xFF6C4DFF)

    @JvmField
    val highlight: Long = packed(0xFFD32F2F)

    @JvmField
    val base: Long = packed(0xFF1B1B1F)
}

/** Colours of the app's screens: titles, body text, cards, progress and buttons. */
object AppColors {
    val TitleText = Color(0xFF1B1B1F)
    val BodyText = Color(0xFF6B6B76)
    val buttonContent = Color(0xFFFFFFFF)
    val buttonContentDisabled = Color(0x99FFFFFF)

    val titleText: Long = packed(0xFF1B1B1F)
    val bodyText: Long = packed(0xFF6B6B76)
    val cardBackground: Long = packed(0xFFF4F4F6)
    val thumbnailBackground: Long = packed(0xFFE6E6EA)
    val progressColor: Long = packed(0xFF6C4DFF)
    val progressTrackColor: Long = packed(0xFFE6E6EA)
    val buttonSpinnerColor: Long = packed(0xFFFFFFFF)
}

/** Theme colours of the full-screen pages. */
object ThemeColors {
    val accent: Long = packed(0xFF6C4DFF)
    val surface: Long = packed(0xFFF4F4F6)
    val foreground: Long = packed(0xFF1B1B1F)
    val trackOff: Long = packed(0xFFD0D0D6)
}

/** Text and accent colours of the consent and paywall pages. */
object Palette {
    val accent: Long = packed(0xFF6C4DFF)
    val textPrimary: Long = packed(0xFF1B1B1F)
    val textSecondary: Long = packed(0xFF6B6B76)
}
