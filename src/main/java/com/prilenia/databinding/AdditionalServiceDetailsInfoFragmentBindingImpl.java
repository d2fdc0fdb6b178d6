/*
 * Binds a service-details fragment layout in which a button, a title text view and a RecyclerView
 * are driven by fields of a ServiceDetailsViewModel, while the button's click goes to a separate
 * ServiceDetailsView. Five observable fields of the view model are registered under local ids 0–4.
 * A change to any of them, or a new view model or section, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears the mask, re-reads only the fields whose bits
 * are set and updates only the views that depend on them.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class AdditionalServiceDetailsInfoFragmentBindingImpl extends AdditionalServiceDetailsInfoFragmentBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    @NonNull
    private final android.widget.TextView mTitleView;

    // bit mask of bindings waiting to be re-executed
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 4 and 5, the two guidelines; slots 0–3 are views tagged for
        // binding.
        sViewsWithIds.put(com.lordemex.android.R.id.bottomButtonEnd, 4);
        sViewsWithIds.put(com.lordemex.android.R.id.bottomButtonStart, 5);
    }

    public AdditionalServiceDetailsInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 the RecyclerView, 2 the title TextView, 3
        // the button, 4 and 5 the guidelines.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdditionalServiceDetailsInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable ids, matching cases 0–4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.button.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.prilenia.listeners.ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so this one bit makes
                // every view refresh; the constructor's call replaces the initial -1L.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 14 sets the section and BR.viewModel sets the view model; any other id
        // returns false.
        if (14 == variableId) {
            setServiceSection((com.prilenia.ui8.services.details.additional.ServiceDetailsView) variable);
        }
        else if (BR.viewModel == variableId) {
            setServiceDetails((com.prilenia.ui8.services.details.additional.ServiceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServiceSection(@Nullable com.prilenia.ui8.services.details.additional.ServiceDetailsView ServiceSection) {
        this.serviceSection = ServiceSection;
        synchronized(this) {
            // Bit 0x20 lies outside every mask tested in executeBindings, so this rebind changes
            // no view; the new section only matters at the next click.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setServiceDetails(@Nullable com.prilenia.ui8.services.details.additional.ServiceDetailsViewModel ServiceDetails) {
        this.serviceDetails = ServiceDetails;
        synchronized(this) {
            // Bit 0x40 is in every read mask, so a new view model makes all five observables be
            // re-read and re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 empty, 1 message, 2
        // protectedService, 3 items, 4 loading. A true result makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onBusyChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onMessageChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onItemsChanged((androidx.databinding.ObservableList<java.lang.Object>) object, fieldId);
            case 4 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onBusyChanged(androidx.databinding.ObservableBoolean BusyObj, int fieldId) {
        // Only field id 0, the whole-value change an observable reports, marks the bit; any other
        // id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMessageChanged(androidx.databinding.ObservableField<java.lang.CharSequence> MessageObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableBoolean SelectedObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(androidx.databinding.ObservableList<java.lang.Object> ItemsObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean EnabledObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean serviceDetailsEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> serviceDetailsMessage = null;
        com.prilenia.ui8.services.details.additional.ServiceDetailsViewModel serviceDetails = this.serviceDetails;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> serviceDetailsItemBinding = null;
        boolean serviceDetailsSelectedGet = false;
        java.lang.CharSequence serviceDetailsMessageGet = null;
        androidx.databinding.ObservableList<java.lang.Object> serviceDetailsItems = null;
        androidx.databinding.ObservableBoolean serviceDetailsEnabled = null;
        androidx.databinding.ObservableBoolean serviceDetailsSelected = null;
        boolean serviceDetailsSelectedGetInverse = false;
        androidx.databinding.ObservableBoolean serviceDetailsBusy = null;
        boolean serviceDetailsBusyGet = false;

        // Bits: 0x1 empty, 0x2 message, 0x4 protectedService, 0x8 items, 0x10 loading, 0x20
        // section, 0x40 view model, 0x80 full invalidate. 0xdf is every bit except 0x20, so a
        // section-only change skips all reads.
        if ((dirtyFlags & 0xdfL) != 0) {

                // read serviceDetails != null
                boolean serviceDetailsJavaLangObjectNull = false;

                // With a null view model every observable stays null, each registration below is
                // cleared, and the values fall back to false or null.
                serviceDetailsJavaLangObjectNull = (serviceDetails) != (null);
            // Example: dirty 0x1 passes 0xdf and 0xc1 but fails 0xc8, 0xc2, 0xc4 and 0xd0, so only
            // the title's visibility is recomputed.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (serviceDetailsJavaLangObjectNull) {

                        // The field read here is empty; its value sets the title's visibility.
                        serviceDetailsBusy = serviceDetails.empty;
                    }
                // Registering the current object moves the id-0 listener from any earlier
                // observable to this one.
                updateRegistration(0, serviceDetailsBusy);

                if (serviceDetailsBusy != null) {
                    // read serviceDetails.busy.get()
                    serviceDetailsBusyGet = serviceDetailsBusy.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (serviceDetailsJavaLangObjectNull) {

                        // Item binding and list come from the same view model; the list is
                        // registered under id 3 so that list changes rebind the adapter.
                        serviceDetailsItemBinding = serviceDetails.itemBinding;
                        serviceDetailsItems = serviceDetails.items;
                    }
                updateRegistration(3, serviceDetailsItems);

            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (serviceDetailsJavaLangObjectNull) {

                        serviceDetailsMessage = serviceDetails.message;
                    }
                updateRegistration(1, serviceDetailsMessage);

                if (serviceDetailsMessage != null) {
                    // read serviceDetails.message.get()
                    serviceDetailsMessageGet = serviceDetailsMessage.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (serviceDetailsJavaLangObjectNull) {

                        // protectedService supplies this value, and its inverse enables the
                        // button.
                        serviceDetailsSelected = serviceDetails.protectedService;
                    }
                updateRegistration(2, serviceDetailsSelected);

                if (serviceDetailsSelected != null) {
                    // read serviceDetails.selected.get()
                    serviceDetailsSelectedGet = serviceDetailsSelected.get();
                }

                if((dirtyFlags & 0xc4L) != 0) {
                    if(serviceDetailsSelectedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read !serviceDetails.selected.get()
                    serviceDetailsSelectedGetInverse = !serviceDetailsSelectedGet;
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (serviceDetailsJavaLangObjectNull) {

                        // loading supplies the value for the button's visibility.
                        serviceDetailsEnabled = serviceDetails.loading;
                    }
                updateRegistration(4, serviceDetailsEnabled);

                if (serviceDetailsEnabled != null) {
                    // read serviceDetails.enabled.get()
                    serviceDetailsEnabledGet = serviceDetailsEnabled.get();
                }
            }
        }
        // Each update below uses the same mask as the read that produced its value, so a view
        // changes only when its input, the view model or a full invalidate changed.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.button.setEnabled(serviceDetailsSelectedGetInverse);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Attached only on a full invalidate; later partial rebinds leave the listener as it
            // is.
            this.button.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, serviceDetailsMessageGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.button, serviceDetailsEnabledGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.mTitleView, serviceDetailsBusyGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The adapter is set again only when the items registration or the view model changed;
            // the four trailing arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.ItemBinding.of(serviceDetailsItemBinding), serviceDetailsItems, null, null, null, null);
        }
    }

    @Override
    public final void onViewClicked(int position, View callbackArg_0) {
        // serviceSection
        com.prilenia.ui8.services.details.additional.ServiceDetailsView serviceSection = this.serviceSection;
        // serviceSection != null
        boolean serviceSectionJavaLangObjectNull = false;

        serviceSectionJavaLangObjectNull = (serviceSection) != (null);
        // Uses the section current at click time; with none set, the click does nothing.
        if (serviceSectionJavaLangObjectNull) {

            serviceSection.onStateAction();
        }
    }
}
