/*
 * Binds a consent screen's views to two view models: an AcceptConsentViewModel that supplies
 * observable state, and a ConsentPresenterActions that receives clicks. Setters and observable
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later snapshots
 * those bits, reads just the view-model fields whose bits are set, moves the listeners onto them
 * and writes the views. Bits 0x1 to 0x10 are the five observed fields in registration slots 0 to
 * 4, 0x20 and 0x40 are the two view-model variables, and 0x80 is the full invalidation that also
 * wires listeners. The check box writes back into lastItemAccepted through an inverse-binding
 * listener.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.privacy.consent.AcceptConsentViewModel;
import com.prilenia.ui8.privacy.consent.ConsentPresenterActions;
import com.prilenia.ui8.privacy.consent.observable.ObservableConsentListItem;

public class FragmentAcceptConsentUi8Binding extends AcceptConsentBinding implements ClickBinding.ClickCallback {
    /**
     * Both are null: this layout includes no other bindings and has no views that are found by id
     * alone, so mapBindings locates every view through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final LinearLayout rootLayout;
    private final RecyclerView recyclerView;
    private final CheckBox checkBox;
    private final Button acceptButton;
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener toggleClickListener;
    /**
     * Starts at -1, all bits set. The constructor's invalidateAll replaces it with 0x80, so the
     * first executeBindings runs every block.
     */
    private long dirtyFlags = -1;

    public FragmentAcceptConsentUi8Binding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five view slots, which the private constructor casts by index: 0 root,
        // 1 recycler view, 2 check box, 3 accept button, 4 consent text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentAcceptConsentUi8Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 is the number of observable slots, 0 to 4, used by updateRegistration and
        // onFieldChange. The consent text view is handed to the base class, which owns the
        // consentText field.
        super(bindingComponent, root, 5
                , (TextView) bindings[4]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // Once a view is stored in a field, the binding tag that mapBindings matched is no longer
        // needed, so it is cleared.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.acceptButton = (Button) bindings[3];
        this.acceptButton.setTag(null);
        this.consentText.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 are what onViewClicked dispatches on, so they must stay in step with
        // it.
        this.saveClickListener = new ClickBinding(this, 2);
        this.toggleClickListener = new ClickBinding(this, 1);
        // Sets bit 0x80 so that the first pass reads every field and attaches the click and
        // inverse listeners created above.
        invalidateAll();
    }

    // start view field change listeners
    private final InverseBindingListener checkedListener = new InverseBindingListener() {
        // Runs when the check box's checked state changes and copies it into lastItemAccepted.
        // With no policy view model, or no such field, the change stays only in the view. Setting
        // the field fires its slot-1 callback, which marks 0x2 and rebinds the check box to the
        // value it already shows.
        @Override
        public void onChange() {
            boolean checkBoxCheck;
            ObservableBoolean padapterLocalLastItemAccepted;
            // Inverse Binding Event Handlers
            checkBoxCheck = checkBox.isChecked();
            AcceptConsentViewModel pPolicyViewModel = mPolicyViewModel;
            boolean padapterLocalLastItemAcceptedJavaLangObjectNull = false;

            padapterLocalLastItemAcceptedJavaLangObjectNull = (pPolicyViewModel != null);
            if (padapterLocalLastItemAcceptedJavaLangObjectNull) {



                padapterLocalLastItemAccepted = pPolicyViewModel.lastItemAccepted;

                padapterLocalLastItemAcceptedJavaLangObjectNull = (padapterLocalLastItemAccepted != null);
                if (padapterLocalLastItemAcceptedJavaLangObjectNull) {


                    padapterLocalLastItemAccepted.set(checkBoxCheck);
                }
            }
        }
    };

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 is in every mask in executeBindings and so
            // covers any bits already pending.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an unknown id, meaning this layout does not use that variable. A value of
     * the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setConsentViewModel((ConsentPresenterActions) variable);
        }
        else if (BR.viewModel == variableId) {
            setPolicyViewModel((AcceptConsentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in none of the masks in executeBindings, so this rebind writes no views. The
     * presenter is read from mConsentViewModel only when a click arrives in onViewClicked.
     */
    @Override
    public void setConsentViewModel(ConsentPresenterActions ConsentViewModel) {


        this.mConsentViewModel = ConsentViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in every field mask, so swapping the view model re-reads all five observables,
     * moves each registration to the new object and rewrites the views. A null view model leaves
     * every value at false or null, which disables and hides the accept button.
     */
    @Override
    public void setPolicyViewModel(AcceptConsentViewModel PolicyViewModel) {


        this.mPolicyViewModel = PolicyViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, so the cases must
     * keep that mapping: 0 canChangeViewState, 1 lastItemAccepted, 2 contactUsVisible, 3
     * allMandatoryAccepted, 4 items. Each handler sets its bit only when fieldId is 0, the
     * whole-value change, and returning true requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCanChangeViewState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLastItemAccepted((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeContactUsVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAllMandatoryAccepted((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItems((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItems(ObservableList<ObservableConsentListItem> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAllMandatoryAccepted(ObservableBoolean AllMandatoryAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanChangeViewState(ObservableBoolean canChangeViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLastItemAccepted(ObservableBoolean lastItemAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContactUsVisible(ObservableBoolean contactUsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits under the lock means a change that arrives while views are
        // being written sets fresh bits and schedules another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean canChangeViewState = false;

        AcceptConsentViewModel pPolicyViewModel = mPolicyViewModel;
        boolean contactUsVisible = false;
        boolean lastItemAccepted = false;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<ObservableConsentListItem> itemBinding = null;
        boolean mPViewModelAllMandatoryAccepted = false;
        ObservableList<ObservableConsentListItem> items = null;

        // 0xdf is every bit except 0x20, so a change to the consent view model alone skips all
        // reads.
        if ((dirtyFlags & 0xdfL) != 0) {

                    if ((dirtyFlags & 0xc1L) != 0) {
                            ObservableBoolean canChangeViewStateField = null;
                            if (pPolicyViewModel != null) {
                                // read PViewModel.canChangeViewState
                                canChangeViewStateField = pPolicyViewModel.canChangeViewStateFlag;
                            }
                            // Called even when the field is null, so the slot drops its listener
                            // on a replaced view model's field; otherwise that old field could
                            // still mark this binding dirty.
                            updateRegistration(0, canChangeViewStateField);
                            if (canChangeViewStateField != null) {
                                canChangeViewState = canChangeViewStateField.get();
                            }
                    }
                    // Example: when lastItemAccepted fires, the bits become 0x2. Since 0x2 & 0xc2
                    // is nonzero, this block reads the new value, while the 0xc1, 0xd0, 0xc4 and
                    // 0xc8 blocks are skipped.
                    if ((dirtyFlags & 0xc2L) != 0) {
                            ObservableBoolean lastItemAcceptedField = null;
                            if (pPolicyViewModel != null) {
                                // read PViewModel.lastItemAccepted
                                lastItemAcceptedField = pPolicyViewModel.lastItemAccepted;
                            }
                            updateRegistration(1, lastItemAcceptedField);
                            if (lastItemAcceptedField != null) {
                                lastItemAccepted = lastItemAcceptedField.get();
                            }
                    }
                    if ((dirtyFlags & 0xd0L) != 0) {

                            if (pPolicyViewModel != null) {
                                // read PViewModel.itemBinding
                                itemBinding = pPolicyViewModel.itemBinding;
                                // read PViewModel.items
                                items = pPolicyViewModel.items;
                            }
                            // Only items is observed. A changed itemBinding is picked up only when
                            // bit 0x40 or 0x80 is set.
                            updateRegistration(4, items);
                    }
                    if ((dirtyFlags & 0xc4L) != 0) {
                            ObservableBoolean contactUsVisibleField = null;
                            if (pPolicyViewModel != null) {
                                // read PViewModel.contactUsVisible
                                contactUsVisibleField = pPolicyViewModel.contactUsVisible;
                            }
                            updateRegistration(2, contactUsVisibleField);
                            if (contactUsVisibleField != null) {
                                contactUsVisible = contactUsVisibleField.get();
                            }
                    }
                    if ((dirtyFlags & 0xc8L) != 0) {
                            ObservableBoolean allMandatoryAcceptedField = null;
                            if (pPolicyViewModel != null) {
                                // read PViewModel.allMandatoryAccepted
                                allMandatoryAcceptedField = pPolicyViewModel.allMandatoryAccepted;
                            }
                            updateRegistration(3, allMandatoryAcceptedField);
                            if (allMandatoryAcceptedField != null) {
                                mPViewModelAllMandatoryAccepted = allMandatoryAcceptedField.get();
                            }
                    }
        }
        // Each write block repeats the mask of its read block, because locals for skipped reads
        // keep their defaults; writing under a different mask would push false or null into a
        // view.
        if ((dirtyFlags & 0xd0L) != 0) {
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemBinding), items, null, null, null, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.checkBox, lastItemAccepted);
        }
        // Listeners and link movement depend on no view-model data, so they are set only on the
        // full 0x80 pass, once per invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
                this.checkBox.setOnClickListener(this.toggleClickListener);
                CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
                this.acceptButton.setOnClickListener(this.saveClickListener);
                OldBaseTextBindingMethods.enableLinkMovement(this.consentText, true);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                // The button is enabled only while allMandatoryAccepted is true. A missing view
                // model or field leaves it disabled.
                this.acceptButton.setEnabled(mPViewModelAllMandatoryAccepted);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                ViewBindingAdapters.setVisibleIf(this.acceptButton, canChangeViewState);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                ViewBindingAdapters.setVisibleIf(this.consentText, contactUsVisible);
        }
    }

    // source 1: check box, source 2: accept button
    @Override
    public final void onViewClicked(int sourceId, View callbackArg) {
        // With no consent view model set, either click is ignored, and any other source id does
        // nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ConsentPresenterActions consentViewModel = mConsentViewModel;
                if (consentViewModel != null) {
                    consentViewModel.saveConsent();
                }
            }
        } else {
            ConsentPresenterActions consentViewModel = mConsentViewModel;
            if (consentViewModel != null) {
                consentViewModel.toggleSelectAll();
            }
        }
    }
}
