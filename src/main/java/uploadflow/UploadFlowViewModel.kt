package uploadflow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.config.PlacementConfigSource
import billing.subscription.SubscriptionRepository

/**
 * The view model of the bad-photo upload flow (choose faces, paywall, reshoots), as the graph
 * builds it (id 5). Its screens' actions (onAction) join with their state classes
 * (app.uploadflow.state), which are not written yet.
 */
class UploadFlowViewModel(
    val savedStateHandle: SavedStateHandle,
    val subscriptionRepository: SubscriptionRepository,
    val placementConfigSource: PlacementConfigSource,
    val analytics: Analytics,
) : ViewModel()
