package choosephotos

/** A one-off effect the choose photos screen carries out (a dialog, a toast, a navigation). */
interface ChoosePhotosEffect

/** Opens the biometric data consent before the photos are checked. */
object OpenBiometricConsent : ChoosePhotosEffect

/** Opens the system photo picker. */
object OpenPhotoPicker : ChoosePhotosEffect

/** Closes the screen (and its activity). */
object CloseScreen : ChoosePhotosEffect
