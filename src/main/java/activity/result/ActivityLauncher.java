/*
 * Starts a result request through a ResultRegistry. launch looks up the request code stored under
 * this launcher's key, records the key in the registry's launchedKeys, then calls the registry's
 * dispatch with the code, the contract and the input. The variant picks how the contract is typed
 * before dispatch. unregister passes the key back to the registry.
 */
package activity.result;

import contracts.LaunchContract;

import app.ui.compose2.ScreenHelpers;

import activity.ResultRegistry;

import java.util.ArrayList;

public final class ActivityLauncher extends ResultLauncher {
    public final ScreenHelpers contract;
    public final String key;
    public final ResultRegistry registry;
    public final int variant;

    public ActivityLauncher(ResultRegistry registry, String key, ScreenHelpers contract, int variant) {
        super();
        this.variant = variant;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object input) {
        // Variant 0 casts the contract to LaunchContract before dispatching; every other value
        // passes the ScreenHelpers object unchanged, so a wrong variant shows up as a
        // ClassCastException.
        switch(this.variant) {
            case 0: {
                LaunchContract launchContract = (LaunchContract)this.contract;
                String key = this.key;
                ResultRegistry registry = this.registry;
                // A null here means the key has no entry in keyToRequestCode, so launch stops with
                // an IllegalStateException before touching launchedKeys.
                Number requestCode = (Number)registry.keyToRequestCode.get(key);
                if(requestCode == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + launchContract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                int code = requestCode.intValue();
                ArrayList launchedKeys = registry.launchedKeys;
                // The key is added before dispatch so it is already listed while dispatch runs; if
                // dispatch throws, the key is removed and the exception rethrown, leaving
                // launchedKeys as it was.
                launchedKeys.add(key);
                try {
                    registry.dispatch(code, launchContract, input);
                }
                catch(Exception exception) {
                    launchedKeys.remove(key);
                    throw exception;
                }
                return;
            }
            default: {
                ScreenHelpers screenHelpers = this.contract;
                String key = this.key;
                ResultRegistry registry = this.registry;
                Number requestCode = (Number)registry.keyToRequestCode.get(key);
                if(requestCode == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + screenHelpers + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                int code = requestCode.intValue();
                ArrayList launchedKeys = registry.launchedKeys;
                launchedKeys.add(key);
                try {
                    registry.dispatch(code, screenHelpers, input);
                }
                catch(Exception exception) {
                    launchedKeys.remove(key);
                    throw exception;
                }
            }
        }
    }

    public void unregister() {
        this.registry.unregister(this.key);
    }
}
