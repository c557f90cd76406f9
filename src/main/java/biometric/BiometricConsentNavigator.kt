package biometric

/**
 * What a photo-picking screen's binding (BiometricDialogRouter) is, so the screen can open the
 * biometric consent screen (biometric_consent_screen) through its destinationsNavigator before
 * photos are picked.
 */
interface BiometricConsentNavigator
