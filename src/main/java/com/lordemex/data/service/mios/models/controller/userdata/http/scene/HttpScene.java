/*
 * Models a scene as exchanged with a controller over HTTP, moving between JSON, a Builder and
 * Android parcels. Jackson fills the public fields through the annotated package-private
 * constructor, and the nested Builder creates instances through that same constructor. That
 * constructor turns a missing trigger operator into "OR" and missing lists into empty ones. status
 * is never a constructor argument, so Builder.build and the parcel constructor assign it
 * afterwards. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * since a parcel carries no field names.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.scene;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.controller.userdata.scene.Scene;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * When reading JSON, unknown keys are skipped. When writing, NON_EMPTY leaves out null fields and
 * empty strings or lists, so a scene with no timers sends no "timers" key at all.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class HttpScene extends Scene {

    /**
     * Used as the triggersOperator value when the JSON or the Builder supplies none.
     */
    private static final String VERA_SCENE_TRIGGER_OPERATOR_OR = "OR";

    /**
     * Marker with source retention only; the STATUS_ constants below are the values meant for the
     * status field.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {}

    /**
     * Values for status, from STATUS_NONE at -1 to STATUS_SUCCESS at 4. A scene built without
     * setting status holds 0, which matches none of them.
     */
    public static final int STATUS_NONE = -1;
    public static final int STATUS_IN_PROGRESS = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_ABORTED = 3;
    public static final int STATUS_SUCCESS = 4;

    @JsonProperty("triggers_operator")
    public String triggersOperator;
    @JsonProperty("room")
    public String roomId;
    @JsonProperty("last_run")
    public int lastRun;
    /**
     * Integer flag; isVisible treats only 0 as visible.
     */
    @JsonProperty("invisible")
    public int invisible;
    @JsonProperty("users")
    public String usersId;
    @JsonProperty("modeStatus")
    public String modeStatus;
    /**
     * Has no JsonProperty and no constructor parameter; Builder.build and the Parcel constructor
     * assign it directly.
     */
    public int status;
    /**
     * Integer flag where 1 means paused, read by isPaused and written by setPaused(boolean).
     */
    @JsonProperty("paused")
    public int paused;
    @JsonProperty("lua")
    public String lua;
    @JsonProperty("encoded_lua")
    public String encodedLua;

    @JsonProperty("groups")
    public List<HttpSceneAction> groups;
    @JsonProperty("timers")
    public List<SceneTimer> timers;
    @JsonProperty("triggers")
    public List<Trigger> triggers;
    @JsonProperty("geofences")
    public List<GeofenceScene> geofences;

    /**
     * Boxed so that an absent value (null) stays distinct from 0; the parcel code writes a
     * presence byte for this reason.
     */
    @JsonProperty("notification_only")
    public Integer notificationOnly;

    /**
     * Sets only id and name through Scene. Unlike the JSON constructor, it applies no defaults, so
     * triggersOperator and all lists stay null here.
     */
    public HttpScene(final String id, final String name) {
        super(id, name);
    }

    /**
     * Mutable mirror of the scene's fields. build goes through the package-private constructor, so
     * its null-to-default rules apply to built scenes too.
     */
    public static class Builder {

        private String id;
        private String name;
        private String triggersOperator;
        private String roomId;
        private int lastRun;
        private int invisible;
        private String usersId;
        private String modeStatus;
        private int status;
        private int paused;
        private String lua;
        private String encodedLua;
        private List<HttpSceneAction> groups;
        private List<SceneTimer> timers;
        private List<Trigger> triggers;
        private List<GeofenceScene> geofences;
        private Integer notificationOnly;

        /**
         * Copies references, not contents, so the lists are shared with the source scene and a
         * change made through either object shows in both.
         */
        public Builder(final HttpScene scene) {
            this.id = scene.id;
            this.name = scene.name;
            this.triggersOperator = scene.triggersOperator;
            this.roomId = scene.roomId;
            this.lastRun = scene.lastRun;
            this.invisible = scene.invisible;
            this.usersId = scene.usersId;
            this.modeStatus = scene.modeStatus;
            this.status = scene.status;
            this.paused = scene.paused;
            this.lua = scene.lua;
            this.encodedLua = scene.encodedLua;
            this.groups = scene.groups;
            this.timers = scene.timers;
            this.triggers = scene.triggers;
            this.geofences = scene.geofences;
            this.notificationOnly = scene.notificationOnly;
        }

        public Builder() { }

        /**
         * The constructor takes no status, so status is set after construction. A null operator
         * becomes "OR" and null lists become empty lists.
         */
        public HttpScene build() {
            HttpScene httpScene = new HttpScene(id, name, triggersOperator, roomId, lastRun, invisible, usersId, modeStatus,
                    paused, lua, encodedLua, groups, timers, triggers, geofences, notificationOnly);
            httpScene.status = status;
            return httpScene;
        }

        public Builder setEncodedLua(String encodedLua) {
            this.encodedLua = encodedLua;
            return this;
        }

        public Builder setGeofences(List<GeofenceScene> geofences) {
            this.geofences = geofences;
            return this;
        }

        public Builder setGroups(List<HttpSceneAction> groups) {
            this.groups = groups;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setInvisible(int invisible) {
            this.invisible = invisible;
            return this;
        }

        public Builder setLastRun(int lastRun) {
            this.lastRun = lastRun;
            return this;
        }

        public Builder setLua(String lua) {
            this.lua = lua;
            return this;
        }

        public Builder setModeStatus(String modeStatus) {
            this.modeStatus = modeStatus;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Takes a primitive that is boxed on assignment, so this setter cannot store null. A null
         * value comes only from leaving the field unset or copying a scene that holds null.
         */
        public Builder setNotificationOnly(int notificationOnly) {
            this.notificationOnly = notificationOnly;
            return this;
        }

        public Builder setPaused(int paused) {
            this.paused = paused;
            return this;
        }

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public Builder setTimers(List<SceneTimer> timers) {
            this.timers = timers;
            return this;
        }

        public Builder setTriggers(List<Trigger> triggers) {
            this.triggers = triggers;
            return this;
        }

        public Builder setTriggersOperator(String triggersOperator) {
            this.triggersOperator = triggersOperator;
            return this;
        }

        public Builder setUsersId(String usersId) {
            this.usersId = usersId;
            return this;
        }
    }

    /**
     * After the type and super.equals checks, fields are compared one by one and the first
     * mismatch returns false. For object fields, null equals only null.
     */
    @Override
    public boolean equals(final Object o) {

        if (this == o) {
            return true;
        }

        if (!(o instanceof HttpScene)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        final HttpScene that = (HttpScene) o;

        if (this.id != null ? !this.id.equals(that.id) : that.id != null) {
            return false;
        }

        if (this.roomId != null ? !this.roomId.equals(that.roomId) : that.roomId != null) {
            return false;
        }

        if (this.lastRun != that.lastRun) {
            return false;
        }

        if (this.invisible != that.invisible) {
            return false;
        }

        if (this.usersId != null ? !this.usersId.equals(that.usersId) : that.usersId != null) {
            return false;
        }

        if (this.modeStatus != null ? !this.modeStatus.equals(that.modeStatus) : that.modeStatus != null) {
            return false;
        }
        
        if (this.status != that.status) {
            return false;
        }

        if (this.paused != that.paused) {
            return false;
        }

        if (this.lua != null ? !this.lua.equals(that.lua) : that.lua != null) {
            return false;
        }
        
        if (this.encodedLua != null ? !this.encodedLua.equals(that.encodedLua) : that.encodedLua != null) {
            return false;
        }

        if (this.groups != null ? !this.groups.equals(that.groups) : that.groups != null) {
            return false;
        }

        if (this.timers != null ? !this.timers.equals(that.timers) : that.timers != null) {
            return false;
        }

        if (this.triggers != null ? !this.triggers.equals(that.triggers) : that.triggers != null) {
            return false;
        }

        if (this.notificationOnly != that.notificationOnly) {
            return false;
        }

        return this.geofences != null ? this.geofences.equals(that.geofences) : that.geofences == null;
    }

    /**
     * Folds each field into the running total as 31 * result + value, with null counting as 0. For
     * example, with a super hash of h and a null id, the total after the id step is 31h.
     */
    @Override
    public int hashCode() {

        int result = super.hashCode();
        result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
        result = 31 * result + (this.roomId != null ? this.roomId.hashCode() : 0);
        result = 31 * result + this.lastRun;
        result = 31 * result + this.invisible;
        result = 31 * result + (this.usersId != null ? this.usersId.hashCode() : 0);
        result = 31 * result + (this.modeStatus != null ? this.modeStatus.hashCode() : 0);
        result = 31 * result + this.status;
        result = 31 * result + this.paused;
        result = 31 * result + (this.lua != null ? this.lua.hashCode() : 0);
        result = 31 * result + (this.encodedLua != null ? this.encodedLua.hashCode() : 0);
        result = 31 * result + (this.groups != null ? this.groups.hashCode() : 0);
        result = 31 * result + (this.timers != null ? this.timers.hashCode() : 0);
        result = 31 * result + (this.triggers != null ? this.triggers.hashCode() : 0);
        result = 31 * result + (this.geofences != null ? this.geofences.hashCode() : 0);
        result = 31 * result + (this.notificationOnly != null ? this.notificationOnly : 0);
        return result;
    }

    @JsonIgnore
    public boolean isPaused() {
        // Only exactly 1 counts as paused; a stored 2 returns false.
        return this.paused == 1;
    }

    @JsonIgnore
    public boolean isVisible() {
        // Visible needs invisible == 0 and notificationOnly absent or 0. For example, invisible 0
        // with notificationOnly 1 gives false, and notificationOnly null gives true. The null
        // check comes first so the unboxing comparison never sees null.
        return this.invisible == 0 && (this.notificationOnly == null || this.notificationOnly == 0);
    }

    /**
     * JsonIgnore keeps this boolean overload out of Jackson's mapping of the paused property,
     * which stays bound to the int field.
     */
    @JsonIgnore
    public void setPaused(final boolean paused) {
        this.paused = paused ? 1 : 0;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The parent class writes its own fields first, and the Parcel constructor reads them back
        // first through super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.triggersOperator);
        dest.writeString(this.roomId);
        dest.writeInt(this.lastRun);
        dest.writeInt(this.invisible);
        dest.writeString(this.usersId);
        dest.writeString(this.modeStatus);
        dest.writeInt(this.paused);
        dest.writeString(this.lua);
        dest.writeString(this.encodedLua);
        dest.writeTypedList(this.groups);
        dest.writeTypedList(this.timers);
        dest.writeTypedList(this.triggers);
        dest.writeTypedList(this.geofences);

        // A byte of 0 or 1 marks whether an int follows, so null survives the round trip instead
        // of becoming 0.
        if (this.notificationOnly == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.notificationOnly);
        }
        // Written last, so it has to be read last in the Parcel constructor.
        dest.writeInt(this.status);
    }

    /**
     * When triggersOperator is null, the scene uses a logical OR to run its actions.
     */
    HttpScene(@JsonProperty("id") final String id, @JsonProperty("name") final String name,
              @JsonProperty("triggers_operator") final String triggersOperator,
              @JsonProperty("room") final String roomId,
              @JsonProperty("last_run") final int lastRun, @JsonProperty("invisible") final int invisible,
              @JsonProperty("users") final String usersId,
              @JsonProperty("modeStatus") final String modeStatus,
              @JsonProperty("paused") final int paused, @JsonProperty("lua") final String lua,
              @JsonProperty("encoded_lua") final String encodedLua,
              @JsonProperty("groups") final List<HttpSceneAction> groups,
              @JsonProperty("timers") final List<SceneTimer> timers,
              @JsonProperty("triggers") final List<Trigger> triggers,
              @JsonProperty("geofences") final List<GeofenceScene> geofences,
              @JsonProperty("notification_only") final Integer notificationOnly) {

        super(id, name);
        // No operator given becomes "OR", which matches the note above the constructor.
        if (triggersOperator == null) {
            this.triggersOperator = VERA_SCENE_TRIGGER_OPERATOR_OR;
        } else {
            this.triggersOperator = triggersOperator;
        }
        this.roomId = roomId;
        this.lastRun = lastRun;
        this.invisible = invisible;
        this.usersId = usersId;
        this.modeStatus = modeStatus;
        this.paused = paused;
        this.lua = lua;
        this.encodedLua = encodedLua;
        // Null lists are replaced with new empty ArrayLists, so callers can iterate or add without
        // null checks.
        this.groups = groups != null ? groups : new ArrayList<>();
        this.timers = timers != null ? timers : new ArrayList<>();
        this.triggers = triggers != null ? triggers : new ArrayList<>();
        this.geofences = geofences != null ? geofences : new ArrayList<>();
        this.notificationOnly = notificationOnly;
    }

    /**
     * Reads in exactly the order writeToParcel writes, string, int and list, ending with the
     * presence byte and status. Reordering either side misreads every value after the change.
     */
    protected HttpScene(final Parcel in) {

        super(in);
        this.triggersOperator = in.readString();
        this.roomId = in.readString();
        this.lastRun = in.readInt();
        this.invisible = in.readInt();
        this.usersId = in.readString();
        this.modeStatus = in.readString();
        this.paused = in.readInt();
        this.lua = in.readString();
        this.encodedLua = in.readString();
        // Each list is rebuilt through its element type's CREATOR, matching the writeTypedList
        // calls.
        this.groups = in.createTypedArrayList(HttpSceneAction.CREATOR);
        this.timers = in.createTypedArrayList(SceneTimer.CREATOR);
        this.triggers = in.createTypedArrayList(Trigger.CREATOR);
        this.geofences = in.createTypedArrayList(GeofenceScene.CREATOR);

        // A byte of 0 means writeToParcel found null and wrote no int, so no int is read here.
        if (in.readByte() == 0) {
            this.notificationOnly = null;
        } else {
            this.notificationOnly = in.readInt();
        }
        this.status = in.readInt();
    }

    /**
     * Android uses this field to recreate HttpScene objects from parcels and to size typed arrays.
     */
    public static final Parcelable.Creator<HttpScene> CREATOR = new Parcelable.Creator<HttpScene>() {
        @Override
        public HttpScene createFromParcel(final Parcel in) {
            return new HttpScene(in);
        }

        @Override
        public HttpScene[] newArray(final int size) {
            // Returns an array of the given size whose slots are all null.
            return new HttpScene[size];
        }
    };
}
