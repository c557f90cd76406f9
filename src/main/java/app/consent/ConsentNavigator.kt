package app.consent

/**
 * What the consent screen gets from its dependencies to return its result; the binding for the
 * biometric_consent_screen route (ResultNavigatorHolder) implements it.
 */
interface ConsentNavigator

/** The same interface under the name ResultNavigatorHolder gives it. */
typealias ConsentResultHandler = ConsentNavigator
