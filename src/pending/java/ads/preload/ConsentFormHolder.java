package ads.preload;

import app.browser.listeners.MultiTaskHandler;

import consent.LoadedConsentForm;

/** Hands a loaded consent form to the {@link MultiTaskHandler}. */
public final class ConsentFormHolder {

    public final MultiTaskHandler handler;

    public ConsentFormHolder(MultiTaskHandler multiTaskHandler) {
        this.handler = multiTaskHandler;
    }

    /**
     * Passes the form through as is, with no null check here.
     */
    public final void load(LoadedConsentForm form) {
        this.handler.onFormLoaded(form);
    }
}
