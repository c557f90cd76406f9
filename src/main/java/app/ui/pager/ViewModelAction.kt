package app.ui.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import onboarding.model.OnboardingAction

/** The view model's action handler, kept across recompositions. */
@Composable
fun rememberViewModelAction(viewModel: OnboardingViewModel): (OnboardingAction) -> Unit =
    remember(viewModel) { { action: OnboardingAction -> viewModel.onActionTriggered(action) } }
