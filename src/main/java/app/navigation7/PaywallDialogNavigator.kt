package app.navigation7

/** A screen's navigator, as the screen binder that carries out its events (ActivityPaywallRouter) is typed. */
interface PaywallDialogNavigator
