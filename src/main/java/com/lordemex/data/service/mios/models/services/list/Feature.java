/*
 * Holds one line of a service description: a name, a value, an image name, styling and a separator
 * flag. Jackson reads it through the constructor, with the styling as a nested Attributes object,
 * and ignores unknown fields.
 */
package com.lordemex.data.service.mios.models.services.list;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One feature line of a service description: a name, its value and an image.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Feature {
    public final String featureName;
    public final String imageName;
    public final String featureValue;
    /**
     * Null when the JSON has no "Attributes" object.
     */
    public final Attributes attributes;
    /**
     * A boxed Boolean, so an absent key is null rather than false. Unboxing it without a null
     * check throws.
     */
    public final Boolean hasSeparator;

    public Feature(@JsonProperty("FeatureName") String featureName,
                   @JsonProperty("ImageName") String imageName,
                   @JsonProperty("FeatureValue") String featureValue,
                   @JsonProperty("Attributes") Attributes attributes,
                   @JsonProperty("HasSeparator") Boolean hasSeparator) {
        this.featureName = featureName;
        this.imageName = imageName;
        this.featureValue = featureValue;
        this.attributes = attributes;
        this.hasSeparator = hasSeparator;
    }
}
