/*
 * Models one command in a scene group, built by Jackson from JSON whose "id" key fills name and
 * whose "action" and "serviceId" keys are passed up to SceneBaseCommand. Equality, hashing, the
 * text form and parceling each run the base class's version first and then add name, arguments and
 * label, so base and subclass state are compared and carried together. The Parcel constructor and
 * CREATOR rebuild an instance by reading fields in exactly the order writeToParcel wrote them.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.command;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.Text;

import java.util.ArrayList;
import java.util.List;

/**
 * Class For Scene Group Command
 */
public class SceneGroupCommand extends SceneBaseCommand {

    public final String name;
    public final List<SceneGroupArgument> arguments;
    public final Text label;

    /**
     * Jackson uses this constructor; the JSON "id" becomes name, and "serviceId" is handed to the
     * base class as its service value.
     */
    public SceneGroupCommand(final @JsonProperty("action") String action,
                             final @JsonProperty("arguments") List<SceneGroupArgument> arguments,
                             final @JsonProperty("id") String name,
                             final @JsonProperty("label") Text label,
                             final @JsonProperty("serviceId") String service) {
        super(action, service);
        this.arguments = arguments;
        this.name = name;
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SceneGroupCommand)) {
            return false;
        }

        SceneGroupCommand command = (SceneGroupCommand) o;

        // Runs after the type check, so base-class fields must also match: two commands with the
        // same name, arguments and label but a different action or service are not equal.
        if (!super.equals(o)) return false;
        if (name != null ? !name.equals(command.name) : command.name != null) {
            return false;
        }
        if (arguments != null ? !arguments.equals(command.arguments) : command.arguments != null) {
            return false;
        }
        return label != null ? label.equals(command.label) : command.label == null;

    }

    @Override
    public int hashCode() {
        // Seeds the hash with the base-class hash so it stays consistent with equals, which also
        // defers to super.
        int result = super.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (arguments != null ? arguments.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SceneGroupCommand{"
                + "name='" + name + '\''
                + ", arguments=" + arguments
                + ", label=" + label
                + "}"
                + super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before reading name,
        // label and arguments; the two orders must stay identical or values would land in the
        // wrong fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeParcelable(this.label, flags);
        dest.writeList(this.arguments);
    }

    protected SceneGroupCommand(Parcel in) {
        super(in);
        this.name = in.readString();
        this.label = in.readParcelable(Text.class.getClassLoader());
        // readList fills an existing list rather than returning one, so an empty ArrayList is
        // created first as its target.
        this.arguments = new ArrayList<SceneGroupArgument>();
        in.readList(this.arguments, SceneGroupArgument.class.getClassLoader());
    }

    public static final Creator<SceneGroupCommand> CREATOR = new Creator<SceneGroupCommand>() {
        @Override
        public SceneGroupCommand createFromParcel(Parcel source) {
            return new SceneGroupCommand(source);
        }

        @Override
        public SceneGroupCommand[] newArray(int size) {
            return new SceneGroupCommand[size];
        }
    };
}
