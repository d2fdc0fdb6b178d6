/*
 * Models a scene command of the static data: the inherited action and service id plus a label, a
 * map of fixed argument values, and the user-filled arguments built from the "argumentList"
 * object. In a Parcel it writes the base fields, the label, the map as a count followed by key and
 * value pairs, and then the argument list. The Parcel constructor reads them back in that same
 * order. equals and hashCode add the three own fields to the base ones.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.command;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.utils.UserDataUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A command of a device's "sceneList": its label, the fixed argument values it sends and the
 * arguments the user fills in.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SceneCommand extends SceneBaseCommand {

    public final String label;
    public final Map<String, String> arguments;
    public final List<SceneArgument> sceneArguments;

    public SceneCommand(@JsonProperty("action") String action,
                        @JsonProperty("serviceId") String serviceId,
                        @JsonProperty("label") String label,
                        @JsonProperty("arguments") Map<String, String> arguments,
                        @JsonProperty("argumentList") Map<String, SceneArgument> argumentList) {
        super(action, serviceId);
        this.label = label;
        this.arguments = arguments;
        // The JSON object maps names to arguments, and the field holds whatever list
        // UserDataUtils.convertMapToList returns for it.
        this.sceneArguments = UserDataUtils.convertMapToList(argumentList);
    }

    protected SceneCommand(Parcel in) {
        super(in);
        this.label = in.readString();
        int size = in.readInt();
        // A negative count is the marker writeToParcel uses for a null map, so null and an empty
        // map stay distinct. Null writes -1 and reads back as null, while an empty map writes 0
        // and reads back as an empty HashMap.
        if (size < 0) {
            this.arguments = null;
        } else {
            this.arguments = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                // The key is read before the value, matching the write order. The order in which
                // HashMap iterates does not matter, because the pairs go back into a map.
                this.arguments.put(in.readString(), in.readString());
            }
        }
        // Comes last in the Parcel, after the map pairs, mirroring writeTypedList.
        this.sceneArguments = in.createTypedArrayList(SceneArgument.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        if (arguments == null) {
            // -1 marks a null map. Example: a map {"a":"1"} instead writes 1, "a", "1".
            dest.writeInt(-1);
        } else {
            dest.writeInt(arguments.size());
            for (Map.Entry<String, String> entry : arguments.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        dest.writeTypedList(sceneArguments);
    }

    public static final Creator<SceneCommand> CREATOR = new Creator<SceneCommand>() {
        @Override
        public SceneCommand createFromParcel(Parcel in) {
            return new SceneCommand(in);
        }

        @Override
        public SceneCommand[] newArray(int size) {
            return new SceneCommand[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test short-circuits first, so super.equals, which compares action and
        // serviceId, only runs for another SceneCommand.
        if (!(o instanceof SceneCommand) || !super.equals(o)) return false;
        SceneCommand that = (SceneCommand) o;
        return (label != null ? label.equals(that.label) : that.label == null)
                && (arguments != null ? arguments.equals(that.arguments) : that.arguments == null)
                && (sceneArguments != null ? sceneArguments.equals(that.sceneArguments) : that.sceneArguments == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (arguments != null ? arguments.hashCode() : 0);
        return 31 * result + (sceneArguments != null ? sceneArguments.hashCode() : 0);
    }
}
