package user.model

/** The settings screen's rows that send a tap event. */
enum class SettingsTap {
    CONTACT_US,
    COPY_USER_ID,
    ERASE_PERSONAL_DATA,
    ERASE_CONFIRM,
    ERASE_CANCEL,
}
