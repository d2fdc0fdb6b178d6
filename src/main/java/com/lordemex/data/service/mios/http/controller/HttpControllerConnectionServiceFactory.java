/*
 * Holds three decoders and builds a new HTTP controller connection for each controller id,
 * configuration and metadata provider it is given, so every connection it builds shares the same
 * decoder instances.
 */
package com.lordemex.data.service.mios.http.controller;

import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.ControllerConnectionServiceFactory;
import com.lordemex.data.service.DataDecoder;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.HttpWizardData;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;

public class HttpControllerConnectionServiceFactory implements ControllerConnectionServiceFactory {
    private final DataDecoder<HttpUserData> userDataDecoder;
    private final DataDecoder<HttpWizardData> wizardDataDecoder;
    private final DataDecoder<HttpWizardSteps> wizardStepsDecoder;

    public HttpControllerConnectionServiceFactory(DataDecoder<HttpUserData> userDataDecoder,
                                                  DataDecoder<HttpWizardData> wizardDataDecoder,
                                                  DataDecoder<HttpWizardSteps> wizardStepsDecoder) {
        this.userDataDecoder = userDataDecoder;
        this.wizardDataDecoder = wizardDataDecoder;
        this.wizardStepsDecoder = wizardStepsDecoder;
    }

    @Override
    public ControllerConnectionService buildControllerConnection(
            String controllerId, Configuration configuration,
            ControllerCompleteProvider controllerCompleteProvider) {
        // The argument order differs from this method's, with the decoders first and controllerId
        // last; each call returns a separate service with its own relay servers provider and
        // request handlers.
        return new HttpControllerConnectionService(userDataDecoder, wizardDataDecoder, wizardStepsDecoder,
                configuration, controllerCompleteProvider, controllerId);
    }
}
