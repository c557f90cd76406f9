package app.nav

/**
 * The navigator the create profile screen's effects are carried out with; the router that
 * implements it also shows its dialogs.
 */
interface AppNavigator
