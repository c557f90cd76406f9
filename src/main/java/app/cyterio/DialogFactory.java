/*
 * Builds the photo-selection feedback for a face-count problem when invoked. Kinds 0 and 1 produce
 * the same toast, and any other kind produces a confirm dialog. multipleFaces picks which text
 * resources and which dialog id are used.
 */
package app.cyterio;

import app.veltenix.state.ShowToast;
import kotlin.jvm.functions.Function0;
import photos.ConfirmDialog;
import text.TextResource;

public final class DialogFactory implements Function0 {
	public final boolean multipleFaces;
	public final int kind;

	public DialogFactory(int kind, boolean multipleFaces) {
		this.kind = kind;
		this.multipleFaces = multipleFaces;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				return new ShowToast(new TextResource(multipleFaces ? 2131821009 : 2131821007));
			}
			case 1: {
				return new ShowToast(new TextResource(multipleFaces ? 2131821009 : 2131821007));
			}
			default: {
				// The id string is the only argument that is not a text resource, and the last
				// dialog argument is left null here.
				String confirmDialogId = multipleFaces ? "ChoosePhotosMultipleFaces" : "ChoosePhotosNoFace";
				return new ConfirmDialog(confirmDialogId, multipleFaces ? new TextResource(2131820925) : new TextResource(2131820929),
						multipleFaces ? new TextResource(2131820924) : new TextResource(2131820928), new TextResource(2131820655), null);
			}
		}
	}
}
