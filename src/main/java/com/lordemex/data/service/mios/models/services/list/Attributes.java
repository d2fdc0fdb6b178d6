/*
 * Holds styling values that Jackson reads from "NSStrikeThrough", "ColorName" and "FontName".
 * Unknown fields are ignored.
 */
package com.lordemex.data.service.mios.models.services.list;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Text styling of a feature line: strike-through, colour and font.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Attributes {
    /**
     * A boxed Integer, so an absent key stays null, which stays distinct from an explicit 0.
     */
    public final Integer nSStrikeThrough;
    public final String colorName;
    public final String fontName;

    public Attributes(@JsonProperty("NSStrikeThrough") Integer nSStrikeThrough,
                      @JsonProperty("ColorName") String colorName,
                      @JsonProperty("FontName") String fontName) {
        this.nSStrikeThrough = nSStrikeThrough;
        this.colorName = colorName;
        this.fontName = fontName;
    }
}
