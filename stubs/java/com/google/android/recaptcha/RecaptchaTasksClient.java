// Stands in for RecaptchaTasksClient of the reCAPTCHA Enterprise SDK
// (com.google.android.recaptcha:recaptcha, not served here): the client that the Recaptcha stand-in
// gives for a site key. The app only keeps it (no file runs a reCAPTCHA action), so it has no members.
package com.google.android.recaptcha;

public final class RecaptchaTasksClient {

    RecaptchaTasksClient() {
    }
}
