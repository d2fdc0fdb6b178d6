/*
 * Row model for a user in the selectable list: the user, the listener that receives clicks and
 * long clicks, the values shown in the row, whether the row is editable, and an observable checked
 * flag. The checked flag is the only mutable part, so the view can flip a row's selection without
 * building a new item. equals and hashCode cover every field, the listener and the checked flag
 * included.
 */
package com.prilenia.ui8.account.users.list;

import androidx.databinding.ObservableBoolean;

import com.prilenia.dialog.ValueHandler;

public class SelectableUserListItem {

    public final UserSelectionListener listener;
    public final DisplayableAccountUser user;
    public final String email;
    public final int permissionValue;
    public final CharSequence subtitle;
    public final Integer labelRes;
    public final boolean editable;
    /**
     * Starts unchecked; creators set it after construction to match the current selection.
     */
    public final ObservableBoolean checked = new ObservableBoolean(false);

    /**
     * user and listener must be non-null, because equals and hashCode call methods on them without
     * a null check.
     */
    public SelectableUserListItem(DisplayableAccountUser user,
            UserSelectionListener listener, String email, int permissionValue,
            CharSequence subtitle, Integer labelRes,boolean editable) {
        this.user = user;
        this.listener = listener;
        this.email = email;
        this.permissionValue = permissionValue;
        this.subtitle = subtitle;
        this.labelRes = labelRes;
        this.editable = editable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SelectableUserListItem that = (SelectableUserListItem) o;

        if (permissionValue != that.permissionValue) return false;
        if (editable != that.editable) return false;
        if (!user.equals(that.user)) return false;
        if (!listener.equals(that.listener)) return false;
        // Nullable fields are compared null-safely: two nulls are equal, while a null and a
        // non-null value are not.
        if (email != null ? !email.equals(that.email) : that.email != null) return false;
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)
            return false;
        if (labelRes != null ? !labelRes.equals(that.labelRes) : that.labelRes != null)
            return false;
        return checked.equals(that.checked);

    }

    @Override
    public int hashCode() {
        int result = user.hashCode();
        result = 31 * result + listener.hashCode();
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + permissionValue;
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (labelRes != null ? labelRes.hashCode() : 0);
        result = 31 * result + (editable ? 1 : 0);
        result = 31 * result + checked.hashCode();
        return result;
    }

    /**
     * Adds long-click handling to the plain value callback; the returned boolean tells the caller
     * whether the long click was consumed.
     */
    public interface UserSelectionListener extends ValueHandler<DisplayableAccountUser>{
        boolean onItemLongClick(DisplayableAccountUser item);
    }
}
