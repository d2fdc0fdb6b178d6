/*
 * Models the decoded account identity: expiry and generation times, enabled and disabled
 * permissions, account, user, app, OEM and server keys, a permission role, a username and a
 * sequence. fromBase64 turns a Base64 string into JSON text and passes it to Jackson, which calls
 * the annotated constructor. That constructor uses IdentityUtils to split the raw
 * enabled-permission list into a flat set and a per-device array. The nested Permission enum maps
 * the role's wire number to a constant and back. The helper methods answer role and impersonation
 * questions from pKPermissionRole and pKAccountChild.
 */
package com.lordemex.data.service.mios.models.configuration;

import android.os.Build;
import android.util.Base64;
import android.util.SparseArray;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.lordemex.data.service.mios.models.utils.IdentityUtils;
import com.lordemex.data.utils.Json;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

/**
 * Unknown JSON keys are skipped instead of failing the parse.
 */
@SuppressWarnings("WeakerAccess")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Identity {

    @JsonProperty("Expires")
    public final long expires;

    //the date when this Identity was generated
    @JsonProperty("Generated")
    public final long generated;

    /**
     * Filled from the first part of the parsed pair, not straight from the JSON list.
     */
    @JsonProperty("PermissionsEnabled")
    public final Set<Integer> permissionsEnabled;

    /**
     * Has no JSON property of its own; the constructor derives it from the same PermissionsEnabled
     * input as permissionsEnabled.
     */
    public final SparseArray<List<Integer>> permissionsEnabledPerDevice;

    @JsonProperty("PermissionsDisabled")
    public final Set<Object> permissionsDisabled;

    @JsonProperty("Version")
    public final long version;

    @JsonProperty("PK_Account")
    public final long pKAccount;

    @JsonProperty("PK_AccountType")
    public final long pKAccountType;

    //this is used for impersonation
    @JsonProperty("PK_AccountChild")
    public final long pKAccountChild;

    @JsonProperty("PK_Account_Parent")
    public final long pKAccountParent;

    @JsonProperty("PK_App")
    public final long pKApp;

    @JsonProperty("PK_Oem")
    public final long pKOem;

    @JsonProperty("PK_Oem_User")
    public final String pKOemUser;

    /**
     * Null when the JSON number has no entry in Permission's map, for example 14.
     */
    @JsonProperty("PK_PermissionRole")
    public final Permission pKPermissionRole;

    @JsonProperty("PK_User")
    public final long pKUser;

    @JsonProperty("PK_Server_Auth")
    public final long pKServerAuth;

    @JsonProperty("PK_Server_Account")
    public final long pKServerAccount;

    @JsonProperty("PK_Server_Event")
    public final long pKServerEvent;

    @JsonProperty("Server_Auth")
    public final String serverAuth;

    @JsonProperty("Username")
    public final String username;

    @JsonProperty("Seq")
    public final String seq;

    @JsonProperty("IsNewAccount")
    public final long isNewAccount;

    /**
     * A non-zero child key takes priority: child 42 with account 7 gives 42, and child 0 with
     * account 7 gives 7.
     */
    public long getChildOrNormalAccountId() {
        return (pKAccountChild != 0) ? pKAccountChild : pKAccount;
    }

    /**
     * Six roles count here: the dealer master, installer and support roles, the dealer CS and TS
     * roles, and MiosMaster. A null role gives false.
     */
    public boolean isDealerAccount() {
        return pKPermissionRole == Permission.UserPermissionDealerMaster ||
                pKPermissionRole == Permission.UserPermissionDealerInstaler ||
                pKPermissionRole == Permission.UserPermissionDealerSupport ||
                pKPermissionRole == Permission.UserPermissionMiosMaster ||
                pKPermissionRole == Permission.UserPermissionDealerTS ||
                pKPermissionRole == Permission.UserPermissionDealerCS;

    }

    /**
     * Uses the same non-zero test that makes getChildOrNormalAccountId return the child key.
     */
    public boolean isImpersonatedAccount() {
        return pKAccountChild != 0;
    }

    /**
     * Comparing enum constants with == needs no null check, so a null role simply yields false
     * here and in isViewerOnlyUser.
     */
    public boolean isNotificationOnlyUser() {
        return pKPermissionRole == Permission.UserPermissionNotificationOnly;
    }

    public boolean isViewerOnlyUser() {
        return pKPermissionRole == Permission.UserPermissionViewer;
    }

    /**
     * Ordinals do not match the wire numbers; the constant for 24 has ordinal 14. Conversion
     * therefore goes only through permissionHashMap.
     */
    public enum Permission {
        UserPermissionMiosUnknown,         //-1;
        UserPermissionMiosMaster,          //1;
        UserPermissionMiosSupport,         //2;
        UserPermissionOemMaster,           //3;
        UserPermissionOemSupport,          //4;
        UserPermissionDealerMaster,        //5;
        UserPermissionDealerSupport,       //6;
        UserPermissionDealerInstaler,      //7;
        UserPermissionAdmin,               //8;
        UserPermissionViewer,              //9;
        UserPermissionEndUser,             //10;
        UserPermissionNotificationOnly,    //11;
        UserPermissionPropertyManager,     //12;
        UserPermissionPowerUser,           //13;

        UserPermissionDealerCS,             //24;
        UserPermissionDealerTS;             //25;

        /**
         * Each of the sixteen constants is put once under its own number, so lookups in both
         * directions are one-to-one.
         */
        private static final HashMap<Integer, Permission> permissionHashMap;

        static{
            permissionHashMap = new HashMap<>();
            permissionHashMap.put(-1, UserPermissionMiosUnknown);
            permissionHashMap.put(1, UserPermissionMiosMaster);
            permissionHashMap.put(2, UserPermissionMiosSupport);
            permissionHashMap.put(3, UserPermissionOemMaster);
            permissionHashMap.put(4, UserPermissionOemSupport);
            permissionHashMap.put(5, UserPermissionDealerMaster);
            permissionHashMap.put(6, UserPermissionDealerSupport);
            permissionHashMap.put(7, UserPermissionDealerInstaler);
            permissionHashMap.put(8, UserPermissionAdmin);
            permissionHashMap.put(9, UserPermissionViewer);
            permissionHashMap.put(10, UserPermissionEndUser);
            permissionHashMap.put(11, UserPermissionNotificationOnly);
            permissionHashMap.put(12, UserPermissionPropertyManager);
            permissionHashMap.put(13, UserPermissionPowerUser);

            permissionHashMap.put(24, UserPermissionDealerCS);
            permissionHashMap.put(25, UserPermissionDealerTS);
        }

        /**
         * Any number outside the map, including the gap from 14 to 23 or a null key, returns null
         * rather than UserPermissionMiosUnknown.
         */
        @JsonCreator
        public static Permission fromValue(Integer key) {
            return permissionHashMap.get(key);
        }

        /**
         * Scans the map for this constant's key. Every constant has an entry, so the loop always
         * returns, and the trailing -1 matches UserPermissionMiosUnknown's own key. Example:
         * UserPermissionDealerCS gives 24, and fromValue(24) gives it back.
         */
        @JsonValue
        public Integer toValue() {
            for (Map.Entry<Integer, Permission> entry : permissionHashMap.entrySet()) {
                if (entry.getValue() == this) {
                    return entry.getKey();
                }
            }

            return -1;
        }
    }

    @JsonCreator
    public Identity(@JsonProperty("Expires") long expires,
                    @JsonProperty("Generated") long generated,
                    @JsonProperty("PermissionsEnabled") Iterable<Object> permissionsEnabled,
                    @JsonProperty("PermissionsDisabled") Set<Object> permissionsDisabled,
                    @JsonProperty("Version") long version,
                    @JsonProperty("PK_Account") long pKAccount,
                    @JsonProperty("PK_AccountType") long pKAccountType,
                    @JsonProperty("PK_AccountChild") long pKAccountChild,
                    @JsonProperty("PK_Account_Parent") long pKAccountParent,
                    @JsonProperty("PK_App") long pKApp,
                    @JsonProperty("PK_Oem") long pKOem,
                    @JsonProperty("PK_Oem_User") String pKOemUser,
                    @JsonProperty("PK_PermissionRole") Permission pKPermissionRole,
                    @JsonProperty("PK_User") long pKUser,
                    @JsonProperty("PK_Server_Auth") long pKServerAuth,
                    @JsonProperty("PK_Server_Account") long pKServerAccount,
                    @JsonProperty("PK_Server_Event") long pKServerEvent,
                    @JsonProperty("Server_Auth") String serverAuth,
                    @JsonProperty("Username") String username,
                    @JsonProperty("Seq") String seq,
                    @JsonProperty("IsNewAccount") long isNewAccount) {
        this.expires = expires;
        this.generated = generated;

        // IdentityUtils.parsePermissions receives the raw enabled list of untyped Objects and
        // returns a pair. The first part becomes permissionsEnabled and the second becomes
        // permissionsEnabledPerDevice.
        final Pair<Set<Integer>, SparseArray<List<Integer>>> parsedPermissions =
                IdentityUtils.parsePermissions(permissionsEnabled);
        this.permissionsEnabled = parsedPermissions.getFirst();
        this.permissionsEnabledPerDevice = parsedPermissions.getSecond();
        // Disabled permissions are kept exactly as Jackson delivered them, with no parsing.
        this.permissionsDisabled = permissionsDisabled;

        this.version = version;
        this.pKAccount = pKAccount;
        this.pKAccountType = pKAccountType;
        this.pKAccountChild = pKAccountChild;
        this.pKAccountParent = pKAccountParent;
        this.pKApp = pKApp;
        this.pKOem = pKOem;
        this.pKOemUser = pKOemUser;
        this.pKPermissionRole = pKPermissionRole;
        this.pKUser = pKUser;
        this.pKServerAuth = pKServerAuth;
        this.pKServerAccount = pKServerAccount;
        this.pKServerEvent = pKServerEvent;
        this.serverAuth = serverAuth;
        this.username = username;
        this.seq = seq;
        this.isNewAccount = isNewAccount;
    }

    /**
     * Base64.decode with DEFAULT flags throws IllegalArgumentException on malformed Base64.
     * Jackson throws IOException when the decoded text is not valid Identity JSON.
     */
    public static Identity fromBase64(final String identityBase64) throws IOException {
        final byte[] decodedBytes = Base64.decode(identityBase64, Base64.DEFAULT);
        String string;

        // StandardCharsets exists only from API 19, so older versions decode with the platform
        // default charset instead of naming UTF-8.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            string = new String(decodedBytes, StandardCharsets.UTF_8);
        } else {
            string = new String(decodedBytes);
        }

        return Json.get().fromJson(string, Identity.class);
    }

}
