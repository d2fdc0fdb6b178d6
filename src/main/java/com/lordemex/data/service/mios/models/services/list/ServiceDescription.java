/*
 * Immutable model of one item on a service detail page, filled by Jackson through the
 * constructor's capitalised JSON keys with unknown keys skipped. Besides text and colours it
 * carries two link lists, a single template value, two named features and a list of further
 * features. ServiceDescriptionListItem holds a list of these for each section of a page.
 */
package com.lordemex.data.service.mios.models.services.list;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One item of a service detail page: title, text, links, features and the template it is shown
 * with.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceDescription {

    /**
     * Only SERVICE_PACK is declared, so with Jackson's default settings any other ItemTemplate
     * string in the JSON fails deserialization; add a constant here before the server sends a new
     * template.
     */
    public enum ItemTemplate {
        SERVICE_PACK
    }

    public final String localImageName;
    public final String videoURL;
    public final String description;
    public final String title;
    public final String titleColor;
    /**
     * Kept as its own list next to links; the code does not tie the two together, so their sizes
     * are not checked against each other.
     */
    public final List<String> linksText;
    public final List<String> links;
    public final String linkColor;
    public final ItemTemplate itemTemplate;
    public final Feature secondFeatureData;
    public final Feature firstFeatureData;
    public final List<Feature> features;
    /**
     * Boxed, so an absent HasTopSeparator stays null and is distinct from an explicit false;
     * callers that unbox it must handle null.
     */
    public final Boolean hasTopSeparator;

    public ServiceDescription(@JsonProperty("LocalImageName") String localImageName,
                              @JsonProperty("VideoURL") String videoURL,
                              @JsonProperty("Description") String description,
                              @JsonProperty("Title") String title,
                              @JsonProperty("TitleColor") String titleColor,
                              @JsonProperty("LinksText") List<String> linksText,
                              @JsonProperty("Links") List<String> links,
                              @JsonProperty("LinkColor") String linkColor,
                              @JsonProperty("ItemTemplate") ItemTemplate itemTemplate,
                              @JsonProperty("SecondFeatureData") Feature secondFeatureData,
                              @JsonProperty("FirstFeatureData") Feature firstFeatureData,
                              @JsonProperty("Features") List<Feature> features,
                              @JsonProperty("HasTopSeparator") Boolean hasTopSeparator) {
        this.localImageName = localImageName;
        this.videoURL = videoURL;
        this.description = description;
        this.title = title;
        this.titleColor = titleColor;
        this.linksText = linksText;
        this.links = links;
        this.linkColor = linkColor;
        this.itemTemplate = itemTemplate;
        this.secondFeatureData = secondFeatureData;
        this.firstFeatureData = firstFeatureData;
        this.features = features;
        this.hasTopSeparator = hasTopSeparator;
    }
}
