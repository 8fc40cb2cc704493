/*
 * Runs one of two lookups, chosen by kind. Kind 0 loads stored data for an app id through an
 * AnalyticsBinder's context. Any other kind returns an app instance id, but only when analytics
 * storage consent is granted. owner and arg are cast according to kind, so their types must match
 * the kind given to the constructor.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ConsentCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public ConsentCallable(Object owner, int kind, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        Object result;
        int kind = this.kind;
        Object arg = this.arg;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ComponentContext componentContext = ((AnalyticsBinder) owner).context;
                // checkOnWorker runs before the store is read, and checkStore checks the store
                // reference before loadForApp uses it.
                componentContext.checkOnWorker();
                AnalyticsStore store = componentContext.store;
                ComponentContext.checkStore(store);
                return store.loadForApp((String) arg);
            default:
                ComponentContext componentContext2 = (ComponentContext) owner;
                AppRecord appRecord = (AppRecord) arg;
                String appId = appRecord.appId;
                AndroidResourceUtils.checkNotNull(appId);
                ConsentState consent = componentContext2.getConsent(appId);
                ConsentType storage = ConsentType.ANALYTICS_STORAGE;
                // Consent has to pass twice: once in the context's stored state for the app id and
                // once in the settings string carried on the record. If either denies analytics
                // storage, the call logs a verbose message and returns null instead of an id.
                if (consent.allows(storage) && ConsentState.parse(appRecord.consentSettings).allows(storage)) {
                    result = componentContext2.getAppInfo(appRecord).getAppInstanceId();
                } else {
                    componentContext2.getLog().verbose.log("Analytics storage consent denied. Returning null app instance id");
                    result = null;
                }

                return result;
        }
    }
}
