/*
 * Holds the data of a user being registered or edited in public final fields, which can be created
 * in three ways. Jackson uses the annotated constructor, Android uses the parcel constructor, and
 * Builder copies a NewUserData, takes changes through chained setters and builds a new instance.
 * The parcel layout is seven strings, an int for the permission and a string list, read back in
 * the order they were written. Builder copies the controller list when it takes data in and when
 * it builds, so a built instance never shares its list with the builder.
 */
package com.prilenia.ui8.register.manual;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.configuration.Identity;

import java.util.ArrayList;

/**
 * The data of a user being registered or edited: credentials, name, e-mail, picture, user type
 * (permission) and, for an end user, the controllers the user may reach. Immutable; changed
 * through {@link Builder}. Kept across screens as a Parcelable and saved as JSON
 * (UserSessionStore.setRegisterState).
 */
public final class NewUserData implements Parcelable {

    public final String username;
    public final String firstName;
    public final String lastName;
    public final String emailAddress;
    public final String pictureUrl;
    public final String password;
    public final String confirmPassword;
    public final Identity.Permission permission;
    /**
     * The public constructor keeps the caller's list object itself; only Builder makes copies.
     */
    public final ArrayList<String> selectedControllers;

    /**
     * Jackson calls this constructor and matches each JSON key to the argument with the same name;
     * a key that is missing arrives as null.
     */
    @JsonCreator
    public NewUserData(@JsonProperty("username") String username,
                       @JsonProperty("firstName") String firstName,
                       @JsonProperty("lastName") String lastName,
                       @JsonProperty("emailAddress") String emailAddress,
                       @JsonProperty("pictureUrl") String pictureUrl,
                       @JsonProperty("password") String password,
                       @JsonProperty("confirmPassword") String confirmPassword,
                       @JsonProperty("permission") Identity.Permission permission,
                       @JsonProperty("selectedControllers") ArrayList<String> selectedControllers) {
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.emailAddress = emailAddress;
        this.pictureUrl = pictureUrl;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.permission = permission;
        this.selectedControllers = selectedControllers;
    }

    private NewUserData(Parcel in) {
        username = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        emailAddress = in.readString();
        pictureUrl = in.readString();
        password = in.readString();
        confirmPassword = in.readString();
        // The permission travels as its enum ordinal, with -1 standing for null; for example,
        // ordinal 2 reads back as Identity.Permission.values()[2], so reordering the enum's
        // constants changes what a parcel already written means.
        int permissionIndex = in.readInt();
        permission = permissionIndex == -1 ? null : Identity.Permission.values()[permissionIndex];
        // createStringArrayList returns null when writeStringList was given null, so a null list
        // stays null across the parcel.
        selectedControllers = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(emailAddress);
        dest.writeString(pictureUrl);
        dest.writeString(password);
        dest.writeString(confirmPassword);
        // Writes in exactly the order the parcel constructor reads; any change to one needs the
        // same change in the other.
        dest.writeInt(permission == null ? -1 : permission.ordinal());
        dest.writeStringList(selectedControllers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewUserData> CREATOR = new Creator<NewUserData>() {
        @Override
        public NewUserData createFromParcel(Parcel source) {
            return new NewUserData(source);
        }

        @Override
        public NewUserData[] newArray(int size) {
            return new NewUserData[size];
        }
    };

    /**
     * Collects changes to a NewUserData; build() makes the immutable copy.
     */
    public static final class Builder {
        private String username;
        private String firstName;
        private String lastName;
        private String emailAddress;
        private String pictureUrl;
        private String password;
        private String confirmPassword;
        private Identity.Permission permission;
        private ArrayList<String> selectedControllers;

        public Builder() {
        }

        /** Starts from the given data; null starts empty. */
        public Builder(NewUserData data) {
            populate(data);
        }

        /** Takes over every value of the given data; null leaves the builder as it is. */
        public Builder populate(NewUserData data) {
            if (data != null) {
                username = data.username;
                firstName = data.firstName;
                lastName = data.lastName;
                emailAddress = data.emailAddress;
                pictureUrl = data.pictureUrl;
                password = data.password;
                confirmPassword = data.confirmPassword;
                permission = data.permission;
                // Copies the list so that later changes made through the builder do not reach the
                // list of the source data.
                selectedControllers = data.selectedControllers == null ? null : new ArrayList<>(data.selectedControllers);
            }
            return this;
        }

        public NewUserData build() {
            // Copies the list again, so later edits to the builder's list, whether through
            // setSelectedControllers or through the list that getSelectedControllers returns, do
            // not reach the built data.
            return new NewUserData(username, firstName, lastName, emailAddress, pictureUrl, password,
                    confirmPassword, permission,
                    selectedControllers == null ? null : new ArrayList<>(selectedControllers));
        }

        /** The user account as entered so far. */
        public NewUserData createUserAccount() {
            // Gives the same result as build(): each call returns a new instance with its own copy
            // of the list.
            return build();
        }

        public String getUsername() {
            return username;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }

        public String getFirstName() {
            return firstName;
        }

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public String getLastName() {
            return lastName;
        }

        public Builder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public Builder setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
            return this;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public Builder setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
            return this;
        }

        public String getPassword() {
            return password;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public String getConfirmPassword() {
            return confirmPassword;
        }

        public Builder setConfirmPassword(String confirmPassword) {
            this.confirmPassword = confirmPassword;
            return this;
        }

        public Identity.Permission getPermission() {
            return permission;
        }

        public Builder setPermission(Identity.Permission permission) {
            this.permission = permission;
            return this;
        }

        /**
         * Returns the builder's own list, not a copy; editing it changes what the next build()
         * copies.
         */
        public ArrayList<String> getSelectedControllers() {
            return selectedControllers;
        }

        /**
         * Stores the given list as it is, without a copy, until build() copies it.
         */
        public Builder setSelectedControllers(ArrayList<String> selectedControllers) {
            this.selectedControllers = selectedControllers;
            return this;
        }
    }
}
