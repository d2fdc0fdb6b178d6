/*
 * Jackson bean for one dynamic icon entry: an image name read from "img", paired with the
 * "conditions" and "parameters" lists. A key that is absent from the JSON leaves its field null.
 */
package com.prilenia.model.devices;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DynamicIconParam {

    /**
     * Both list fields use named subclasses, so Jackson can see their element types.
     */
    @JsonProperty("conditions")
    private ConditionsList conditionsList;
    @JsonProperty("parameters")
    private ParametersList parametersList;
    @JsonProperty("img")
    private String imageName;

    public ConditionsList getConditionsList() {
        return conditionsList;
    }

    public String getImageName() {
        return imageName;
    }

    public ParametersList getParametersList() {
        return parametersList;
    }

    public void setConditionsList(ConditionsList conditionsList) {
        this.conditionsList = conditionsList;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setParametersList(ParametersList parametersList) {
        this.parametersList = parametersList;
    }

}
