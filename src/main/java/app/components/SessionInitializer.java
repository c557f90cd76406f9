/*
 * Holds what a session start needs and, when asked, schedules that work on the supplied executor.
 * The constructor creates a SessionStore from the context and key. runIfEnabled submits a
 * BooleanStorage task only when at least one dependency is registered and DeviceState reports the
 * device ready.
 */
package app.components;

import android.content.Context;

import app.device.DeviceState;
import app.inject.DependencyProvider;

import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

public final class SessionInitializer implements HandwritingResultCallback, AnalyticsConfig {
    public final Context context;
    public final Set dependencies;
    public final Executor executor;
    public final DependencyProvider listener;
    public final SessionStore store;

    public SessionInitializer(Context context, String key, Set dependencies, DependencyProvider listener, Executor executor) {
        this.store = new SessionStore(context, key, 0);
        this.dependencies = dependencies;
        this.executor = executor;
        this.listener = listener;
        this.context = context;
    }

    public final void runIfEnabled() {
        // An empty dependency set means nothing consumes the session, so it stops before checking
        // device state.
        if(this.dependencies.size() <= 0) {
            Tasks.forResult(null);
            return;
        }
        if(!DeviceState.isReady(this.context)) {
            Tasks.forResult(null);
            return;
        }
        // the actual work runs on the background executor
        BooleanStorage task = new BooleanStorage(this, 1);
        Tasks.call(this.executor, task);
        return;
    }
}
