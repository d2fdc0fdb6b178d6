/*
 * Backs the user picker. It keeps the account users and a comma-separated id string, and turns
 * them into SelectUserViewData rows whose selection is taken from that string. Later it rebuilds
 * the string from the rows' selected flags. loadSelectUsersData must run first, because it sets
 * both inputs and posts the rows. updateSelectedIds then reads the posted rows and publishes the
 * new id string through selectedUsersText.
 */
package com.prilenia.uipro.scenes.editor.users;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.permission.RoleResources;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.uipro.scenes.details.data.SelectUsersData;
import com.lordemex.data.service.mios.models.account.AccountUsersListItem;
import com.lordemex.data.service.mios.models.configuration.Identity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class UsersViewModel
extends BaseViewModel {
    private final DiffUtil.ItemCallback<SelectUserViewData> diffCallback;
    private final SingleLiveEvent<String> selectedUsersText;
    // Comma-separated ids of the selected users
    private String selectedUserIds;
    private List<? extends AccountUsersListItem> selectUsers;
    private final MutableLiveData<List<SelectUserViewData>> userItems;

    public UsersViewModel(Application application) {
        super(application);
        this.diffCallback = new UserDiffCallback();
        this.userItems = new MutableLiveData<>();
        this.selectedUsersText = new SingleLiveEvent<>();
        this.selectedUserIds = "";
    }

    /**
     * Rebuilds every row from selectUsers and selectedUserIds and posts the result. The rows are
     * new objects, so selections toggled on earlier rows are replaced by what the id string says.
     * A null user list posts an empty list.
     */
    private final void refreshUserItems() {
        List<? extends AccountUsersListItem> users = this.selectUsers;
        List<SelectUserViewData> items = null;
        if (users != null) {
            items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(users, 10));
            // An empty id string wraps to ",," and matches no user, so every row starts
            // unselected. With "12", user 1 is not selected, because ",1," does not occur in
            // ",12,".
            for (AccountUsersListItem user : users) {
                // Selection is an exact match against one of the comma-separated ids in the id
                // string. With "12,30", only users 12 and 30 count as selected.
                boolean selected = ("," + this.selectedUserIds + ",").contains("," + user.userPK + ",");
                Identity.Permission permission = user.pKPermissionRole;
                int roleTitle = RoleResources.getRoleTitle(permission);
                items.add(new SelectUserViewData(user.userPK, user.username, roleTitle, selected));
            }
        }
        List<SelectUserViewData> result = items;
        if (items == null) {
            result = CollectionsKt.emptyList();
        }
        // postValue stores the list later, on the main thread, so getValue called right after this
        // can still return the previous list.
        this.userItems.postValue(result);
    }

    public final DiffUtil.ItemCallback<SelectUserViewData> getDiffCallback() {
        return this.diffCallback;
    }

    public final SingleLiveEvent<String> getSelectedUsersText() {
        return this.selectedUsersText;
    }

    public final MutableLiveData<List<SelectUserViewData>> getUserItems() {
        return this.userItems;
    }

    /**
     * Both inputs are replaced before the refresh, so the rows always reflect the newly passed
     * users and ids together.
     */
    public final void loadSelectUsersData(SelectUsersData selectUsersData) {
        this.selectUsers = selectUsersData.getAccountUsers();
        this.selectedUserIds = selectUsersData.getSelectedUsersIds();
        this.refreshUserItems();
    }

    /**
     * Keeps the rows whose selected flag is set and joins their ids in list order. Example: rows
     * 12 (selected), 20 and 30 (selected) give "12,30", while no selected rows, or no posted list
     * yet, give "". The result replaces selectedUserIds and is also posted.
     */
    public final void updateSelectedIds() {
        List<SelectUserViewData> items = this.userItems.getValue();
        Iterable<SelectUserViewData> source = items;
        if (items == null) {
            source = CollectionsKt.emptyList();
        }
        Collection<SelectUserViewData> selectedItems = new ArrayList<>();
        for (SelectUserViewData item : source) {
            if (!item.isSelected()) continue;
            selectedItems.add(item);
        }
        // Uses "," as separator with an empty prefix and postfix. A limit of -1 means the list is
        // never cut short, so "..." never appears. Each row maps to its id through ID_MAPPER.
        this.selectedUserIds = CollectionsKt.joinToString(selectedItems, ",", "", "", -1, "...", UserIdMapper.ID_MAPPER);
        this.selectedUsersText.postValue(this.selectedUserIds);
    }

    public static final class UserDiffCallback
    extends DiffUtil.ItemCallback<SelectUserViewData> {
        UserDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(SelectUserViewData oldItem, SelectUserViewData newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(SelectUserViewData oldItem, SelectUserViewData newItem) {
            // Two rows count as the same user when their ids match. areContentsTheSame then also
            // compares name, role and selection through equals.
            boolean sameUser = oldItem.getUserId() == newItem.getUserId();
            return sameUser;
        }
    }

    static final class UserIdMapper
    extends Lambda<CharSequence>
    implements Function1<SelectUserViewData, CharSequence> {
        /**
         * Stateless, so one shared instance serves every join.
         */
        public static final UserIdMapper ID_MAPPER = new UserIdMapper();

        UserIdMapper() {
            super(1);
        }

        @Override
        public final CharSequence invoke(SelectUserViewData selectUserViewData) {
            return String.valueOf(selectUserViewData.getUserId());
        }
    }
}
