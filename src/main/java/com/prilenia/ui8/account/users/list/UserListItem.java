/*
 * Immutable row model for a user without selection state, holding the user, its click handler and
 * the values shown in the row, with equals comparing every field.
 */
package com.prilenia.ui8.account.users.list;

import com.prilenia.dialog.ValueHandler;

/**
 * User list item data with a listener for item click.
 */
public class UserListItem {

    public final DisplayableAccountUser user;
    public final ValueHandler<DisplayableAccountUser> listener;
    public final String email;
    public final int permissionValue;
    public final CharSequence subtitle;
    public final Integer labelRes;

    /**
     * user and listener must be non-null, since equals dereferences both and hashCode dereferences
     * user.
     */
    public UserListItem(DisplayableAccountUser user,
            ValueHandler<DisplayableAccountUser> listener, String email, int permissionValue,
            CharSequence subtitle, Integer labelRes) {
        this.user = user;
        this.listener = listener;
        this.email = email;
        this.permissionValue = permissionValue;
        this.subtitle = subtitle;
        this.labelRes = labelRes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserListItem that = (UserListItem) o;

        if (permissionValue != that.permissionValue) return false;
        if (!user.equals(that.user)) return false;
        if (!listener.equals(that.listener)) return false;
        if (email != null ? !email.equals(that.email) : that.email != null) return false;
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)
            return false;
        // labelRes is compared last; a null value matches only another null.
        return labelRes != null ? labelRes.equals(that.labelRes) : that.labelRes == null;

    }

    /**
     * listener is left out of the hash; this stays consistent with equals because every hashed
     * field is also compared there, so equal items always hash alike.
     */
    @Override
    public int hashCode() {
        int result = user.hashCode();
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + permissionValue;
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (labelRes != null ? labelRes.hashCode() : 0);
        return result;
    }
}
