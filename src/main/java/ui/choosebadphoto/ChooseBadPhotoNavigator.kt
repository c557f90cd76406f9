package ui.choosebadphoto

/**
 * Where the choose-bad-photo screen's effects lead: implemented by
 * app.navigation.bindings.BiometricConsentBinder, which holds the navigator and result recipients.
 */
interface ChooseBadPhotoNavigator
