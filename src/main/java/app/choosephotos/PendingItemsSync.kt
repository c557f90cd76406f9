/*
 * Finishes the photo step. It reads the view model's selected photos, builds a Profile from the
 * query intention, and sends the next effect. Only photos whose source is a PhotoSource count, and
 * their URIs form the upload list. The intention is read once and drives both when blocks, so the
 * three intention kinds have to stay matched in both.
 */
package app.choosephotos

import user.model.Profile

private class PendingItemsSync(
    private val viewModel: ChoosePhotosViewModel
) {
    suspend operator fun invoke() {
        val photos = viewModel.stateFlow.value.selectedUserPhotos
        val selectedPhotos = photos.filter { it.source is PhotoSource }
            .map { it.uri }

        val intention = viewModel.intention
        val profile: Profile = when (intention) {
            // These two intentions get a Profile that carries only the photo count. For example,
            // three picked photos give Profile(null, null, 3, null).
            NoQuery, is DetailsQueryBlock -> Profile(null, null, selectedPhotos.size, null)
            is ProductsQueryBlock -> intention.query.id.findSortedIndex(viewModel.veltenixRepository)
        }
        viewModel.eventHelper.setProfile(profile)
        when (intention) {
            NoQuery -> {
                viewModel.sendEffect(
                    ShowUploads(uris = selectedPhotos)
                )
            }
            is ProductsQueryBlock -> {
                // The profile fetch runs after setProfile. On success, findSortedIndex is computed
                // again and handed to updateProfile before NavigateToProductsById is sent. On
                // failure, handleError runs first and then CloseWithError is sent.
                val result = viewModel.fetchProfile()
                result.fold(
                    onSuccess = {
                        viewModel.eventHelper.updateProfile(intention.query.id.findSortedIndex(viewModel.veltenixRepository))
                        viewModel.sendEffect(NavigateToProductsById)
                    },
                    onFailure = {
                        viewModel.handleError(it)
                        viewModel.sendEffect(CloseWithError)
                    }
                )
            }

            is DetailsQueryBlock -> {
                viewModel.sendEffect(
                    ShowPendingUploads(viewModel, selectedPhotos)
                )
            }
        }

    }
}
