/*
 * Adapts an RxJava Func2 so that a WizardParameters object and HttpWizardSteps are passed on to
 * PluginDetailsItem.startWizard; both arguments are cast, so other types throw ClassCastException,
 * and the call always returns null.
 */
package com.prilenia.devices.views;

import com.prilenia.ui8.adddevice.WizardParameters;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;

import rx.functions.Func2;

public final class PluginDetailsWizardCallback implements Func2<Object, Object, Object>
{
    public final PluginDetailsItem pluginDetails;

    public PluginDetailsWizardCallback(final PluginDetailsItem pluginDetails)
    {
        this.pluginDetails = pluginDetails;
    }

    @Override
    public final Object call(final Object o, final Object o1)
    {
        pluginDetails.startWizard((WizardParameters) o, (HttpWizardSteps) o1);
        return null;
    }
}
