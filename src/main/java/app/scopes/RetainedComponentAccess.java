package app.scopes;

/**
 * Entry point through which an activity reaches its retained component.
 */
public interface RetainedComponentAccess {
}
