package app.generated;

/**
 * Marks a class that is a generated component of the app's DI graph: Hilt's EntryPoints casts such
 * a component to the entry point asked for.
 */
public interface GeneratedComponent extends dagger.hilt.internal.GeneratedComponent {
}
