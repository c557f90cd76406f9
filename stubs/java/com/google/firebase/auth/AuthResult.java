// Stands in for AuthResult of Firebase Authentication (com.google.firebase:firebase-auth, not
// served here): the outcome of a sign-in by the FirebaseAuth stand-in.
package com.google.firebase.auth;

public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
