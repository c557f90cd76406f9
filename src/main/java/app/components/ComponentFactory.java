/*
 * Builds one component per factory from a dependency container, with the captured kind choosing
 * what to build and the captured key passed along. Kind 0 assembles a SessionInitializer from the
 * container's Context, the FirebaseApp persistence key, the set of SessionConsumer instances, a
 * MetadataPublisher provider and an Executor looked up by the key. Kinds 1 and 2 and every other
 * value hand off to registrar helpers. Every branch casts the container to ScopedContainer.
 */
package app.components;

import android.content.Context;

import app.di.Container;
import app.di.InstanceFactory;
import app.di.QualifiedKey;
import app.di.ScopedContainer;
import app.metadata.MetadataPublisher;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class ComponentFactory implements InstanceFactory {
    public final int kind;
    public final QualifiedKey registrar;

    public ComponentFactory(QualifiedKey registrar, int kind) {
        this.kind = kind;
        this.registrar = registrar;
    }

    @Override
    public final Object create(Container container) {
        // kind selects which registered component this factory builds
        switch (this.kind) {
            // Any kind outside 0, 1 and 2 lands here, so a kind of 7 builds through
            // RemoteConfigRegistrar.
            default:
                return RemoteConfigRegistrar.a(this.registrar, (ScopedContainer)container);
            case 2:
                return FirebaseMessagingRegistrar.a(this.registrar, (ScopedContainer)container);
            case 1:
                return FirebasePerfRegistrar.b(this.registrar, (ScopedContainer)container);
            case 0:
                break;
        }
        return new SessionInitializer(
            (Context)((ScopedContainer)container).get(Context.class),
            ((FirebaseApp)((ScopedContainer)container).get(FirebaseApp.class)).getPersistenceKey(),
            ((ScopedContainer)container).setOf(QualifiedKey.of(SessionConsumer.class)),
            ((ScopedContainer)container).getProvider(MetadataPublisher.class),
            (Executor)((ScopedContainer)container).getQualified(this.registrar)
        );
    }
}
