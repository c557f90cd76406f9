package app.generated;

/**
 * Marks a class that is a generated component of the app's DI graph.
 */
public interface GeneratedComponent {
}
