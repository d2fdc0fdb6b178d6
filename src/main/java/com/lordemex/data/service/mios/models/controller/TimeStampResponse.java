/*
 * Holds a time-zone list bound from JSON, plus a raw JSON string set separately and parsed on
 * demand by getTimeStampFromJson.
 */
package com.lordemex.data.service.mios.models.controller;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.json.JSONArray;

public class TimeStampResponse {

    @JsonProperty("timeZones")
    private List<TimeStampModel> timeZones;


    /**
     * Filled only through setTimeStampJson, which must be called before getTimeStampFromJson, or
     * parsing fails and "" is returned.
     */
    private transient String timeZoneJson;

    /**
     * Parses the string as a JSON array, binds its first element to TimeStamp and returns its tz
     * value. For example, an array whose first element is the string {"tz":"X"} returns "X". An
     * empty array returns "". Any exception, including one from a null or malformed string or from
     * an unknown key that Jackson rejects by default, is printed and "" is returned. A first
     * element without tz returns null.
     */
    public String getTimeStampFromJson() {

        String tz = "";
        try{
            JSONArray jsonArray = new JSONArray(timeZoneJson);
            ObjectMapper mapper = new ObjectMapper();
            if(jsonArray.length() > 0)
            {
                String jsonTz = jsonArray.getString(0);
                TimeStamp timeStamp =  mapper.readValue(jsonTz, TimeStamp.class);
                tz = timeStamp.getTimeStamp();
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return tz;
    }

    public List<TimeStampModel> getTimeZones() {
        return timeZones;
    }

    public void setTimeStampJson(String timeStampJson) {
        this.timeZoneJson = timeStampJson;
    }


    public static class TimeStamp {

        public TimeStamp(){}

        @JsonProperty("tz")
        private String timeStamp;

        public String getTimeStamp() {
            return timeStamp;
        }
    }
}
