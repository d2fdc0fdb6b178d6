/*
 * Top-level JSON shape of a wizard file: the product_id it applies to and the wizard descriptor to
 * run.
 */
package com.lordemex.data.service.pella.models.wizards;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class WizardFileContents {

    public final int productId;
    public final WizardDescriptor wizard;

    /**
     * Under Jackson's defaults, a missing product_id arrives as 0 and a missing wizard as null.
     */
    @JsonCreator
    public WizardFileContents(@JsonProperty("product_id") int productId, @JsonProperty("wizard") WizardDescriptor wizard) {
        this.productId = productId;
        this.wizard = wizard;
    }

    @Override
    public String toString() {
        return "WizardFileContents{" +
                "productId=" + productId +
                ", wizard=" + wizard +
                '}';
    }
}
