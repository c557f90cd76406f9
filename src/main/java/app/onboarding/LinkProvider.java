/*
 * Index-dispatched Function0 bound to an OnboardingViewModel. Index 0 sends the back action to
 * handleAction and returns Unit. Index 1 returns a LoginEventMessage with the terms-and-conditions
 * document URL, and any other index returns one with the privacy-policy URL, both taken from
 * legalRepository.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.models.ConsentTopic;

public final class LinkProvider implements Function0 {
    public final int index;
    public final OnboardingViewModel owner;

    public LinkProvider(final OnboardingViewModel owner, final int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch(this.index){
            case 0:app.onboarding.model.OnboardingActionBack action = app.onboarding.model.OnboardingActionBack.INSTANCE;
                this.owner.handleAction(action);
                return Unit.INSTANCE;
            case 1:return new app.onboarding.model.LoginEventMessage(this.owner.legalRepository.getLegal(ConsentTopic.TERMS_AND_CONDITIONS).getDocumentUrl());
            // Reached by every index other than 0 and 1, including negative ones.
            default:return new app.onboarding.model.LoginEventMessage(this.owner.legalRepository.getLegal(ConsentTopic.PRIVACY_POLICY).getDocumentUrl());
        }
    }
}
