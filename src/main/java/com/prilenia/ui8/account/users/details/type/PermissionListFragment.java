/*
 * Shows the available permission levels as a list with dividers, and passes the user's pick or
 * detail request to a parent PermissionSelectionListener. PermissionListPresenterImpl is created
 * with a resource flag for the notification type and pushes the permission list on every resume.
 * Each permission becomes a cached PermissionItem whose taps go to the presenter. The presenter
 * relays them back here through notifyPermissionSelected or notifyPermissionDetailRequested.
 */
package com.prilenia.ui8.account.users.details.type;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.prilenia.presenter.BaseFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.UserTypeBinding;
import com.prilenia.permission.RoleResources;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.configuration.Identity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionListFragment extends BaseFragment<PermissionListPresenter> implements PermissionListView {

    public interface PermissionSelectionListener {
        void onPermissionSelected(Identity.Permission permission);

        void onPermissionDetailRequested(Identity.Permission permission);
    }

    private final PermissionListViewModel viewModel;
    /**
     * Keeps one item per permission for the fragment's lifetime, so each push reuses the same
     * objects.
     */
    private final Map<Identity.Permission, PermissionItem> itemCache;

    /**
     * The last list pushed; null until the first setPermissions call.
     */
    private List<Identity.Permission> permissions;

    public PermissionListFragment() {
        viewModel = new PermissionListViewModel();
        itemCache = new HashMap<>();
    }

    private Integer getDescriptionResId(Identity.Permission permission) {
        return RoleResources.getRoleIcon(permission);
    }

    private Integer getTitleResId(Identity.Permission permission) {
        return RoleResources.getRoleTitle(permission);
    }

    /**
     * Returns the cached item, or builds one with the presenter as listener and caches it.
     */
    private PermissionItem getOrCreateItem(Identity.Permission permission) {
        PermissionItem item = itemCache.get(permission);

        if (item == null) {
            item = new PermissionItem(permission,
                    getViewModel(),
                    getTitleResId(permission),
                    getDescriptionResId(permission));

            itemCache.put(permission, item);
        }

        return item;
    }

    public static PermissionListFragment newInstance() {
        return new PermissionListFragment();
    }

    @Override
    public void notifyPermissionSelected(Identity.Permission permission) {
        // UserTypesListActivity implements this listener; it returns the permission as a result
        // and finishes.
        PermissionSelectionListener listener = FragmentUtils.findParent(this, PermissionSelectionListener.class);

        listener.onPermissionSelected(permission);
    }

    @Override
    public void setPermissions(List<Identity.Permission> newPermissions) {
        // Rebuilds on the first push, or when the list differs by equals; the presenter sends an
        // equal list on each resume, so those pushes change nothing.
        if (permissions == null || !permissions.equals(newPermissions)) {
            permissions = newPermissions;

            // Refilled in the given order from cached items.
            viewModel.items.clear();

            for (int i = 0, size = newPermissions.size(); i < size; ++i) {
                PermissionItem permissionItem = getOrCreateItem(newPermissions.get(i));
                viewModel.items.add(permissionItem);
            }
        }
    }

    @Override
    protected PermissionListPresenter createViewModel() {
        // The resource flag decides whether the notification-only level is offered.
        return new PermissionListPresenterImpl(this, getResources().getBoolean(R.bool.hasNotificationUserType));
    }

    @Override
    public void notifyPermissionDetailRequested(Identity.Permission permission) {
        // In UserTypesListActivity this swaps a detail fragment into the same frame.
        PermissionSelectionListener listener = FragmentUtils.findParent(this, PermissionSelectionListener.class);

        listener.onPermissionDetailRequested(permission);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.ui8_permissions_levels);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final UserTypeBinding binding = (UserTypeBinding) FragmentUtils.inflateBinding(inflater,
                R.layout.user_types_list_fragment,
                container,
                31,
                viewModel);

        // Adds a vertical divider between the permission rows each time a view is created.
        binding.permissionList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        return binding.getRoot();
    }
}
