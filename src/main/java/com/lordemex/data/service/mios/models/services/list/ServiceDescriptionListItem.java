/*
 * Immutable model of one section of a service detail page, filled by Jackson through capitalised
 * JSON keys, that groups ServiceDescription items under a title, tint colour and layout template.
 */
package com.lordemex.data.service.mios.models.services.list;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A section of a service detail page: its title, colour, layout template and items.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceDescriptionListItem {

    /**
     * PAGINATED is the only constant, so with Jackson's default settings any other Template string
     * makes parsing of the whole section fail.
     */
    public enum Template {
        PAGINATED
    }

    public final String title;
    public final List<ServiceDescription> descriptions;
    public final Template template;
    public final String tintColor;

    public ServiceDescriptionListItem(@JsonProperty("Title") String title,
                                      @JsonProperty("Descriptions") List<ServiceDescription> descriptions,
                                      @JsonProperty("Template") Template template,
                                      @JsonProperty("TintColor") String tintColor) {
        this.title = title;
        this.descriptions = descriptions;
        this.template = template;
        this.tintColor = tintColor;
    }
}
