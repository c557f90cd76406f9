// Stands in for FirebaseAuth of Firebase Authentication (com.google.firebase:firebase-auth, which
// the registry does not serve). It signs in anonymously on the device, with no server: the user
// gets a random uid and an unsigned ID token (see FirebaseUser) that a local backend can read.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    /** Told whenever the signed-in user or their ID token changes. */
    public interface IdTokenListener {
        void onIdTokenChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    // The app's compiled code reads the listener lists under these names (auth.AuthListenerTask):
    // b holds the ID token listeners, c the internal ID token listeners and d the auth state
    // listeners. Only b is filled here.
    public final CopyOnWriteArrayList<IdTokenListener> b = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Object> c = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Object> d = new CopyOnWriteArrayList<>();

    private volatile FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Adds the listener and tells it the current state at once. */
    public void addIdTokenListener(IdTokenListener listener) {
        b.add(listener);
        listener.onIdTokenChanged(this);
    }

    /** Keeps the user already signed in; else makes a new anonymous one. */
    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user;
        boolean signedIn = false;
        synchronized (this) {
            user = currentUser;
            if (user == null) {
                user = new FirebaseUser(this, FirebaseUser.newUid());
                currentUser = user;
                signedIn = true;
            }
        }
        if (signedIn) {
            notifyIdTokenListeners();
        }
        return Tasks.forResult(new AuthResult(user));
    }

    /** Forgets the signed-in user. */
    public void signOut() {
        synchronized (this) {
            currentUser = null;
        }
        notifyIdTokenListeners();
    }

    void notifyIdTokenListeners() {
        for (IdTokenListener listener : b) {
            listener.onIdTokenChanged(this);
        }
    }
}
