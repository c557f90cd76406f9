/*
 * Coroutine context element supplying a bias, keyed by default under BiasContextKey.INSTANCE.
 */
package ui.alignment;

import kotlin.coroutines.CoroutineContext;

public interface BiasContextElement extends CoroutineContext.Element {
    float bias();

    @Override
    default CoroutineContext.Key getKey() {
        return BiasContextKey.INSTANCE;
    }
}
