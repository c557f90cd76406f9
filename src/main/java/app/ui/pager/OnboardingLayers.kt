/*
 * Draws an onboarding page in two layers: BackgroundLayout stacks the page's two images, and
 * OnboardingForeground2 draws the controls on top of them. Each image arrives as a resource URI
 * string, and its drawable id is read from the URI's last path segment. The foreground looks up
 * the page at selectedPageIndex and that page's subpage at currentSubpageIndex, so both indexes
 * must be in range. No tap is handled here: each one goes out through onAction as an
 * OnboardingLayoutAction.
 */
package app.ui.pager

import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import text.ProgressText

private fun drawableId(uri: String): Int? = Uri.parse(uri).lastPathSegment?.toIntOrNull()

/** The page's images: the not-recommended one fills the screen, the recommended one lies over it. */
@Composable
fun BackgroundLayout(
    recommendedImageUrl: String,
    notRecommendedImageUrl: String,
) {
    // A Box draws its children in order, so the first image lies at the bottom.
    Box(modifier = Modifier.fillMaxSize()) {
        // The not-recommended image is cropped, so it covers the whole screen.
        drawableId(notRecommendedImageUrl)?.let {
            Image(painterResource(it), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        // Drawn second, the recommended image lies on top. Fit keeps its whole frame visible, and
        // the background shows around it.
        drawableId(recommendedImageUrl)?.let {
            Image(painterResource(it), null, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
        }
    }
}

/**
 * The controls over the images: close, the page title, which page and subpage is shown, the
 * slider's progress, and the primary and secondary buttons. Without a primary text the button
 * shows the subpage's own label.
 */
@Composable
fun OnboardingForeground2(
    selectedPageIndex: Int,
    isSliderTooltipVisible: Boolean,
    currentSubpageIndex: Int,
    subpagesCount: Int,
    pages: List<OnboardingPage>,
    animatedSubpageTransitionProgress: Animatable<Float, AnimationVector1D>,
    primaryActionText: ProgressText?,
    secondaryActionText: ProgressText?,
    onAction: (OnboardingLayoutAction) -> Unit,
) {
    // An index outside pages throws here rather than showing an empty page.
    val page = pages[selectedPageIndex]
    Box(modifier = Modifier.fillMaxSize()) {
        TextButton(
            onClick = { onAction(OnboardingLayoutAction.OnCloseClicked) },
            modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
        ) { Text("✕") }

        Column(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(page.title.resolve())
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // There is one dot per page. The selected page's dot is fully opaque, and the
                // others are drawn at 40%.
                pages.indices.forEach { index ->
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .alpha(if (index == selectedPageIndex) 1f else 0.4f),
                    ) { Text("•") }
                }
            }
            // A single subpage has nothing to step through, so no bar is shown.
            if (subpagesCount > 1) {
                // The animation's value adds a fraction to the whole subpage index. Subpage 1 of 4
                // with the animation at 0.5 gives 1.5 / 4 = 0.375.
                LinearProgressIndicator(
                    progress = { (currentSubpageIndex + animatedSubpageTransitionProgress.value) / subpagesCount },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            Button(
                onClick = { onAction(OnboardingLayoutAction.OnPrimaryClicked) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Without a primary text, the current subpage's next-label is shown, so
                // currentSubpageIndex must also be in range of page.subpages.
                Text((primaryActionText ?: page.subpages[currentSubpageIndex].actionNextTextRes).resolve())
            }
            // The secondary button exists only while a text is given for it.
            if (secondaryActionText != null) {
                TextButton(onClick = { onAction(OnboardingLayoutAction.OnSecondaryClicked) }) {
                    Text(secondaryActionText.resolve())
                }
            }
        }
    }
}
