// Stand-in for the Play Store's in-app review (test only): under Robolectric there is no Play Store
// to bind to, so ReviewManagerFactory.create(context) hands out Play review's own FakeReviewManager
// (ShadowReviewManagerFactory, named in robolectric.properties). It answers a review request at once
// and its review flow ends without showing anything or telling the app the outcome, as the store's
// review sheet tells the app nothing either.
package backend

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(ReviewManagerFactory::class)
class ShadowReviewManagerFactory {
    companion object {
        @JvmStatic
        @Implementation
        fun create(context: Context): ReviewManager = FakeReviewManager(context)
    }
}
