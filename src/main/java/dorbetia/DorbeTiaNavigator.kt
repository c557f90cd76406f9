package dorbetia

/** A screen's navigator, as the screen binder that carries out its events (PaywallNavigationHost) is typed. */
interface DorbeTiaNavigator
