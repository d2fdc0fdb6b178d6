/*
 * Energy summary built by Jackson from a JSON object whose success flag arrives as text and whose
 * wattage and kilowatt-hour figures are integers.
 */
package com.lordemex.data.service.mios.models.controller.energy;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EnergyCardData {

    public final boolean isAvailable;
    public final String generalMessage;
    public final int totalWatts;
    public final int lastMonthKwh;
    public final int thisMonthKwh;

	public EnergyCardData(
            @JsonProperty("success") String isAvailable,
            @JsonProperty("general_message") String generalMessage,
            @JsonProperty("TotalWatts") int totalWatts,
            @JsonProperty("LastMonthKwh") int lastMonthKwh,
            @JsonProperty("ThisMonthKwh") int thisMonthKwh) {
        // Only the text false, in any letter case, marks the data unavailable; "true", "0" or null
        // all give true.
        this.isAvailable = !"false".equalsIgnoreCase(isAvailable);
        this.generalMessage = generalMessage;
        this.totalWatts = totalWatts;
        this.lastMonthKwh = lastMonthKwh;
        this.thisMonthKwh = thisMonthKwh;
    }
}
