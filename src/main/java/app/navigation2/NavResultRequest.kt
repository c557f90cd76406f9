package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Given to a screen that was opened for a result: sets the result on the entry below it and goes
 * back.
 */
class NavResultRequest(
    val navController: NavController,
    val navBackStackEntry: NavBackStackEntry,
    val resultType: Class<*>,
) {
    /**
     * Sets [result] for the previous screen and navigates back to it.
     */
    fun deliver(result: Any?) {
        navigateBack(result)
    }

    fun navigateBack(result: Any?) {
        setResult(result)
        navigateBack()
    }

    /**
     * Stores [result] in the previous entry's SavedStateHandle; it is read when that entry
     * resumes.
     */
    fun setResult(result: Any?) {
        val handle = navController.previousBackStackEntry?.savedStateHandle ?: return
        handle[canceledKey(resultType)] = false
        handle[resultKey(resultType)] = result
    }

    fun navigateBack() {
        navController.navigateUp()
    }
}

@Composable
fun rememberNavResultRequest(
    navBackStackEntry: NavBackStackEntry,
    resultType: Class<*>,
    navController: NavController,
): NavResultRequest = remember(navBackStackEntry, resultType, navController) {
    NavResultRequest(navController, navBackStackEntry, resultType)
}

/**
 * The same, for callers that drive the composer by hand.
 */
fun rememberNavResultRequest(
    navBackStackEntry: NavBackStackEntry,
    resultType: Class<*>,
    navController: NavController,
    composer: Composer,
): NavResultRequest {
    val remembered = composer.rememberedValue() as? NavResultRequest
    if (remembered != null && remembered.navBackStackEntry === navBackStackEntry &&
        remembered.resultType == resultType && remembered.navController === navController
    ) {
        return remembered
    }
    return NavResultRequest(navController, navBackStackEntry, resultType).also { composer.updateRememberedValue(it) }
}
