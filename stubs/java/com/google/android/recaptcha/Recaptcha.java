// Stands in for Recaptcha of the reCAPTCHA Enterprise SDK (com.google.android.recaptcha:recaptcha,
// which the registry does not serve): it gives a client for a site key at once, with no server.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {

    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return Tasks.forResult(new RecaptchaTasksClient());
    }
}
