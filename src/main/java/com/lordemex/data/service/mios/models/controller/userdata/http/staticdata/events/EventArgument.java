/*
 * Describes one argument of an event as delivered in static data JSON: its data type, limits,
 * default value, comparison and display texts. Jackson fills the final fields through the
 * annotated constructor, which also converts the raw allowedValueList maps into
 * AllowedArgumentValue objects via UserDataUtils. The two mutable fields, allowedArgumentValues
 * and sceneField, sit outside equals and hashCode, so two arguments with the same JSON-bound
 * fields compare equal whatever those two hold. writeToParcel and the Parcel constructor carry
 * every field, including those two, in one fixed order.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.utils.UserDataUtils;

import java.util.List;
import java.util.Map;

public class EventArgument implements Parcelable {

    @JsonProperty("defaultValue")
    public final String defaultValue;

    @JsonProperty("prefix")
    public final Text prefix;

    @JsonProperty("dataType")
    public final String dataType;

    @JsonProperty("name")
    public final String name;

    /**
     * The incoming JSON key is spelled "comparisson" and the annotation has to match it exactly;
     * only the Java field name uses the other spelling.
     */
    @JsonProperty("comparisson")
    public final String comparison;

    @JsonProperty("minValue")
    public final String minValue;

    @JsonProperty("maxValue")
    public final String maxValue;

    @JsonProperty("id")
    public final String id;

    @JsonProperty("suffix")
    public final Text suffix;

    @JsonProperty("HumanFriendlyText")
    public final Text humanFriendlyText;

    /**
     * Not final and not bound to a JSON property; the constructor fills it from allowedValueList,
     * and other code may replace it later.
     */
    public List<AllowedArgumentValue> allowedArgumentValues;

    /**
     * Never set from JSON; it is parceled with writeSerializable and cast back on reading, so its
     * value has to be Serializable.
     */
    public SceneField sceneField;


    /**
     * allowedValueList arrives as untyped maps, one per allowed value, and is not stored itself;
     * only the converted list is kept.
     */
    public EventArgument(final @JsonProperty("defaultValue") String defaultValue,
                         final @JsonProperty("prefix") Text prefix,
                         final @JsonProperty("dataType") String dataType,
                         final @JsonProperty("name") String name,
                         final @JsonProperty("comparisson") String comparison,
                         final @JsonProperty("minValue") String minValue,
                         final @JsonProperty("maxValue") String maxValue,
                         final @JsonProperty("id") String id,
                         final @JsonProperty("suffix") Text suffix,
                         final @JsonProperty("HumanFriendlyText") Text humanFriendlyText,
                         final @JsonProperty("allowedValueList") List<Map<String, Object>> allowedValueList) {
        this.defaultValue = defaultValue;
        this.prefix = prefix;
        this.dataType = dataType;
        this.name = name;
        this.comparison = comparison;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.id = id;
        this.suffix = suffix;
        this.humanFriendlyText = humanFriendlyText;
        this.allowedArgumentValues = UserDataUtils.parseEventArgumentAllowedValues(allowedValueList);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventArgument)) {
            return false;
        }

        EventArgument that = (EventArgument) o;

        // Compares the same ten JSON-bound fields that hashCode uses, which keeps the two
        // consistent; allowedArgumentValues and sceneField are left out.
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        if (defaultValue != null ? !defaultValue.equals(that.defaultValue) : that.defaultValue != null) {
            return false;
        }
        if (prefix != null ? !prefix.equals(that.prefix) : that.prefix != null) {
            return false;
        }
        if (dataType != null ? !dataType.equals(that.dataType) : that.dataType != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (comparison != null ? !comparison.equals(that.comparison) : that.comparison != null) {
            return false;
        }
        if (minValue != null ? !minValue.equals(that.minValue) : that.minValue != null) {
            return false;
        }
        if (maxValue != null ? !maxValue.equals(that.maxValue) : that.maxValue != null) {
            return false;
        }
        if (suffix != null ? !suffix.equals(that.suffix) : that.suffix != null) {
            return false;
        }
        return humanFriendlyText != null ? humanFriendlyText.equals(that.humanFriendlyText) : that.humanFriendlyText == null;

    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination; a null field contributes 0, matching the null-safe
        // comparisons in equals.
        int result = defaultValue != null ? defaultValue.hashCode() : 0;
        result = 31 * result + (prefix != null ? prefix.hashCode() : 0);
        result = 31 * result + (dataType != null ? dataType.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (comparison != null ? comparison.hashCode() : 0);
        result = 31 * result + (minValue != null ? minValue.hashCode() : 0);
        result = 31 * result + (maxValue != null ? maxValue.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (suffix != null ? suffix.hashCode() : 0);
        result = 31 * result + (humanFriendlyText != null ? humanFriendlyText.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints under the label ArgumentListItem and leaves out minValue, maxValue, the allowed
        // values and sceneField.
        return "ArgumentListItem{"
                + "defaultValue = '" + defaultValue + '\''
                + ",prefix = '" + prefix + '\''
                + ",dataType = '" + dataType + '\''
                + ",name = '" + name + '\''
                + ",comparison = '" + comparison + '\''
                + ",id = '" + id + '\''
                + ",suffix = '" + suffix + '\''
                + ",humanFriendlyText = '" + humanFriendlyText + '\''
                + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor field by field: ten plain fields, then
        // the allowed values as a typed list, then sceneField.
        dest.writeString(this.defaultValue);
        dest.writeParcelable(this.prefix, flags);
        dest.writeString(this.dataType);
        dest.writeString(this.name);
        dest.writeString(this.comparison);
        dest.writeString(this.minValue);
        dest.writeString(this.maxValue);
        dest.writeString(this.id);
        dest.writeParcelable(this.suffix, flags);
        dest.writeParcelable(this.humanFriendlyText, flags);
        dest.writeTypedList(this.allowedArgumentValues);
        dest.writeSerializable(this.sceneField);
    }

    protected EventArgument(Parcel in) {
        this.defaultValue = in.readString();
        this.prefix = in.readParcelable(Text.class.getClassLoader());
        this.dataType = in.readString();
        this.name = in.readString();
        this.comparison = in.readString();
        this.minValue = in.readString();
        this.maxValue = in.readString();
        this.id = in.readString();
        this.suffix = in.readParcelable(Text.class.getClassLoader());
        this.humanFriendlyText = in.readParcelable(Text.class.getClassLoader());
        // createTypedArrayList rebuilds each element written by writeTypedList through
        // AllowedArgumentValue.CREATOR.
        this.allowedArgumentValues = in.createTypedArrayList(AllowedArgumentValue.CREATOR);
        this.sceneField = (SceneField) in.readSerializable();
    }

    public static final Creator<EventArgument> CREATOR = new Creator<EventArgument>() {
        @Override
        public EventArgument createFromParcel(Parcel source) {
            return new EventArgument(source);
        }

        @Override
        public EventArgument[] newArray(int size) {
            return new EventArgument[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
