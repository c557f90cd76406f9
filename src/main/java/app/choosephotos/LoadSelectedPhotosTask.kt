/*
 * Rebuilds the edited profile's good-photo list from the photos currently selected in state. Each
 * selected photo is resolved concurrently in the given scope, either keeping its stored URL or
 * being uploaded, and awaitAll keeps the order of selectedUserPhotos. The state is set to PreParse
 * before this work and to PostParse after updateItem returns.
 */
package app.choosephotos

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class LoadSelectedPhotosTask(
    private val viewModel: ChoosePhotosViewModel,
) {
    suspend fun run(scope: CoroutineScope): Result<Unit> {
        val profile = (viewModel.intention as EditProfile).profile
        val uris = ArrayList<Uri>(profile.goodPhotoUrls.size).apply {
            profile.goodPhotoUrls.forEach { goodPhotoUrl ->
                add(Uri.parse(goodPhotoUrl))
            }
        }
        viewModel.updateState(CyterioStateReduced.PreParse)
        val urls = viewModel.state.value.selectedUserPhotos.map { photo ->
            scope.async {
                PhotoUriResolver(
                    uris = uris,
                    photo = photo,
                    viewModel = viewModel,
                ).resolve()
            }
        }.awaitAll()
        // Photos that resolved to null are dropped, and PostParse is set whether updateItem
        // succeeded or failed.
        return viewModel.veltenixRepository.updateItem(
            profile.id,
            urls.filterNotNull(),
        ).map { }.also {
            viewModel.updateState(CyterioStateReduced.PostParse)
        }
    }
}
