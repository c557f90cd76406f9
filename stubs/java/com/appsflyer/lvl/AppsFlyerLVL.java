// Stands in for AppsFlyer's optional licence-verification module (com.appsflyer:lvl, which the
// registry does not serve at the SDK's versions): the SDK asks it for a Play licence check when it
// starts. Like a licence server that can't be had, it always refuses: every check ends in
// onLvlFailure, and nothing is ever reported as licensed.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licence service"));
    }
}
