/*
 * Binds a service header item's six observable fields to six child views: three ObservableInt
 * values go to image views as resources and three ObservableField texts go to text views. Setting
 * the item marks bit 0x40, invalidateAll marks 0x80, and each observable change marks one bit from
 * 0x1 to 0x20 through onFieldChange. executeBindings takes and clears these bits in one locked
 * step, then re-reads and re-registers only the fields whose own bit, 0x40 or 0x80 is set, and
 * pushes each value to its view. The flags are read and changed inside synchronized blocks on this
 * binding, so a change that arrives during a pass is kept for the next one.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.services.details.additional.ServiceDetailsHeaderItem;

/**
 * Binds a service details header: three images from ObservableInt resource values and three texts.
 */
public class AdditionalServiceDetailsHeaderItemBindingImpl extends ServiceDetailsHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Without includes or id-only views, every slot in this layout is tagged.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The one image view this class keeps for itself; it shows the value read through slot 0,
     * details.errorVisibility.
     */
    @NonNull
    private final ImageView mboundView5;

    /**
     * All bits start set, so the first pass binds all six fields.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings is sized 7 for indexes 0 to 6, which the private constructor reads from the
     * returned array.
     */
    public AdditionalServiceDetailsHeaderItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AdditionalServiceDetailsHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable registration slots, 0 to 5, used in executeBindings;
        // the views at indexes 4, 6, 3, 2 and 1 go to the base class, while 0 and 5 stay here.
        super(bindingComponent, root, 6
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
        // Each view has its tag cleared once it has been taken from the array, the root included;
        // setRootTag then links the root to this binding.
        this.iconLeft.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.iconRight.setTag(null);
        this.labelText.setTag(null);
        this.statusText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the field's initial -1 with 0x80 and requests the first rebind;
        // 0x80 still passes every mask, so every view is set on that pass.
        invalidateAll();
    }

    /**
     * Each onChange sets the bit for one registration slot: slot n sets 1 << n, and masks 0xc1
     * through 0xe0 test bit n together with 0x40 (details) and 0x80 (invalidate).
     */
    private boolean onChangeIndicator(ObservableInt Indicator, int fieldId) {
        // fieldId 0 is BR._all, the whole-value change an ObservableInt or ObservableField
        // reports; any other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for slot 1, which executeBindings registers to details.contentVisibility; its 0x2
     * bit passes only the 0xc2 mask, so only iconRight is rebound.
     */
    private boolean onChangeTextIndex(ObservableInt TextIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for slot 0, registered to details.errorVisibility; 0x1 passes only 0xc1, so only
     * mboundView5 is rebound.
     */
    private boolean onChangeIconIndex(ObservableInt IconIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for slot 2, registered to details.actionText; 0x4 passes only 0xc4, so only
     * labelText is rebound.
     */
    private boolean onChangeSubtitle(ObservableField<java.lang.CharSequence> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for slot 5, registered to details.title; 0x20 passes only 0xe0, so only statusText
     * is rebound.
     */
    private boolean onChangeDescription(ObservableField<java.lang.CharSequence> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for slot 3, registered to details.subtitle; 0x8 passes only 0xc8, so only valueText
     * is rebound.
     */
    private boolean onChangeTitle(ObservableField<java.lang.CharSequence> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together, so a change that lands while the views are
        // being set marks fresh bits instead of being wiped by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // details is read once, so every block in this pass works on the same object even if
        // setDetails runs meanwhile.
        ServiceDetailsHeaderItem details = mDetails;
        // These locals start as null or 0; a block skipped by its mask leaves them at that
        // default, but the matching view is then skipped too, so a default reaches a view only
        // when the item or holder is null.
        ObservableField<java.lang.CharSequence> detailsSubtitle = null;
        java.lang.CharSequence detailsSubtitleGet = null;
        int detailsIndicatorGet = 0;
        ObservableField<java.lang.CharSequence> detailsDescription = null;
        ObservableField<java.lang.CharSequence> detailsTitle = null;
        java.lang.CharSequence detailsDescriptionGet = null;
        ObservableInt detailsIndicator = null;
        ObservableInt detailsTextIndex = null;
        int detailsTextIndexGet = 0;
        int detailsIconIndexGet = 0;
        java.lang.CharSequence detailsTitleGet = null;
        ObservableInt detailsIconIndex = null;

        // 0xff covers the six field bits plus the details and invalidate bits.
        if ((dirtyFlags & 0xffL) != 0) {


                // Example: setDetails sets 0x40, and 0x40 & 0xc1 is non-zero, so this block and
                // the five after it all rerun and re-register their slots against the new item.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (details != null) {
                            // read details.errorVisibility
                            detailsTextIndex = details.errorVisibility;
                        }
                        // read updateRegistration(0, detailsTextIndex)
                        updateRegistration(0, detailsTextIndex);

                        // If a holder or details is null, the value stays 0 and is still passed to
                        // setImageResIfNotNull.
                        if (detailsTextIndex != null) {
                            // read detailsTextIndex.get()
                            detailsTextIndexGet = detailsTextIndex.get();
                        }
                }
                // Slot 1 follows contentVisibility, which ends up in iconRight.
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (details != null) {
                            // read details.contentVisibility
                            detailsIconIndex = details.contentVisibility;
                        }
                        // read updateRegistration(1, detailsIconIndex)
                        updateRegistration(1, detailsIconIndex);

                        if (detailsIconIndex != null) {
                            // read detailsIconIndex.get()
                            detailsIconIndexGet = detailsIconIndex.get();
                        }
                }
                // Slot 2 follows actionText, which ends up in labelText.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (details != null) {
                            // read details.actionText
                            detailsDescription = details.actionText;
                        }
                        // read updateRegistration(2, detailsDescription)
                        updateRegistration(2, detailsDescription);

                        if (detailsDescription != null) {
                            // read detailsDescription.get()
                            detailsDescriptionGet = detailsDescription.get();
                        }
                }
                // Slot 3 follows subtitle, which ends up in valueText.
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (details != null) {
                            // read details.subtitle
                            detailsSubtitle = details.subtitle;
                        }
                        // read updateRegistration(3, detailsSubtitle)
                        updateRegistration(3, detailsSubtitle);

                        if (detailsSubtitle != null) {
                            // read detailsSubtitle.get()
                            detailsSubtitleGet = detailsSubtitle.get();
                        }
                }
                // Slot 4 follows progressVisibility, which ends up in iconLeft.
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (details != null) {
                            // read details.progressVisibility
                            detailsIndicator = details.progressVisibility;
                        }
                        // read updateRegistration(4, detailsIndicator)
                        updateRegistration(4, detailsIndicator);

                        if (detailsIndicator != null) {
                            // read detailsIndicator.get()
                            detailsIndicatorGet = detailsIndicator.get();
                        }
                }
                // Slot 5 follows title, which ends up in statusText.
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (details != null) {
                            // read details.title
                            detailsTitle = details.title;
                        }
                        // read updateRegistration(5, detailsTitle)
                        updateRegistration(5, detailsTitle);

                        if (detailsTitle != null) {
                            // read detailsTitle.get()
                            detailsTitleGet = detailsTitle.get();
                        }
                }
        }
        // Each view updates only when its own bit, details or invalidate is set. Example: a change
        // in slot 4 sets 0x10, and 0xd0 & 0x10 is non-zero, so only iconLeft is rebound.
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingAdapters.setImageResIfNotNull(this.iconLeft, detailsIndicatorGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewBindingAdapters.setImageResIfNotNull(this.mboundView5, detailsTextIndexGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindingAdapters.setImageResIfNotNull(this.iconRight, detailsIconIndexGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, detailsDescriptionGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, detailsTitleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, detailsSubtitleGet);
        }
    }

    /**
     * True from construction until the first pass, and again after any setter, invalidateAll or
     * observable change until executeBindings clears the flags.
     */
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask, so this rebinds all views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls in executeBindings, not the handler names:
     * for example slot 2 carries actionText and goes to onChangeSubtitle, which sets 0x4; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIconIndex((ObservableInt) object, fieldId);
            case 1 :
                return onChangeTextIndex((ObservableInt) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeTitle((ObservableField<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeIndicator((ObservableInt) object, fieldId);
            case 5 :
                return onChangeDescription((ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and a non-null value that is not a ServiceDetailsHeaderItem
     * makes the cast throw ClassCastException; any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setDetails((ServiceDetailsHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored before the flag is set, so the pass that requestRebind schedules reads
     * the new object; null is allowed and binds 0 to the images and null to the texts.
     */
    public void setDetails(@Nullable ServiceDetailsHeaderItem Details) {
        this.mDetails = Details;
        synchronized(this) {
            // A new details object re-reads every field and moves the registrations to its
            // holders.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
