/*
 * Declares reactive access to setup wizard data and steps, each in a fetched and a cached form,
 * plus starter kits for a model id.
 */
package com.lordemex.data.service.mios;

import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.HttpWizardData;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;
import com.lordemex.data.service.mios.models.controller.userdata.kits.StarterKitList;

import java.util.List;

import rx.Observable;

public interface WizardDataProvider {
    Observable<HttpWizardData> getWizardCachedData();
    Observable<HttpWizardData> getWizardData(String country, String lang, List<String> extraTags);
    /**
     * Fetching steps needs a locale, a timestamp and a token, while the cached variant needs only
     * the wizard id.
     */
    Observable<HttpWizardSteps> getWizardSteps(String locale, String wizardId, String timestamp, String token);
    Observable<HttpWizardSteps> getWizardStepsCachedData(String wizardId);

    Observable<StarterKitList> getOemStarterKits(String oemModelId);
}
