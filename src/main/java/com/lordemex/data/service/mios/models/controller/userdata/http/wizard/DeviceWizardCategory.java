/*
 * Holds one device-wizard category, made of an id and a code parsed from JSON. Its value-based
 * equals and hashCode let categories be compared or kept in hash sets.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.wizard;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceWizardCategory {
    public final String categoryId;
    public final String categoryCode;

    public DeviceWizardCategory(@JsonProperty("PK_DeviceWizardCategory") String categoryId, @JsonProperty("LS_DeviceWizardCategory") String categoryCode) {
        this.categoryId = categoryId;
        this.categoryCode = categoryCode;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof DeviceWizardCategory) {
            DeviceWizardCategory deviceWizardCategory = (DeviceWizardCategory)o;
            // Equal only when both id and code match; both of this object's fields are
            // dereferenced, so they must be non-null.
            return this.categoryId.equals(deviceWizardCategory.categoryId) && this.categoryCode.equals(deviceWizardCategory.categoryCode);
        }
        // o is not a DeviceWizardCategory here, so identity-based Object.equals returns false,
        // including for null.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts nulls and uses the same two fields as equals.
        return Objects.hash(categoryId, categoryCode);
    }

    @Override
    public String toString() {
        return "DeviceWizardCategory{"
                + "categoryId='" + categoryId + '\''
                + ", categoryCode='" + categoryCode + '\''
                + '}';
    }
}
