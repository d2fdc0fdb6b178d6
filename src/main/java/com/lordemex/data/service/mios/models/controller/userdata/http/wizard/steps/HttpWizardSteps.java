/*
 * Binds a JSON object with category_id, wizard and wizards keys to public fields through the
 * annotated constructor, which Jackson calls to build it. Unknown keys are skipped, and the values
 * are stored as given, nulls included.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@SuppressWarnings("unused")
@JsonIgnoreProperties(ignoreUnknown = true)
public class HttpWizardSteps {
    public String categoryId;
    public Wizard wizard;
    public List<WizardArrayItem> wizards;

    public HttpWizardSteps(
            @JsonProperty("category_id") String categoryId,
            @JsonProperty("wizard") Wizard wizard,
            @JsonProperty("wizards") List<WizardArrayItem> wizards
    ) {
        this.categoryId = categoryId;
        this.wizard = wizard;
        this.wizards = wizards;
    }
}
