/*
 * Turns a kind code into the event or dialog object a screen should act on. Codes 0 to 28 each map
 * to a fixed result. Parameterless events return shared singletons, while toasts and dialogs are
 * built fresh on every invoke with their text resources. Any other code, negative ones included,
 * falls through to the default settings dialog.
 */
package app.cyterio;

import app.veltenix.state.LoadPhotos;
import app.veltenix.state.ShowDialog;
import app.veltenix.state.ShowDiscard;
import app.veltenix.state.ShowFinish;
import app.veltenix.state.ShowGuide;
import app.veltenix.state.ShowRetry;
import app.veltenix.state.ShowToast;
import graphics.ButtonColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import onboarding.ShowHelp;
import onboarding.ShowIntro;
import onboarding.ShowOnboarding;
import onboarding.ShowTips;
import photos.ClearSelection;
import photos.ConfirmDialog;
import photos.MessageToast;
import photos.ReloadPhotos;
import photos.RetryLoad;
import promotion.RateApp;
import promotion.ShareApp;
import settings.OpenFeedback;
import settings.OpenPrivacy;
import settings.OpenTerms;
import settings.SettingsDialog;
import text.TextResource;
import theme.MenuColors;

public final class ScreenFactory implements Function0 {
	public final int kind;

	public ScreenFactory(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(){
		// Some codes share a result: 8 and 9 give the same toast, 22 and 23 give the same message
		// toast, and 12 and 25 both return Unit.INSTANCE rather than an event object.
		switch(kind){
			case 0: {
				return LoadPhotos.INSTANCE;
			}
			case 1: {
				return ShowRetry.INSTANCE;
			}
			case 2: {
				return new ShowToast(new TextResource(2131821003));
			}
			case 3: {
				return ShowDiscard.INSTANCE;
			}
			case 4: {
				// ShowDialog takes four text resources; the last one is the same resource that the
				// default settings dialog passes fourth.
				return new ShowDialog(new TextResource(2131821001), new TextResource(2131821000), new TextResource(2131820998),
						new TextResource(2131820705));
			}
			case 5: {
				return ShowFinish.INSTANCE;
			}
			case 6: {
				return ShowGuide.INSTANCE;
			}
			case 7: {
				return new ShowToast(new TextResource(2131821008));
			}
			case 8: {
				return new ShowToast(new TextResource(2131821012));
			}
			case 9: {
				return new ShowToast(new TextResource(2131821012));
			}
			case 10: {
				return RateApp.INSTANCE;
			}
			case 11: {
				return ShareApp.INSTANCE;
			}
			case 12: {
				return Unit.INSTANCE;
			}
			case 13: {
				return ShowOnboarding.INSTANCE;
			}
			case 14: {
				return ShowHelp.INSTANCE;
			}
			case 15: {
				return ShowTips.INSTANCE;
			}
			case 16: {
				return ShowIntro.INSTANCE;
			}
			case 17: {
				return ClearSelection.INSTANCE;
			}
			case 18: {
				// ConfirmDialog gets a string id plus four text resources here, whereas
				// DialogFactory passes null as the last argument.
				return new ConfirmDialog("ChoosePhotosDeleteProfile", new TextResource(2131820646), new TextResource(2131820645),
						new TextResource(2131820644), new TextResource(2131820643));
			}
			case 19: {
				return new ConfirmDialog("ChoosePhotosCloseWithoutSaving", new TextResource(2131820653), new TextResource(2131820652),
						new TextResource(2131820651), new TextResource(2131820650));
			}
			case 20: {
				return ReloadPhotos.INSTANCE;
			}
			case 21: {
				return RetryLoad.INSTANCE;
			}
			case 22: {
				return new MessageToast(new TextResource(2131820662));
			}
			case 23: {
				return new MessageToast(new TextResource(2131820662));
			}
			case 24: {
				return new MessageToast(new TextResource(2131820661));
			}
			case 25: {
				return Unit.INSTANCE;
			}
			case 26: {
				return OpenPrivacy.INSTANCE;
			}
			case 27: {
				return OpenTerms.INSTANCE;
			}
			case 28: {
				return OpenFeedback.INSTANCE;
			}
			default: {
				// Both colors come from MenuColors wrapped in ButtonColor: highlight is passed
				// first, then base.
				return new SettingsDialog("SettingsErasingData", new TextResource(2131821034), new TextResource(2131821032),
						new TextResource(2131821033), new TextResource(2131820705),
						new ButtonColor(MenuColors.highlight), new ButtonColor(MenuColors.base));
			}
		}
	}
}
