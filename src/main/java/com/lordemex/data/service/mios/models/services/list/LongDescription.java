/*
 * Immutable model of an additional service's detail page, built by Jackson from JSON through the
 * annotated constructor. It holds page-level text, image names, a video URL and a tint colour,
 * plus a nested list of sections. Keys the class does not declare are skipped, so the server can
 * add fields without breaking parsing.
 */
package com.lordemex.data.service.mios.models.services.list;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The detail page text and images of an additional service.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LongDescription {
    public final String generalLocalBackImageName;
    public final String generalLocalImageName;
    public final String name;
    public final String generalLocalLeftImageName;
    public final String secondName;
    public final String servicePromoIcon;
    public final String shortDetail;
    public final String generalVideoURL;
    public final String tintColor;
    /**
     * Each element is parsed into a ServiceDescriptionListItem, which in turn holds its own list
     * of ServiceDescription items, so the page nests as sections, then items.
     */
    public final List<ServiceDescriptionListItem> detailDescriptionList;
    public final String description;

    /**
     * Jackson uses this constructor as the creator because every parameter names its capitalised
     * JSON key; a key absent from the payload arrives here as null.
     */
    public LongDescription(
            @JsonProperty("GeneralLocalBackImageName") String generalLocalBackImageName,
            @JsonProperty("GeneralLocalImageName") String generalLocalImageName,
            @JsonProperty("Name") String name,
            @JsonProperty("GeneralLocalLeftImageName") String generalLocalLeftImageName,
            @JsonProperty("SecondName") String secondName,
            @JsonProperty("ServicePromoIcon") String servicePromoIcon,
            @JsonProperty("ShortDetail") String shortDetail,
            @JsonProperty("GeneralVideoURL") String generalVideoURL,
            @JsonProperty("TintColor") String tintColor,
            @JsonProperty("DetailDescriptionList") List<ServiceDescriptionListItem> detailDescriptionList,
            @JsonProperty("Description") String description) {
        this.generalLocalBackImageName = generalLocalBackImageName;
        this.generalLocalImageName = generalLocalImageName;
        this.name = name;
        this.generalLocalLeftImageName = generalLocalLeftImageName;
        this.secondName = secondName;
        this.servicePromoIcon = servicePromoIcon;
        this.shortDetail = shortDetail;
        this.generalVideoURL = generalVideoURL;
        this.tintColor = tintColor;
        this.detailDescriptionList = detailDescriptionList;
        this.description = description;
    }
}
