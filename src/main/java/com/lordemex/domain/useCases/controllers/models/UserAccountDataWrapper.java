/*
 * Holds an editable copy of a UserAccountData's fields, so callers can change an account through
 * chained setters and then build a fresh UserAccountData from the result. One constructor copies
 * from the service model and wraps its Phone in a PhoneWrapper. createUserAccountData reverses
 * that, turning the PhoneWrapper back into a Phone. Several Integer fields act as flags: boolean
 * setters store them through ValueConverters.booleanToInteger, and boolean getters read them
 * through ValueConverters.isOne. The severity list is created on the first add, edited in place by
 * the add and remove methods, and handed to the built model as the same list object.
 */
package com.lordemex.domain.useCases.controllers.models;

import com.lordemex.data.service.mios.models.configuration.Identity.Permission;
import com.lordemex.data.service.mios.models.controller.Phone;
import com.lordemex.data.service.mios.models.controller.UserAccountData;
import com.lordemex.domain.util.ValueConverters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Provides a writable wrapper for {@link UserAccountData}
 */

public class UserAccountDataWrapper {
    /**
     * Fields mirror UserAccountData one to one and are all boxed, so any of them may be null; a
     * null is carried unchanged through copying, equality and hashing.
     */
    private Integer pKAccount;
    private Permission pKPermissionRole;
    private String username;
    private String firstName;
    private String lastName;
    private String email;
    /**
     * validated and the notification fields hold Integer flags that the boolean accessors below
     * translate; setters that take an Integer store the value untouched.
     */
    private Integer validated;
    private Integer emailAlerts;

    private Integer emailNews;
    private Integer phoneNotifications;
    /**
     * Null until it is set or first added to. The remove methods treat null as empty and leave it
     * null, while removeAllNotifications empties an existing list without dropping it.
     */
    private List<Integer> notifyOnSeverity;
    private Integer emailNotificationsBilling;

    private Integer phoneNotificationsBilling;
    private Integer pkLanguage;
    private Integer blocked;
    /**
     * Kept as a PhoneWrapper rather than a Phone so the phone can be edited too; it is converted
     * at both boundaries.
     */
    private PhoneWrapper phone;
    private Integer emailNotifications;

    private Integer pushNotifications;

    public UserAccountDataWrapper() {
    }

