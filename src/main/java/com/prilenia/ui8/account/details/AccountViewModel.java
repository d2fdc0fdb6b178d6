/*
 * Holds the bindable state for the account screen: a loading flag, a cancel-visibility flag, an
 * action callback supplied by the owner, and a diffing list of plan rows. When the list's contents
 * are replaced, the DiffUtil callback matches old and new rows by plan id and decides whether each
 * matched row must be rebound.
 */
package com.prilenia.ui8.account.details;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.util.ActionCallback;
import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class AccountViewModel {
    /**
     * Each row binds an AccountState to the subscribed-plan list item layout.
     */
    public final ItemBinding<AccountState> itemBinding = ItemBinding.of(31, R.layout.account_subscribed_plan_list_item_ui8);
    public final ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Set by the constructor; MyAccountFragment passes a callback that runs its loadAccount, which
     * forwards to the presenter's onAction.
     */
    public final ActionCallback billingService;
    /**
     * Driven by MyAccountFragment.setLoadingVisible, while loading is driven by
     * setProgressVisible.
     */
    public final ObservableBoolean cancelVisible = new ObservableBoolean(false);
    public final DiffObservableList<AccountState> itemsAdapter = new DiffObservableList<>(new DiffUtil.ItemCallback<AccountState>() {
        @Override
        public boolean areItemsTheSame(AccountState accountState, AccountState accountState2) {
            // Rows match by plan id ignoring case, so "A1" and "a1" are the same plan; the first
            // item's planId must be non-null or this throws.
            return accountState.planId.equalsIgnoreCase(accountState2.planId);
        }

        @Override
        public boolean areContentsTheSame(AccountState accountState, AccountState accountState2) {
            // The first differing value returns false, so the matched row is rebound; observable
            // fields are compared by their current get() values, and a change only in a value not
            // checked here does not trigger a rebind.
            if (!CollectionUtils.areEqual(accountState.price, accountState2.price)) {
                return false;
            }
            if (!CollectionUtils.areEqual(accountState.badgeResId, accountState2.badgeResId)) {
                return false;
            }
            if (!CollectionUtils.areEqual(accountState.callbacks, accountState2.callbacks)) {
                return false;
            }
            if (!CollectionUtils.areEqual(accountState.statusText.get(), accountState2.statusText.get())) {
                return false;
            }
            if (!CollectionUtils.areEqual(accountState.subtitle.get(), accountState2.subtitle.get())) {
                return false;
            }
            if (!CollectionUtils.areEqual(accountState.showBanner.get(), accountState2.showBanner.get())) {
                return false;
            }
            if (!CollectionUtils.areEqual(accountState.showCancel.get(), accountState2.showCancel.get())) {
                return false;
            }
            if (!CollectionUtils.areEqual(accountState.showRenew.get(), accountState2.showRenew.get())) {
                return false;
            }
            if (!CollectionUtils.areEqual(accountState.showUpgrade.get(), accountState2.showUpgrade.get())) {
                return false;
            }
            return CollectionUtils.areEqual(accountState.showDiscount.get(), accountState2.showDiscount.get());
        }
    });

    public AccountViewModel(ActionCallback actionCallback) {
        this.billingService = actionCallback;
    }
}
