package app.debugmenu.ui;

/**
 * The entry point of the debug menu's activity in the DI graph: the activity component
 * (app.di.FlagsComponent) implements it, and the activity's injector reaches the component
 * through it. The activity has no injected members.
 */
public interface DebugMenuEntryPoint {
}
