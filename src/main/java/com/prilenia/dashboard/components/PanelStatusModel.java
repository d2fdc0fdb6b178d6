/*
 * Jackson-mapped status of a dashboard panel card: level, total, used, available and a list of
 * colored Intervals, read from JSON by DeviceStatesTask. Unknown JSON properties are ignored, and
 * null fields are left out when the model is written back to JSON. Both the model and its nested
 * Interval define value equality and matching hash codes over all their fields.
 */
package com.prilenia.dashboard.components;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PanelStatusModel implements Serializable {
    @JsonProperty("level")
    private int level;
    @JsonProperty("total")
    private int total;
    @JsonProperty("used")
    private int used;
    @JsonProperty("intervals")
    private List<Interval> intervals = new ArrayList<>();
    @JsonProperty("available")
    private int available;

    public List<Interval> getIntervals() {
        return intervals;
    }

    public int getTotal() {
        return total;
    }

    public int getUsed() {
        return used;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so no subclass instance is ever equal to this one.
        if (o == null || PanelStatusModel.class != o.getClass()) return false;

        PanelStatusModel that = (PanelStatusModel) o;

        if (total != that.total) return false;
        if (used != that.used) return false;
        if (available != that.available) return false;
        if (level != that.level) return false;
        return intervals != null ? intervals.equals(that.intervals) : that.intervals == null;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals. For example, total 10, used 4, available 0, an
        // empty interval list (hash 1) and level 0 give 10, 314, 9734, 301755 and finally 9354405.
        int result = total;
        result = 31 * result + used;
        result = 31 * result + available;
        result = 31 * result + (intervals != null ? intervals.hashCode() : 0);
        result = 31 * result + level;
        return result;
    }

    @Override
    public String toString() {
        return "PanelStatusModel{" +
                "level=" + level +
                ", total=" + total +
                ", used=" + used +
                ", intervals=" + intervals +
                ", available=" + available +
                '}';
    }

    /**
     * One colored band of the panel, with start and end bounds plus circle and text colors. The
     * colors default to an empty string when the JSON omits them.
     */
    public static class Interval implements Serializable {
        @JsonProperty("circleColor")
        private String circleColor = "";
        @JsonProperty("textColor")
        private String textColor = "";
        @JsonProperty("end")
        private int end;
        @JsonProperty("start")
        private int start;


        public String getCircleColor() {
            return circleColor;
        }

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }

        public String getTextColor() {
            return textColor;
        }


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || Interval.class != o.getClass()) return false;

            Interval interval = (Interval) o;

            if (start != interval.start) return false;
            if (end != interval.end) return false;
            // Null-safe color comparison, so two null colors count as equal.
            if (circleColor != null ? !circleColor.equals(interval.circleColor) : interval.circleColor != null)
                return false;
            return textColor != null ? textColor.equals(interval.textColor) : interval.textColor == null;

        }

        @Override
        public int hashCode() {
            // Uses the same four fields as equals, so equal intervals hash alike.
            int result = start;
            result = 31 * result + end;
            result = 31 * result + (circleColor != null ? circleColor.hashCode() : 0);
            result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
            return result;
        }

    }
}
