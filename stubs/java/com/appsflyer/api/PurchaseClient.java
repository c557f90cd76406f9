// Stands in for PurchaseClient of the AppsFlyer purchase connector (com.appsflyer:purchase-connector,
// which the registry does not serve). It keeps what the builder was given and whether it was told
// to observe transactions; it sends nothing anywhere.
package com.appsflyer.api;

import android.content.Context;

import java.util.List;
import java.util.Map;

public final class PurchaseClient {

    /** Gives the extra parameters to report with new in-app purchase events. */
    public interface InAppPurchaseEventDataSource {
        Map<String, Object> onNewEvent(List<?> purchaseEvents);
    }

    /** Gives the extra parameters to report with new subscription purchase events. */
    public interface SubscriptionPurchaseEventDataSource {
        Map<String, Object> onNewEvent(List<?> purchaseEvents);
    }

    public static final class Builder {
        private final Context context;
        private final Store store;
        private boolean logSubscriptions;
        private boolean autoLogInApps;
        private boolean sandbox;
        private InAppPurchaseEventDataSource inAppDataSource;
        private SubscriptionPurchaseEventDataSource subscriptionDataSource;

        public Builder(Context context, Store store) {
            this.context = context;
            this.store = store;
        }

        public Builder logSubscriptions(boolean logSubscriptions) {
            this.logSubscriptions = logSubscriptions;
            return this;
        }

        public Builder autoLogInApps(boolean autoLogInApps) {
            this.autoLogInApps = autoLogInApps;
            return this;
        }

        public Builder setSandbox(boolean sandbox) {
            this.sandbox = sandbox;
            return this;
        }

        public Builder setInAppPurchaseEventDataSource(InAppPurchaseEventDataSource dataSource) {
            this.inAppDataSource = dataSource;
            return this;
        }

        public Builder setSubscriptionPurchaseEventDataSource(SubscriptionPurchaseEventDataSource dataSource) {
            this.subscriptionDataSource = dataSource;
            return this;
        }

        public PurchaseClient build() {
            return new PurchaseClient(this);
        }
    }

    final Context context;
    final Store store;
    final boolean logSubscriptions;
    final boolean autoLogInApps;
    final boolean sandbox;
    final InAppPurchaseEventDataSource inAppDataSource;
    final SubscriptionPurchaseEventDataSource subscriptionDataSource;
    volatile boolean observing;

    private PurchaseClient(Builder builder) {
        context = builder.context;
        store = builder.store;
        logSubscriptions = builder.logSubscriptions;
        autoLogInApps = builder.autoLogInApps;
        sandbox = builder.sandbox;
        inAppDataSource = builder.inAppDataSource;
        subscriptionDataSource = builder.subscriptionDataSource;
    }

    public void startObservingTransactions() {
        observing = true;
    }
}
