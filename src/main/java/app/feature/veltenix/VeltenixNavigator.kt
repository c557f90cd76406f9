package app.feature.veltenix

/** A screen's navigator, as the screen binder that carries out its events (PaywallDestinationBinder) is typed. */
interface VeltenixNavigator
