/*
 * Effect asking to show a toast with the given text.
 */
package choosephotos

import text.TextResource

data class ShowToast(val text: TextResource) : ChoosePhotosEffect
