/*
 * Binds a user list screen to two objects. A UsersListBindings supplies the selected user, the
 * item list with its item binding, and empty and loading flags. A UsersListActions handles the
 * add-user click. Four observables are registered as local fields 0 to 3, and a change in one sets
 * its dirty bit, so executeBindings refreshes only the views that depend on it. The list is shown
 * through a RecyclerView adapter from the bindingcollectionadapter2 library.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.account.currentuser.CurrentUserHeader;
import com.prilenia.ui8.account.users.list.SelectableUserListItem;
import com.prilenia.ui8.account.users.list.UserListItem;
import com.prilenia.ui8.account.users.list.UsersListBindings;
import com.prilenia.ui8.account.users.list.UsersListActions;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class UserListBinding extends UsersListBinding implements ClickBinding.ClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes;

	@Nullable
	private static final SparseIntArray viewsWithIds;

	@NonNull
	private final TextView titleText;

	/**
	 * Callback id 1. onViewClicked ignores the id and forwards to onAddUserRequested when a
	 * UsersListActions is set.
	 */
	private final View.OnClickListener refreshListener;

	/**
	 * Bits 0x1 to 0x8 are changes in local fields 0 to 3, 0x10 and 0x20 are the two setters, and
	 * 0x40 is a full invalidation. The initial all-ones value is replaced by 0x40 in the
	 * constructor.
	 */
	private long dirtyFlags = -1L;

	static {
		includes = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.appBarLayout, 5);
	}

	public UserListBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		UsersListBindings usersViewData = this.usersViewData;
		UserListItem userViewData = null;
		boolean isLoadingGet = false;
		boolean isEmptyGet = false;
		boolean observableEmptyColl = false;
		me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;
		me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<SelectableUserListItem> items = null;
		// 111 is 0x40|0x20|0x8|0x4|0x2|0x1, every bit that needs data from usersViewData. Each
		// inner mask is 0x40|0x20 plus one field bit: 97 adds 0x1, 104 adds 0x8, 98 adds 0x2 and
		// 100 adds 0x4. Example: a change in the item list sets 0x8, so only the 104 block
		// re-reads items.
		if((dirtyFlags & 111L) != 0) {
			if((dirtyFlags & 97L) != 0) {
				ObservableField<UserListItem> selectedUser = null;
				if(usersViewData != null) {
					selectedUser = usersViewData.selectedUser;
				}
				// Re-registers local field 0 on the current selectedUser, or unregisters it when
				// the view model is null, so later set() calls return through onFieldChange.
				updateRegistration(0, selectedUser);

				if(selectedUser != null) {
					userViewData = selectedUser.get();
				}
			}
			if((dirtyFlags & 104L) != 0) {
				if(usersViewData != null) {
					items = usersViewData.items;
					itemBinding = usersViewData.itemBinding;
				}
				updateRegistration(3, items);

				if(items != null) {
					observableEmptyColl = items.isEmpty();
				}
			}
			if((dirtyFlags & 98L) != 0) {
				ObservableBoolean isEmpty = null;
				if(usersViewData != null) {
					isEmpty = usersViewData.isEmpty;
				}
				updateRegistration(1, isEmpty);

				if(isEmpty != null) {
					isEmptyGet = isEmpty.get();
				}
			}
			if((dirtyFlags & 100L) != 0) {
				ObservableBoolean isLoading = null;
				if(usersViewData != null) {
					isLoading = usersViewData.isLoading;
				}
				updateRegistration(2, isLoading);

				if(isLoading != null) {
					isLoadingGet = isLoading.get();
				}
			}
		}
		// The throttled click listener does not depend on data, so it is set only on a full
		// invalidation.
		if((64L & dirtyFlags) != 0) {
			ViewBindingAdapters.setOnThrottledClick(this.addUserButton, refreshListener);
		}
		if((98L & dirtyFlags) != 0) {
			ViewBindingAdapters.setSelectedState(this.addUserButton, isEmptyGet);
		}
		if((100L & dirtyFlags) != 0) {
			ViewBindingAdapters.setVisibleIf(this.addUserButton, isLoadingGet);
		}
		if((97L & dirtyFlags) != 0) {
			// A null view model or selected user passes null to the header.
			this.currentUserHeader.setViewModel(userViewData);
		}
		if((dirtyFlags & 104L) != 0) {
			ViewBindingAdapters.setVisibleIf(this.titleText, observableEmptyColl);
			// Adapter and title visibility both follow bit 0x8 because both read the item list.
			me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.userList, itemBinding, items, null, null, null, null);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return (dirtyFlags != 0);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 64L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field ids match the slots given to updateRegistration: 0 selectedUser, 1 isEmpty,
		// 2 isLoading, 3 items. The helpers set bits 0x1, 0x2, 0x4 and 0x8 respectively, and each
		// returns true only for field id 0.
		switch(localFieldId) {
			case 0 :
				return onItemsChanged((ObservableField<UserListItem>) object, fieldId);
			case 1 :
				return onLoadingChanged((ObservableBoolean)object, fieldId);
			case 2 :
				return onEmptyChanged((ObservableBoolean)object, fieldId);
			case 3 :
				return onItemBindingChanged((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<SelectableUserListItem>)object, fieldId);
		}
		return false;
	}
	private boolean onItemsChanged(ObservableField<UserListItem> items, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onLoadingChanged(ObservableBoolean isLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onEmptyChanged(ObservableBoolean isEmpty, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onItemBindingChanged(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<SelectableUserListItem> itemBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void onViewClicked(int id, View view) {
		UsersListActions listViewModel = this.listViewModel;
		boolean listViewModelBoolean = (listViewModel) != (null);
		if (listViewModelBoolean) {
			listViewModel.onAddUserRequested();
		}
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
			case BR.viewModel :
				setUserListViewModel((UsersListBindings) variable);
				break;
			case 14 :
				setListViewModel((UsersListActions) variable);
				break;
			default :
				variableSet = false;
				break;
		}
		return variableSet;
	}

	@Override
	public void setListViewModel(@Nullable UsersListActions ListViewModel) {
		this.listViewModel = ListViewModel;
		synchronized(this) {
			// No block in executeBindings checks 0x10. The click handler reads listViewModel when
			// the click happens, so a new value takes effect without a rebind.
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	public void setUserListViewModel(@Nullable UsersListBindings UserListViewModel) {
		this.usersViewData = UserListViewModel;
		synchronized(this) {
			// Bit 0x20 is in every data mask, so a new view model refreshes all bound views.
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	private UserListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 4, (FloatingActionButton)bindings[4], (AppBarLayout)bindings[5], (CoordinatorLayout)bindings[0], (CurrentUserHeader)bindings[2], (RecyclerView)bindings[3]);
		this.addUserButton.setTag(null);
		this.rootLayout.setTag(null);
		this.currentUserHeader.setTag(null);
		this.titleText = (TextView)bindings[1];
		this.titleText.setTag(null);
		this.userList.setTag(null);
		setRootTag(root);
		this.refreshListener = new ClickBinding(this, 1);
		// Last, after refreshListener is built, since the first bind installs it on addUserButton.
		invalidateAll();
	}
}
