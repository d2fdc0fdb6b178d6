/*
 * Holds one service entry that Jackson builds through the annotated constructor, mapping mostly
 * capitalised JSON keys such as "PK_Service" plus the lowercase "image". Every field is final and
 * set once, so an instance never changes after construction. equals and hashCode both use all
 * eleven fields, so instances can serve as set members or map keys.
 */
package com.lordemex.data.service.mios.models.services.list;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("ALL")
public class ShortDescription {
    public final String description;
    /**
     * This field is primitive, so it can never be null. When the key is absent, Jackson's default
     * settings fill it with 0 rather than failing.
     */
    public final int servicePermission;
    public final String serviceRightIcon;
    public final String pKService;
    public final String name;
    public final String image;
    public final String servicePromoIcon;
    public final String serviceHeaderIcon;
    public final String shortDetail;
    public final String allowedCountries;
    public final String serviceLeftIcon;

    /**
     * Jackson matches each JSON key to the parameter annotated with it, so the key strings decide
     * the mapping, not the Java parameter names. This class has no ignore-unknown annotation, so
     * whether extra keys are rejected depends on the mapper's configuration.
     */
    public ShortDescription(
            @JsonProperty("Description") String description,
            @JsonProperty("ServicePermission") int servicePermission,
            @JsonProperty("ServiceRightIcon") String serviceRightIcon,
            @JsonProperty("PK_Service") String pKService,
            @JsonProperty("Name") String name,
            @JsonProperty("image") String image,
            @JsonProperty("ServicePromoIcon") String servicePromoIcon,
            @JsonProperty("ServiceHeaderIcon") String serviceHeaderIcon,
            @JsonProperty("ShortDetail") String shortDetail,
            @JsonProperty("AllowedCountries") String allowedCountries,
            @JsonProperty("ServiceLeftIcon") String serviceLeftIcon
    ) {
        this.description = description;
        this.servicePermission = servicePermission;
        this.serviceRightIcon = serviceRightIcon;
        this.pKService = pKService;
        this.name = name;
        this.image = image;
        this.servicePromoIcon = servicePromoIcon;
        this.serviceHeaderIcon = serviceHeaderIcon;
        this.shortDetail = shortDetail;
        this.allowedCountries = allowedCountries;
        this.serviceLeftIcon = serviceLeftIcon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ShortDescription that = (ShortDescription) o;

        // The int is compared first because it is the cheapest check. Each string check below
        // counts two nulls as equal and a null against a non-null as unequal.
        if (servicePermission != that.servicePermission) {
            return false;
        }
        if (description != null ? !description.equals(that.description) : that.description != null) {
            return false;
        }
        if (serviceRightIcon != null ? !serviceRightIcon.equals(that.serviceRightIcon) : that.serviceRightIcon != null) {
            return false;
        }
        if (pKService != null ? !pKService.equals(that.pKService) : that.pKService != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (image != null ? !image.equals(that.image) : that.image != null) {
            return false;
        }
        if (servicePromoIcon != null ? !servicePromoIcon.equals(that.servicePromoIcon) : that.servicePromoIcon != null) {
            return false;
        }
        if (serviceHeaderIcon != null ? !serviceHeaderIcon.equals(that.serviceHeaderIcon) : that.serviceHeaderIcon != null) {
            return false;
        }
        if (shortDetail != null ? !shortDetail.equals(that.shortDetail) : that.shortDetail != null) {
            return false;
        }
        if (allowedCountries != null ? !allowedCountries.equals(that.allowedCountries) : that.allowedCountries != null) {
            return false;
        }
        // The last field's comparison is returned directly, so it decides the result once all
        // earlier fields have matched.
        return serviceLeftIcon != null ? serviceLeftIcon.equals(that.serviceLeftIcon) : that.serviceLeftIcon == null;

    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // counting as 0, so field order changes the result and int overflow simply wraps. For
        // example, with every string null and servicePermission 2, the value becomes 2 after the
        // next line, and the remaining nine steps each multiply it by 31. Equal objects hash alike
        // because the same fields feed both methods.
        int result = description != null ? description.hashCode() : 0;
        result = 31 * result + servicePermission;
        result = 31 * result + (serviceRightIcon != null ? serviceRightIcon.hashCode() : 0);
        result = 31 * result + (pKService != null ? pKService.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (servicePromoIcon != null ? servicePromoIcon.hashCode() : 0);
        result = 31 * result + (serviceHeaderIcon != null ? serviceHeaderIcon.hashCode() : 0);
        result = 31 * result + (shortDetail != null ? shortDetail.hashCode() : 0);
        result = 31 * result + (allowedCountries != null ? allowedCountries.hashCode() : 0);
        result = 31 * result + (serviceLeftIcon != null ? serviceLeftIcon.hashCode() : 0);
        return result;
    }
}
