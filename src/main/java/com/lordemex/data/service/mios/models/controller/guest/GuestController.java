/*
 * Groups nested JSON models for controllers. Simple passes a controller record's PascalCase keys
 * to the parent constructor and can be sent between Android components as a Parcelable; List
 * unwraps the Devices array of such records. Complete joins a parent Complete, built from simple,
 * details and servers, with a permission list. GuestUsersList wraps the Users array of
 * GuestUserPermission entries, and each entry pairs a user key and name with a permission role.
 */
package com.lordemex.data.service.mios.models.controller.guest;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.configuration.Identity;

import java.util.ArrayList;

public class GuestController {

    public static class Simple extends Controller.Simple {
        /**
         * Each JSON key is passed to the parent unchanged and in the same order, so this subclass
         * adds only the Jackson bindings and its own Parcelable creator.
         */
        public Simple(@JsonProperty("PK_Device") String pkDevice,
                      @JsonProperty("PK_DeviceType") String pkDeviceType,
                      @JsonProperty("PK_DeviceSubType") String pkDeviceSubType,
                      @JsonProperty("MacAddress") String macAddress,
                      @JsonProperty("Server_Device") String serverDevice,
                      @JsonProperty("Server_Device_Alt") String serverDeviceAlternate,
                      @JsonProperty("PK_Installation") String pkInstallation,
                      @JsonProperty("Name") String name,
                      @JsonProperty("Using_2G") String using2G,
                      @JsonProperty("DeviceAssigned") String isDeviceAssigned,
                      @JsonProperty("Platform") String platform,
                      @JsonProperty("PK_Oem_Device") String pkOemDevice) {

            super(pkDevice,
                    pkDeviceType,
                    pkDeviceSubType,
                    macAddress,
                    serverDevice,
                    serverDeviceAlternate,
                    pkInstallation,
                    name,
                    using2G,
                    isDeviceAssigned,
                    platform,
                    pkOemDevice);
        }

        /**
         * Reading is handed wholly to the parent. It must consume the fields in the order the
         * parent's writeToParcel wrote them, since writeToParcel here adds nothing.
         */
        protected Simple(Parcel in) {
            super(in);
        }

        /**
         * Android unparcels through a public static CREATOR field. This one builds Simple
         * instances with the parcel constructor above, and newArray returns a sized array of
         * nulls.
         */
        public static final Parcelable.Creator<Simple> CREATOR = new Parcelable.Creator<Simple>() {
            @Override
            public Simple createFromParcel(Parcel in) {
                return new Simple(in);
            }

            @Override
            public Simple[] newArray(int size) {
                return new Simple[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero means the flattened object holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }
    }

    public static class Complete extends Controller.Complete {
        public final GuestUsersList permissionsForGuestUsers;

        public Complete(Controller.Simple simple, Controller.Details details, Controller.Servers servers, GuestUsersList permissionsForGuestUsers) {
            super(simple, details, servers);
            this.permissionsForGuestUsers = permissionsForGuestUsers;
        }

        /**
         * The parent's fields are compared first through super.equals and then the permission
         * lists, with two null lists counting as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Complete)) return false;
            if (!super.equals(o)) return false;

            Complete complete = (Complete) o;

            if (permissionsForGuestUsers != null ? !permissionsForGuestUsers.equals(complete.permissionsForGuestUsers) : complete.permissionsForGuestUsers != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = super.hashCode();
            // Mixes in the list's hash with the usual 31 multiplier and uses 0 for null, which
            // keeps it consistent with equals.
            result = 31 * result + (permissionsForGuestUsers != null ? permissionsForGuestUsers.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Complete{" +
                    "permissionsForGuestUsers=" + permissionsForGuestUsers +
                    ", simple=" + simple +
                    ", details=" + details +
                    ", servers=" + servers +
                    '}';
        }
    }

    /**
     * The controllers field stays null, not empty, when the Devices key is absent.
     */
    public static class List {
        @JsonProperty("Devices")
        public java.util.List<Simple> controllers = null;
    }

    public static class GuestUserPermission {
        public final long pkUser;
        public final String username;
        public final Identity.Permission permissionRole;

        /**
         * Jackson binds PK_PermissionRole directly to the Identity.Permission type.
         */
        public GuestUserPermission(@JsonProperty("PK_User") long pkUser,
                                   @JsonProperty("Username") String username,
                                   @JsonProperty("PK_PermissionRole") Identity.Permission permissionRole) {

            this.pkUser = pkUser;
            this.username = username;
            this.permissionRole = permissionRole;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GuestUserPermission)) return false;

            GuestUserPermission permission = (GuestUserPermission) o;

            if (pkUser != permission.pkUser) return false;
            if (username != null ? !username.equals(permission.username) : permission.username != null) return false;
            if (permissionRole != permission.permissionRole) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit key into an int by XORing its high and low halves: for pkUser
            // 0x100000003, the halves 1 and 3 give 2.
            int result = (int) (pkUser ^ (pkUser >>> 32));
            result = 31 * result + (username != null ? username.hashCode() : 0);
            result = 31 * result + (permissionRole != null ? permissionRole.hashCode() : 0);
            return result;
        }
    }

	public static class GuestUsersList {
        public final java.util.List<GuestUserPermission> guestUsers;

        public GuestUsersList(@JsonProperty("Users") java.util.List<GuestUserPermission> guestUsers) {
            // A missing or null Users array becomes an empty ArrayList, so guestUsers is never
            // null; a supplied list is kept as given, not copied.
            this.guestUsers = guestUsers == null ? new ArrayList<GuestUserPermission>() : guestUsers;
        }
    }

}
