/*
 * Holds one job entry that Jackson parses from a status JSON response, and lets it pass between
 * Android components as a Parcelable. Jackson builds it through the annotated constructor. The
 * protected Parcel constructor, reached through CREATOR, rebuilds it by reading fields in the
 * order writeToParcel writes them. equals and hashCode both use all five fields and handle null
 * strings.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.status;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The Vera API status json return a list of {@link Job}.
 */
public class Job implements Parcelable {
    /** The job id */
    public final int id;
    /** The job name, may be null */
    public final String name;
    /** The job icon, may be null */
    public final String icon;
    /** The job comments, may be null */
    public final String comments;
    /** The job status. <code>-1</code> is default */
    public final int status;

    /**
     * status is taken as a boxed Integer so that a missing or null JSON value can be told apart
     * from a real 0.
     */
    public Job(@JsonProperty("id") int id,
            @JsonProperty("name") String name,
            @JsonProperty("icon") String icon,
            @JsonProperty("comments") String comments,
            @JsonProperty("status") Integer status) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.comments = comments;
        // The null check must come before unboxing, since unboxing a null Integer throws
        // NullPointerException; e.g. null gives -1 and 3 gives 3.
        this.status = (status == null) ? -1 : status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Job)) return false;

        Job job = (Job) o;

        if (id != job.id) return false;
        if (status != job.status) return false;
        // Strings are compared null-safely: two jobs that both have a null name match, but a null
        // name against a non-null one does not.
        if (name != null ? !name.equals(job.name) : job.name != null) return false;
        if (icon != null ? !icon.equals(job.icon) : job.icon != null) return false;
        return comments != null ? comments.equals(job.comments) : job.comments == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal jobs get equal hashes; a null
        // string adds 0.
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (comments != null ? comments.hashCode() : 0);
        result = 31 * result + status;
        return result;
    }

    @Override
    public String toString() {
        return "Job{"
                + "id=" + id
                + ", name='" + name + '\''
                + ", icon='" + icon + '\''
                + ", comments='" + comments + '\''
                + ", status=" + status
                + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, name, icon, comments, status, and the Parcel constructor must
        // read in exactly that order; changing one side alone shifts every later value.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.comments);
        dest.writeInt(this.status);
    }

    protected Job(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.icon = in.readString();
        this.comments = in.readString();
        this.status = in.readInt();
    }

    /**
     * Android looks up this static field by name to recreate Job objects from a Parcel.
     */
    public static final Parcelable.Creator<Job> CREATOR = new Parcelable.Creator<Job>() {
        @Override
        public Job createFromParcel(Parcel source) {
            return new Job(source);
        }

        @Override
        public Job[] newArray(int size) {
            return new Job[size];
        }
    };
}
