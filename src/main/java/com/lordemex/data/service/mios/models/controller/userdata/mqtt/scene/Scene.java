/*
 * Gives the abstract base scene a concrete form that Jackson can build from "id" and "name", and
 * that Android can rebuild from a parcel. Parceling reuses the base class, which writes and reads
 * id then name. The CREATOR here makes parcels come back as this subclass.
 */
package com.lordemex.data.service.mios.models.controller.userdata.mqtt.scene;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A scene of the MQTT user data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Scene extends com.lordemex.data.service.mios.models.controller.userdata.scene.Scene {

    @JsonCreator
    public Scene(@JsonProperty("id") String id, @JsonProperty("name") String name) {
        super(id, name);
    }

    protected Scene(Parcel in) {
        super(in);
    }

    /**
     * Android looks up CREATOR on the concrete class, and the abstract base declares none.
     */
    public static final Creator<Scene> CREATOR = new Creator<Scene>() {
        @Override
        public Scene createFromParcel(Parcel in) {
            return new Scene(in);
        }

        @Override
        public Scene[] newArray(int size) {
            return new Scene[size];
        }
    };
}
