package subscriptionstate

import billing.subscription.SubscriptionRepository

/** The subscription the user properties read (tag 34); the graph sets its repository. */
class SubscriptionStateSource {
    lateinit var repository: SubscriptionRepository
}
