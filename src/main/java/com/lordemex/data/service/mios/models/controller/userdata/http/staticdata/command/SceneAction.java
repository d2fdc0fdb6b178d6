/*
 * Represents one action a device offers to scenes, built by Jackson from "action" and "serviceId",
 * with no fields of its own. Its Parcel layout, equals and hashCode all come from
 * SceneBaseCommand, so two SceneActions match when action and serviceId match. CREATOR rebuilds it
 * through the Parcel constructor.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.command;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An entry of a device's "sceneActionList": an action the device offers to scenes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SceneAction extends SceneBaseCommand {

    public SceneAction(@JsonProperty("action") String action, @JsonProperty("serviceId") String serviceId) {
        super(action, serviceId);
    }

    protected SceneAction(Parcel in) {
        super(in);
    }

    public static final Creator<SceneAction> CREATOR = new Creator<SceneAction>() {
        @Override
        public SceneAction createFromParcel(Parcel in) {
            return new SceneAction(in);
        }

        @Override
        public SceneAction[] newArray(int size) {
            return new SceneAction[size];
        }
    };
}
