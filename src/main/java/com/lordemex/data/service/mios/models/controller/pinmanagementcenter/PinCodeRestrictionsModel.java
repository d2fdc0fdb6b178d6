/*
 * Jackson model of one restriction on a PIN code: a list of weekday numbers, a type string, and
 * start and stop points as TimeRestriction values. Because of the class-level NON_NULL setting,
 * any field left null is omitted when serialized rather than written as null.
 */
package com.lordemex.data.service.mios.models.controller.pinmanagementcenter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PinCodeRestrictionsModel {

    @JsonProperty("days_of_week")
    public List<Integer> daysOfWeek;

    @JsonProperty("type")
    public String type;

    @JsonProperty("start")
    public TimeRestriction start;

    @JsonProperty("stop")
    public TimeRestriction stop;
}
