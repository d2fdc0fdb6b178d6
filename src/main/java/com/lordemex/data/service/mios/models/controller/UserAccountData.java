/*
 * An immutable account record that Jackson builds through the @JsonCreator constructor, binding
 * each capitalized JSON key to a final field. The nested "Phone" object becomes a Phone, and
 * "PK_PermissionRole" becomes an Identity.Permission. Every field is a reference type, so a key
 * missing from the input becomes null, and NON_NULL drops null fields again on output. equals and
 * hashCode compare all eighteen fields, so two records read from identical JSON are equal and hash
 * alike.
 */
package com.lordemex.data.service.mios.models.controller;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.configuration.Identity;

import java.util.List;

/**
 * When this object is written as JSON, null fields are left out, so an object built from a partial
 * response writes back only the keys it had.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserAccountData {

    @JsonProperty("PK_Account")
    public final Integer pKAccount;

    /**
     * Bound from "PK_PermissionRole" as an Identity.Permission; how the JSON value maps onto that
     * type is settled by Identity.Permission, and equals and hashCode here rely on its own equals
     * and hashCode.
     */
    @JsonProperty("PK_PermissionRole")
    public final Identity.Permission pKPermissionRole;

    @JsonProperty("Username")
    public final String username;

    /**
     * The key "Name" feeds lastName, while the given name comes from "FirstName"; changing a key
     * means changing both the field annotation and the matching constructor parameter.
     */
    @JsonProperty("Name")
    public final String lastName;

    @JsonProperty("FirstName")
    public final String firstName;

    @JsonProperty("Email")
    public final String email;

    /**
     * Flags such as this are Integer rather than boolean, and nothing here limits their values;
     * null means the key was absent.
     */
    @JsonProperty("Validated")
    public final Integer validated;

    @JsonProperty("EmailAlerts")
    public final Integer emailAlerts;

    @JsonProperty("EmailNews")
    public final Integer emailNews;

    @JsonProperty("PhoneNotifications")
    public final Integer phoneNotifications;

    /**
     * The reference is final, but the list is stored as passed without a copy, so changes to it
     * alter this object's equality and hash code.
     */
    @JsonProperty("NotifyOnSeverity")
    public final List<Integer> notifyOnSeverity;

    @JsonProperty("EmailNotificationsBilling")
    public final Integer emailNotificationsBilling;

    @JsonProperty("PhoneNotificationsBilling")
    public final Integer phoneNotificationsBilling;

    @JsonProperty("PK_Language")
    public final Integer pkLanguage;

    @JsonProperty("Blocked")
    public final Integer blocked;

    /**
     * A nested Phone bound with Phone's own key names and NON_NULL rule; it is null when the key
     * is absent.
     */
    @JsonProperty("Phone")
    public final Phone phone;

    @JsonProperty("EmailNotifications")
    public final Integer emailNotifications;

    @JsonProperty("PushNotifications")
    public final Integer pushNotifications;

    @JsonCreator
    public UserAccountData(@JsonProperty("PK_Account") Integer pKAccount, @JsonProperty("PK_PermissionRole") Identity.Permission pKPermissionRole,
                           @JsonProperty("Username") String username, @JsonProperty("Name") String lastName, @JsonProperty("FirstName") String firstName,
                           @JsonProperty("Email") String email, @JsonProperty("Validated") Integer validated, @JsonProperty("EmailAlerts") Integer emailAlerts,
                           @JsonProperty("EmailNews") Integer emailNews, @JsonProperty("PhoneNotifications") Integer phoneNotifications,
                           @JsonProperty("NotifyOnSeverity") List<Integer> notifyOnSeverity,
                           @JsonProperty("EmailNotificationsBilling") Integer emailNotificationsBilling,
                           @JsonProperty("PhoneNotificationsBilling") Integer phoneNotificationsBilling, @JsonProperty("PK_Language") Integer pkLanguage,
                           @JsonProperty("Blocked") Integer blocked, @JsonProperty("Phone") Phone phone, @JsonProperty("EmailNotifications") Integer emailNotifications,
                           @JsonProperty("PushNotifications") Integer pushNotifications)
    {

        this.pKAccount = pKAccount;
        this.pKPermissionRole = pKPermissionRole;
        this.username = username;
        this.lastName = lastName;
        this.firstName = firstName;
        this.email = email;
        this.validated = validated;
        this.emailAlerts = emailAlerts;
        this.emailNews = emailNews;
        this.phoneNotifications = phoneNotifications;
        this.notifyOnSeverity = notifyOnSeverity;
        this.emailNotificationsBilling = emailNotificationsBilling;
        this.phoneNotificationsBilling = phoneNotificationsBilling;
        this.pkLanguage = pkLanguage;
        this.blocked = blocked;
        this.phone = phone;
        this.emailNotifications = emailNotifications;
        this.pushNotifications = pushNotifications;
    }

    /**
     * Compares fields one by one, null-safely, and returns false at the first difference.
     * notifyOnSeverity uses List.equals, which needs the same elements in the same order, and
     * phone uses Phone.equals, which compares all of its fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserAccountData that = (UserAccountData) o;

        if (pKAccount != null ? !pKAccount.equals(that.pKAccount) : that.pKAccount != null)
            return false;
        if (pKPermissionRole != null ? !pKPermissionRole.equals(that.pKPermissionRole) : that.pKPermissionRole != null)
            return false;
        if (username != null ? !username.equals(that.username) : that.username != null)
            return false;
        if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null)
            return false;
        if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null)
            return false;
        if (email != null ? !email.equals(that.email) : that.email != null) return false;
        if (validated != null ? !validated.equals(that.validated) : that.validated != null)
            return false;
        if (emailAlerts != null ? !emailAlerts.equals(that.emailAlerts) : that.emailAlerts != null)
            return false;
        if (emailNews != null ? !emailNews.equals(that.emailNews) : that.emailNews != null)
            return false;
        if (phoneNotifications != null ? !phoneNotifications.equals(that.phoneNotifications) : that.phoneNotifications != null)
            return false;
        if (notifyOnSeverity != null ? !notifyOnSeverity.equals(that.notifyOnSeverity) : that.notifyOnSeverity != null)
            return false;
        if (emailNotificationsBilling != null ? !emailNotificationsBilling.equals(that.emailNotificationsBilling) : that.emailNotificationsBilling != null)
            return false;
        if (phoneNotificationsBilling != null ? !phoneNotificationsBilling.equals(that.phoneNotificationsBilling) : that.phoneNotificationsBilling != null)
            return false;
        if (pkLanguage != null ? !pkLanguage.equals(that.pkLanguage) : that.pkLanguage != null)
            return false;
        if (blocked != null ? !blocked.equals(that.blocked) : that.blocked != null) return false;
        if (phone != null ? !phone.equals(that.phone) : that.phone != null) return false;
        if (emailNotifications != null ? !emailNotifications.equals(that.emailNotifications) : that.emailNotifications != null)
            return false;
        return pushNotifications != null ? pushNotifications.equals(that.pushNotifications) : that.pushNotifications == null;

    }

    /**
     * Folds all eighteen fields in the same order as equals, multiplying by 31 at each step, with
     * a null field adding 0, which keeps it consistent with equals; an object with every field
     * null hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = pKAccount != null ? pKAccount.hashCode() : 0;
        result = 31 * result + (pKPermissionRole != null ? pKPermissionRole.hashCode() : 0);
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (validated != null ? validated.hashCode() : 0);
        result = 31 * result + (emailAlerts != null ? emailAlerts.hashCode() : 0);
        result = 31 * result + (emailNews != null ? emailNews.hashCode() : 0);
        result = 31 * result + (phoneNotifications != null ? phoneNotifications.hashCode() : 0);
        result = 31 * result + (notifyOnSeverity != null ? notifyOnSeverity.hashCode() : 0);
        result = 31 * result + (emailNotificationsBilling != null ? emailNotificationsBilling.hashCode() : 0);
        result = 31 * result + (phoneNotificationsBilling != null ? phoneNotificationsBilling.hashCode() : 0);
        result = 31 * result + (pkLanguage != null ? pkLanguage.hashCode() : 0);
        result = 31 * result + (blocked != null ? blocked.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (emailNotifications != null ? emailNotifications.hashCode() : 0);
        result = 31 * result + (pushNotifications != null ? pushNotifications.hashCode() : 0);
        return result;
    }

    /**
     * The nested phone prints through Phone.toString and the list through List.toString, for
     * example [1, 2]. String fields are wrapped in single quotes, so a null username appears as
     * 'null'.
     */
    @Override
    public String toString() {
        return "UserAccountData{" +
                "pKAccount=" + pKAccount +
                ", pKPermissionRole=" + pKPermissionRole +
                ", username='" + username + '\'' +
                ", lastName='" + lastName + '\'' +
                ", firstName='" + firstName + '\'' +
                ", email='" + email + '\'' +
                ", validated=" + validated +
                ", emailAlerts=" + emailAlerts +
                ", emailNews=" + emailNews +
                ", phoneNotifications=" + phoneNotifications +
                ", notifyOnSeverity=" + notifyOnSeverity +
                ", emailNotificationsBilling=" + emailNotificationsBilling +
                ", phoneNotificationsBilling=" + phoneNotificationsBilling +
                ", blocked=" + blocked +
                ", phone=" + phone +
                ", emailNotifications=" + emailNotifications +
                ", pushNotifications=" + pushNotifications +
                '}';
    }
}
