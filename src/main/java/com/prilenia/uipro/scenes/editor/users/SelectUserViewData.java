/*
 * Holds one row of the user picker: the user's id, name, an int role value and a selection flag.
 * It also keeps an ObservableField for data binding, seeded from that flag at construction. The
 * flag is the only field that can change. equals, hashCode and toString cover the four plain
 * fields and leave out selectedState.
 */
package com.prilenia.uipro.scenes.editor.users;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

public final class SelectUserViewData {
    private final ObservableField<Boolean> selectedState;
    /**
     * Changed through setSelected. Because equals and hashCode read this flag, toggling it changes
     * how the row compares and hashes.
     */
    private boolean selected;
    private final long userId;
    private final String userName;
    /**
     * UsersViewModel fills this with the int returned by RoleResources.getRoleTitle.
     */
    private final int userType;

    public SelectUserViewData(long userId, String userName, int userType, boolean selected) {
        this.userId = userId;
        this.userName = userName;
        this.userType = userType;
        this.selected = selected;
        this.selectedState = new ObservableField<Boolean>(Boolean.valueOf(selected));
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SelectUserViewData)) {
            return false;
        }
        SelectUserViewData other = (SelectUserViewData) object;
        if (this.userId != other.userId) {
            return false;
        }
        // areEqual treats two null names as equal and does not throw.
        if (!Intrinsics.areEqual(this.userName, other.userName)) {
            return false;
        }
        if (this.userType != other.userType) {
            return false;
        }
        return this.selected == other.selected;
    }

    public final ObservableField<Boolean> getSelectedState() {
        return this.selectedState;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final int getUserType() {
        return this.userType;
    }

    @Override
    public int hashCode() {
        int userIdHash = Long.hashCode(this.userId);
        int userNameHash = this.userName.hashCode();
        int userTypeHash = this.userType;
        int selectedHash = this.selected ? 1 : 0;
        // Folds the fields with a multiplier of 31. Example: userId 5, name "a" (hash 97), type 2,
        // selected gives ((5*31+97)*31+2)*31+1 = 242235.
        return ((userIdHash * 31 + userNameHash) * 31 + userTypeHash) * 31 + selectedHash;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SelectUserViewData(id=");
        stringBuilder.append(this.userId);
        stringBuilder.append(", userName=");
        stringBuilder.append(this.userName);
        stringBuilder.append(", userType=");
        stringBuilder.append(this.userType);
        stringBuilder.append(", isSelected=");
        stringBuilder.append(this.selected);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
