/*
 * Supplies one of four values held by a t_2 instance, chosen by the index fixed at construction,
 * so a given ServiceProvider always returns the same slot. Index 0 yields a as a FirebaseApp and 1
 * yields b as a TaskCallback. Index 2 yields c, and every other index, negative ones included,
 * yields d, both as ItemsContinuation.
 */
package firebase.providers;

import items.ItemsContinuation;

import tasks.TaskCallback;

import inject.Provider;

import app.dispatch.AppHelpersKt;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.t_2;

public final class ServiceProvider implements Provider {
    public final int index;
    public final t_2 source;

    public ServiceProvider(t_2 source, int i) {
        this.index = i;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:

                // Each case casts before calling requireProvidesNotNull, so a field of another
                // type fails here with ClassCastException.
                Object source = this.source.a;
                FirebaseApp firebaseApp = (FirebaseApp) source;
                AppHelpersKt.requireProvidesNotNull(firebaseApp);
                return firebaseApp;
            case 1:

                source = this.source.b;
                TaskCallback taskCallback = (TaskCallback) source;
                AppHelpersKt.requireProvidesNotNull(taskCallback);
                return taskCallback;
            case 2:

                source = this.source.c;
                ItemsContinuation continuation = (ItemsContinuation) source;
                AppHelpersKt.requireProvidesNotNull(continuation);
                return continuation;
            default:

                source = this.source.d;
                ItemsContinuation itemsContinuation = (ItemsContinuation) source;
                AppHelpersKt.requireProvidesNotNull(itemsContinuation);
                return itemsContinuation;
        }
    }
}
