package unnamed;

import kotlin.reflect.KClass;

/**
 * Service that handles a notification action: the action intents go to the controller that the
 * injector entry registered under key builds for this service. (Minimal: written for the
 * notification action service.)
 */
public abstract class ActionHandlerService extends InjectService {

    public ActionHandlerService(KClass key) {
        super(key);
    }
}
