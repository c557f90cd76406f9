package app.ui.settings

/**
 * email is defaulted and declared first, so callers pass userId by name. The effect handler reads
 * email for the support mail.
 */
data class OpenSupportScreen(
    val email: String = "support@app.example",
    val userId: String
) : SettingsEffect
