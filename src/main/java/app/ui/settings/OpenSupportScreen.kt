package app.ui.settings

/**
 * email is defaulted and declared first, so callers pass userId by name. Though private, email
 * still counts in equals and copy.
 */
data class OpenSupportScreen(
    private val email: String = "support@app.example",
    val userId: String
) : SettingsEffect
