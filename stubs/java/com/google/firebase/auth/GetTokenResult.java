// Stands in for GetTokenResult of Firebase Authentication (com.google.firebase:firebase-auth, not
// served here): an ID token made by the FirebaseUser stand-in, with its expiry in seconds.
package com.google.firebase.auth;

public class GetTokenResult {

    private final String token;
    private final long expirationTimestamp;

    GetTokenResult(String token, long expirationTimestamp) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
    }

    public String getToken() {
        return token;
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }
}
