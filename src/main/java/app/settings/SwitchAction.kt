/*
 * Runs one of several small actions chosen by an integer type code, casting the stored receiver
 * and param to what that branch expects. Some branches unregister a preference listener or hand a
 * value to a callback and return Unit. Others build a navigation or Uri2 object and return it. The
 * caller must pair each code with a receiver and param of the classes that branch casts to.
 */
package app.settings

import android.content.SharedPreferences
import android.net.Uri
import app.choosephotos.ChoosePhotosParams
import app.choosephotos.ChoosePhotosViewModel
import app.core.models.Veltenix
import app.core.models.UploadedPhotoInfo
import app.events.ItemEvent
import app.feature.veltenix.CreateProfileAndStartVeltenix
import app.list.ListChange
import app.net.Uri2
import app.properties.PropertyOperation
import app.properties.PropertyResult
import app.values.ValueChange
import choosephotos.OpenGenderSelectionScreen
import navigation3.OpenPickGoodPhotosScreen
import ui.choosebadphoto.ChooseBadPhotoViewModel

class SwitchAction(
    private val type: Int,
    private val receiver: Any,
    private val param: Any,
) : () -> Any {
    override operator fun invoke(): Any {
        // Codes 0 through 8 pick fixed branches; any other code, negative ones included, falls to
        // the Veltenix callback branch.
        return when (type) {
            0 -> {
                (receiver as VeltenixHost)
                // The cast above smart-casts receiver, so its preferences are read directly.
                val sharedPreferences = receiver.preferences
                val listener = param as SharedPreferences.OnSharedPreferenceChangeListener
                sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
            }
            // The list is wrapped in a ListChange before the callback sees it.
            1 -> {
                (receiver as Function1<ListChange<Veltenix>, Unit>)
                    .invoke(ListChange(param as List<Veltenix>))
            }
            2 -> {
                val listener = param as SharedPreferences.OnSharedPreferenceChangeListener
                (receiver as SharedPreferences).unregisterOnSharedPreferenceChangeListener(listener)
            }
            // Only the wrapped value reaches the callback, which accepts null.
            3 -> {
                param as ValueChange<Int>
                receiver as Function1<Int?, Unit>
                receiver.invoke(param.value)
            }
            4 -> {
                param as PropertyResult<*, *, *>
                val propertyOperation = receiver as PropertyOperation
                // When the receiver equals lastValue nothing changes; otherwise every equal entry
                // leaves operations and the disposable, if present, is disposed.
                if (propertyOperation != param.lastValue) {
                    param.operations.removeAll { it == propertyOperation }
                    param.disposable?.dispose()
                }
                // The if has no else, so Unit is given as this branch's result.
                Unit
            }
            5 -> {

                val rvHost = receiver as Function1<ItemEvent<out Any>, Unit>

                val rvHost1 = param as ItemEvent<out Any>
                val callback = rvHost
                callback.invoke(rvHost1)
            }
            6 -> {
                val uncompletedPhotos = param as ArrayList<*>

                val gender = receiver as UploadedPhotoInfo
                OpenPickGoodPhotosScreen(gender, uncompletedPhotos)
            }
            7 -> {
                param as ChooseBadPhotoViewModel

                receiver as Uri
                val isEnabled = param.inputParams.isEnabled
                // Builds and returns a Uri2 from the view model's enabled flag and the receiver
                // Uri.
                Uri2(isEnabled, receiver)
            }
            8 -> {
                val vm = receiver as ChoosePhotosViewModel

                val uncompletedPhotos = param as List<Uri>

                // The intention must be ChoosePhotosParams; its bad-photo info and selected faces
                // carry over unchanged.
                val copyCtor_inputParams = vm.intention as ChoosePhotosParams
                // The new ArrayList copies the given list, so later changes to the caller's list
                // do not reach the intention.
                val goodPhotoUris: ArrayList<Uri> = ArrayList(uncompletedPhotos)
                val uploadedBadPhotoInfo = copyCtor_inputParams.uploadedBadPhotoInfo
                val selectedFaces = copyCtor_inputParams.selectedFaces
                val intention = CreateProfileAndStartVeltenix(
                    goodPhotoUris,
                    uploadedBadPhotoInfo,
                    selectedFaces
                )
                OpenGenderSelectionScreen(intention)
            }
            else -> {
                // Fallback for every unlisted code: hands the Veltenix param to the receiver
                // callback.
                val rvHost = receiver as Function1<Veltenix, Unit>

                val rvHost1 = param as Veltenix
                val callback = rvHost
                callback.invoke(rvHost1)
            }
        }
    }
}
