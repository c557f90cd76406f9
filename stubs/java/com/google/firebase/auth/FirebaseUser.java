// Stands in for FirebaseUser of Firebase Authentication (com.google.firebase:firebase-auth, not
// served here): an anonymous user signed in on the device by the FirebaseAuth stand-in.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class FirebaseUser {

    /** How long an ID token lasts, as Firebase's do: one hour. */
    static final long TOKEN_LIFETIME_SECONDS = 3600;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String UID_CHARS =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final FirebaseAuth auth;
    private final String uid;
    private GetTokenResult token;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
        this.token = newToken();
    }

    /** A 28-character id like Firebase's uids. */
    static String newUid() {
        StringBuilder builder = new StringBuilder(28);
        for (int i = 0; i < 28; i++) {
            builder.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
        }
        return builder.toString();
    }

    public String getUid() {
        return uid;
    }

    /**
     * The current token, or a new one when forceRefresh is set or the current one has expired; a
     * new token is told to the ID token listeners.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        boolean refreshed = false;
        GetTokenResult result;
        synchronized (this) {
            if (forceRefresh || token.getExpirationTimestamp() <= System.currentTimeMillis() / 1000) {
                token = newToken();
                refreshed = true;
            }
            result = token;
        }
        if (refreshed) {
            auth.notifyIdTokenListeners();
        }
        return Tasks.forResult(result);
    }

    /**
     * An unsigned JWT ("alg": "none"): base64url header and claims, and an empty signature. The
     * claims name the user (sub, user_id), the times (iat, exp, in seconds), a random token id (jti,
     * so that each token differs) and the provider (anonymous).
     */
    private GetTokenResult newToken() {
        long issuedAt = System.currentTimeMillis() / 1000;
        long expiresAt = issuedAt + TOKEN_LIFETIME_SECONDS;
        String header = "{\"alg\":\"none\",\"typ\":\"JWT\"}";
        String claims = "{\"sub\":\"" + uid + "\",\"user_id\":\"" + uid + "\",\"iat\":" + issuedAt
            + ",\"exp\":" + expiresAt + ",\"jti\":\"" + newUid()
            + "\",\"firebase\":{\"sign_in_provider\":\"anonymous\"}}";
        String jwt = encode(header) + "." + encode(claims) + ".";
        return new GetTokenResult(jwt, expiresAt);
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
            Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