    /**
     * The parameter order puts lastName before firstName, matching the argument order that
     * createUserAccountData passes to UserAccountData, so positional callers must keep that order.
     * The list and the phone are stored as given.
     */
    public UserAccountDataWrapper(Integer pKAccount, Permission pKPermissionRole, String username, String lastName, String firstName, String email, Integer validated, Integer emailAlerts, Integer emailNews, Integer phoneNotifications, List<Integer> notifyOnSeverity, Integer emailNotificationsBilling, Integer phoneNotificationsBilling, Integer pkLanguage, Integer blocked, PhoneWrapper phone, Integer emailNotifications, Integer pushNotifications) {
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
     * Copies each field from the model, which must be non-null. notifyOnSeverity takes the model's
     * own list object, so later add and remove calls on this wrapper also change the model's list.
     */
    public UserAccountDataWrapper(UserAccountData model) {
        pKAccount = model.pKAccount;
        pKPermissionRole = model.pKPermissionRole;
        username = model.username;
        firstName = model.firstName;
        lastName = model.lastName;
        email = model.email;
        validated = model.validated;
        emailAlerts = model.emailAlerts;
        emailNews = model.emailNews;
        phoneNotifications = model.phoneNotifications;
        notifyOnSeverity = model.notifyOnSeverity;
        emailNotificationsBilling = model.emailNotificationsBilling;
        phoneNotificationsBilling = model.phoneNotificationsBilling;
        pkLanguage = model.pkLanguage;
        blocked = model.blocked;
        // A null phone stays null rather than becoming an empty PhoneWrapper, so
        // createUserAccountData can hand null back.
        phone = model.phone == null ? null : new PhoneWrapper(model.phone);
        emailNotifications = model.emailNotifications;
        pushNotifications = model.pushNotifications;
    }

    /**
     * Creates the list on first use and allows duplicates. Adding 3 twice leaves [3, 3], and a
     * later single removeNotifyOnSeverity(3) leaves [3].
     */
    public void addNotifyOnSeverity(int severity) {
        if (notifyOnSeverity == null)
            notifyOnSeverity = new ArrayList<>();
        notifyOnSeverity.add(severity);
    }

    /**
     * Appends in the collection's iteration order. A null collection throws NullPointerException,
     * after the empty list has already been created.
     */
    public void addNotifyOnSeverity(Collection<Integer> list) {
        if (notifyOnSeverity == null)
            notifyOnSeverity = new ArrayList<>();
        notifyOnSeverity.addAll(list);
    }

    /**
     * Answers false for a null list instead of throwing. The severity is boxed to Integer, so
     * contains compares by value.
     */
    public boolean containsNotification(int severity) {
        return notifyOnSeverity != null && notifyOnSeverity.contains(severity);
    }

    /**
     * Builds a new model on every call, with the phone turned into a new Phone by createPhone. The
     * severity list is passed as the same object, so the returned model and this wrapper share it.
     */
    public UserAccountData createUserAccountData() {
        final Phone svcPhone = phone == null ? null : phone.createPhone();
        return new UserAccountData(pKAccount, pKPermissionRole, username, lastName, firstName, email,
                validated, emailAlerts, emailNews, phoneNotifications, notifyOnSeverity,
                emailNotificationsBilling, phoneNotificationsBilling, pkLanguage, blocked,
                svcPhone, emailNotifications, pushNotifications);
    }

    public Integer getBlocked() {
        return blocked;
    }

    public String getEmail() {
        return email;
    }

    public Integer getEmailNews() {
        return emailNews;
    }

    public Integer getEmailNotificationsBilling() {
        return emailNotificationsBilling;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public List<Integer> getNotifyOnSeverity() {
        return notifyOnSeverity;
    }

    public Integer getPKAccount() {
        return pKAccount;
    }

    public PhoneWrapper getPhone() {
        return phone;
    }

    public Integer getPhoneNotificationsBilling() {
        return phoneNotificationsBilling;
    }

    public Integer getPkLanguage() {
        return pkLanguage;
    }

    public String getUsername() {
        return username;
    }

    public Permission getpKPermissionRole() {
        return pKPermissionRole;
    }

    /**
     * Reads emailAlerts. That field has no is-style twin.
     */
    public boolean hasEmailAlerts() {
        return ValueConverters.isOne(emailAlerts);
    }

    /**
     * hasPhoneNotifications and isPhoneNotificationsEnabled read the same field and so always
     * agree; the push pair below works the same way.
     */
    public boolean hasPhoneNotifications() {
        return ValueConverters.isOne(phoneNotifications);
    }

    public boolean hasPushNotifications() {
        return ValueConverters.isOne(pushNotifications);
    }

    /**
     * Reads emailNotifications, a field separate from emailAlerts, so the two can differ.
     */
    public boolean isEmailNotificationsEnabled() {
        return ValueConverters.isOne(emailNotifications);
    }

    public boolean isPhoneNotificationsEnabled() {
        return ValueConverters.isOne(phoneNotifications);
    }

    public boolean isPushNotificationsEnabled() {
        return ValueConverters.isOne(pushNotifications);
    }

    public boolean isValidated() {
        return ValueConverters.isOne(validated);
    }

    /**
     * Clears in place, so an existing list becomes empty rather than null, and
     * createUserAccountData then sends an empty list.
     */
    public void removeAllNotifications() {
        if (notifyOnSeverity != null)
            notifyOnSeverity.clear();
    }

    /**
     * Removes only the first matching entry and ignores negative severities.
     */
    public void removeNotifyOnSeverity(int severity) {
        if (notifyOnSeverity != null && severity >= 0) {
            // indexOf boxes the severity and searches by value, and the removal then uses the
            // index found. Calling List.remove(int) with the severity itself would treat it as a
            // position. Example: for [5, 2] and severity 2, remove(2) would throw
            // IndexOutOfBoundsException, while here n is 1 and the list becomes [5].
            int n = notifyOnSeverity.indexOf(severity);
            if (n >= 0)
                notifyOnSeverity.remove(n);
        }
    }

    /**
     * Each element removes at most one matching entry, in iteration order, so removing [2, 2] from
     * [2, 5, 2] leaves [5]. Elements are unboxed in the loop, so a null element throws
     * NullPointerException.
     */
    public void removeNotifyOnSeverity(Collection<Integer> list) {
        if (notifyOnSeverity != null && list.size() >= 0) {
            for (int severity : list) {
                int n = notifyOnSeverity.indexOf(severity);
                if (n >= 0)
                    notifyOnSeverity.remove(n);
            }
        }
    }

    /**
     * Setters return this so calls can be chained.
     */
    public UserAccountDataWrapper setBlocked(Integer blocked) {
        this.blocked = blocked;
        return this;
    }

    public UserAccountDataWrapper setEmail(String email) {
        this.email = email;
        return this;
    }

    /**
     * Boolean setters store whatever ValueConverters.booleanToInteger yields, and the matching
     * boolean getter reads it back through ValueConverters.isOne.
     */
    public UserAccountDataWrapper setEmailAlerts(boolean value) {
        emailAlerts = ValueConverters.booleanToInteger(value);
        return this;
    }

    public UserAccountDataWrapper setEmailNews(Integer emailNews) {
        this.emailNews = emailNews;
        return this;
    }

    public UserAccountDataWrapper setEmailNotifications(boolean value) {
        emailNotifications = ValueConverters.booleanToInteger(value);
        return this;
    }

    public UserAccountDataWrapper setEmailNotificationsBilling(Integer emailNotificationsBilling) {
        this.emailNotificationsBilling = emailNotificationsBilling;
        return this;
    }

    public UserAccountDataWrapper setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public UserAccountDataWrapper setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    /**
     * Stores the caller's list itself, so later edits through this wrapper change the caller's
     * list and the reverse. Passing null returns the field to its create-on-first-add state.
     */
    public UserAccountDataWrapper setNotifyOnSeverity(List<Integer> notifyOnSeverity) {
        this.notifyOnSeverity = notifyOnSeverity;
        return this;
    }

    public UserAccountDataWrapper setPhone(PhoneWrapper phone) {
        this.phone = phone;
        return this;
    }

    public UserAccountDataWrapper setPhoneNotifications(boolean value) {
        phoneNotifications = ValueConverters.booleanToInteger(value);
        return this;
    }

    public UserAccountDataWrapper setPhoneNotificationsBilling(Integer phoneNotificationsBilling) {
        this.phoneNotificationsBilling = phoneNotificationsBilling;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it ends a chain.
     */
    public void setPkLanguage(Integer pkLanguage) {
        this.pkLanguage = pkLanguage;
    }

    public UserAccountDataWrapper setPushNotifications(boolean value) {
        pushNotifications = ValueConverters.booleanToInteger(value);
        return this;
    }

    public UserAccountDataWrapper setUsername(String username) {
        this.username = username;
        return this;
    }

    public UserAccountDataWrapper setValidated(boolean value) {
        validated = ValueConverters.booleanToInteger(value);
        return this;
    }

    public UserAccountDataWrapper setpKAccount(Integer pKAccount) {
        this.pKAccount = pKAccount;
        return this;
    }

    public UserAccountDataWrapper setpKPermissionRole(Permission pKPermissionRole) {
        this.pKPermissionRole = pKPermissionRole;
        return this;
    }

    @Override
    public String toString() {
        // Prints every field except firstName and lastName; the phone is printed through
        // PhoneWrapper.toString.
        return "UserAccountDataWrapper{" +
                "pKAccount=" + pKAccount +
                ", pKPermissionRole=" + pKPermissionRole +
                ", username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", validated=" + validated +
                ", emailAlerts=" + emailAlerts +
                ", emailNews=" + emailNews +
                ", phoneNotifications=" + phoneNotifications +
                ", notifyOnSeverity=" + notifyOnSeverity +
                ", emailNotificationsBilling=" + emailNotificationsBilling +
                ", phoneNotificationsBilling=" + phoneNotificationsBilling +
                ", pkLanguage=" + pkLanguage +
                ", blocked=" + blocked +
                ", phone=" + phone +
                ", emailNotifications=" + emailNotifications +
                ", pushNotifications=" + pushNotifications +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // result starts false and becomes true only for the same reference or when every field
        // pair matches. The nested ifs stop at the first mismatch.
        boolean result = false;
        if (this == o)
            result = true;
        else {
            // Uses getClass rather than instanceof, so an instance of a subclass never equals a
            // plain wrapper.
            if (o != null && getClass() == o.getClass()) {
                UserAccountDataWrapper that = (UserAccountDataWrapper) o;
                // Each condition negates a "fields differ" test, so two nulls count as equal and a
                // single null counts as different.
                if (!(pKAccount != null ? !pKAccount.equals(that.pKAccount) : that.pKAccount != null)) {
                    if (!(pKPermissionRole != null ? !pKPermissionRole.equals(that.pKPermissionRole) : that.pKPermissionRole != null)) {
                        if (!(username != null ? !username.equals(that.username) : that.username != null)) {
                            if (!(lastName != null ? !lastName.equals(that.lastName) : that.lastName != null)) {
                                if (!(firstName != null ? !firstName.equals(that.firstName) : that.firstName != null)) {
                                    if (!(email != null ? !email.equals(that.email) : that.email != null)) {
                                        if (!(validated != null ? !validated.equals(that.validated) : that.validated != null)) {
                                            if (!(emailAlerts != null ? !emailAlerts.equals(that.emailAlerts) : that.emailAlerts != null)) {
                                                if (!(emailNews != null ? !emailNews.equals(that.emailNews) : that.emailNews != null)) {
                                                    if (!(phoneNotifications != null ? !phoneNotifications.equals(that.phoneNotifications) : that.phoneNotifications != null)) {
                                                        // List.equals is order-sensitive, so [1, 2] and [2,
                                                        // 1] make two wrappers unequal even though
                                                        // containsNotification answers the same for both.
                                                        if (!(notifyOnSeverity != null ? !notifyOnSeverity.equals(that.notifyOnSeverity) : that.notifyOnSeverity != null)) {
                                                            if (!(emailNotificationsBilling != null ? !emailNotificationsBilling.equals(that.emailNotificationsBilling) : that.emailNotificationsBilling != null)) {
                                                                if (!(phoneNotificationsBilling != null ? !phoneNotificationsBilling.equals(that.phoneNotificationsBilling) : that.phoneNotificationsBilling != null)) {
                                                                    if (!(pkLanguage != null ? !pkLanguage.equals(that.pkLanguage) : that.pkLanguage != null)) {
                                                                        if (!(blocked != null ? !blocked.equals(that.blocked) : that.blocked != null)) {
                                                                            // The phones are compared through
                                                                            // PhoneWrapper.equals.
                                                                            if (!(phone != null ? !phone.equals(that.phone) : that.phone != null)) {
                                                                                if (!(emailNotifications != null ? !emailNotifications.equals(that.emailNotifications) : that.emailNotifications != null)) {
                                                                                    // The last field assigns result directly instead of
                                                                                    // nesting one more level, which finishes the
                                                                                    // all-fields check.
                                                                                    result = pushNotifications != null ? pushNotifications.equals(that.pushNotifications) : that.pushNotifications == null;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Combines the same 18 fields as equals, in the same order, with null counted as 0 and a
        // multiplier of 31; int overflow wraps silently. Example: pKAccount 1 with the other
        // fields null gives 31 after pKPermissionRole and 961 after username. Because the fields
        // are mutable, changing one after the wrapper is stored in a hash-based collection changes
        // its hash.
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
}
