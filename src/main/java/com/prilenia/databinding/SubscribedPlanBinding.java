/*
 * Binds an AccountState to a subscribed-plan card. Six text and image views take plain fields of
 * the state, and eleven ObservableBoolean flags show or hide labels, dividers, the title and the
 * button container. An ObservableField supplies the plan title text. A 14-bit dirty mask links the
 * parts: setViewModel, invalidateAll and the change callbacks set bits under the lock.
 * executeBindings snapshots and clears the mask, then re-reads, re-registers and redraws only what
 * those bits feed. Clicks on seven labels and the action button reach onViewClicked, which reads
 * the model and its callbacks at click time.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.account.details.AccountCallbacks;
import com.prilenia.ui8.account.details.AccountState;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class SubscribedPlanBinding extends AccountDetailsBinding implements ClickBinding.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers the one view found by id rather than by binding tag, so mapBindings puts the
     * R.id.subscribed_plan_subtitle view in slot 24.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View firstDivider;
    private final TextView firstLabel;
    private final View secondDivider;
    private final TextView secondLabel;
    private final View thirdDivider;
    private final TextView thirdLabel;
    private final View fourthDivider;
    private final TextView fourthLabel;
    private final View fifthDivider;
    private final TextView fifthLabel;
    private final View sixthDivider;
    private final TextView sixthLabel;
    private final View seventhDivider;
    private final TextView seventhLabel;
    private final TextView planTitle;
    private final LinearLayout buttonContainer;
    private final Button actionButton;
    /**
     * Eight listeners numbered 1 to 8, the same numbers onViewClicked switches on; executeBindings
     * gives each one to a single label or to the action button.
     */
    private final View.OnClickListener clickListener8;
    private final View.OnClickListener clickListener6;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener7;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener2;
    private final CardView cardView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subscribed_plan_subtitle, 24);
    }

    public SubscribedPlanBinding(DataBindingComponent bindingComponent, View root) {
        // 25 is the size of the bindings array: slots 0 to 23 come from tagged views and slot 24
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private SubscribedPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots, matching registration ids 0 to 11 used by
        // updateRegistration and switched on in onFieldChange. The seven views passed up come from
        // slots 1 to 6 and 24, while this class keeps slots 0 and 7 to 23.
        super(bindingComponent, root, 12
                , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[1]);
        // Tags on mapped views are cleared once mapBindings has used them; the slot 24 view, found
        // by id, is not touched.
        this.nameText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.firstDivider = (android.view.View) bindings[10];
        this.firstDivider.setTag(null);
        this.firstLabel = (android.widget.TextView) bindings[11];
        this.firstLabel.setTag(null);
        this.secondDivider = (android.view.View) bindings[12];
        this.secondDivider.setTag(null);
        this.secondLabel = (android.widget.TextView) bindings[13];
        this.secondLabel.setTag(null);
        this.thirdDivider = (android.view.View) bindings[14];
        this.thirdDivider.setTag(null);
        this.thirdLabel = (android.widget.TextView) bindings[15];
        this.thirdLabel.setTag(null);
        this.fourthDivider = (android.view.View) bindings[16];
        this.fourthDivider.setTag(null);
        this.fourthLabel = (android.widget.TextView) bindings[17];
        this.fourthLabel.setTag(null);
        this.fifthDivider = (android.view.View) bindings[18];
        this.fifthDivider.setTag(null);
        this.fifthLabel = (android.widget.TextView) bindings[19];
        this.fifthLabel.setTag(null);
        this.sixthDivider = (android.view.View) bindings[20];
        this.sixthDivider.setTag(null);
        this.sixthLabel = (android.widget.TextView) bindings[21];
        this.sixthLabel.setTag(null);
        this.seventhDivider = (android.view.View) bindings[22];
        this.seventhDivider.setTag(null);
        this.seventhLabel = (android.widget.TextView) bindings[23];
        this.seventhLabel.setTag(null);
        this.planTitle = (android.widget.TextView) bindings[7];
        this.planTitle.setTag(null);
        this.buttonContainer = (android.widget.LinearLayout) bindings[8];
        this.buttonContainer.setTag(null);
        this.actionButton = (android.widget.Button) bindings[9];
        this.actionButton.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        this.avatarImage.setTag(null);
        this.addressText.setTag(null);
        this.zipText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener8 = new ClickBinding(this, 8);
        // Each number here must stay equal to the onViewClicked case that holds the action
        // intended for the view this listener is attached to.
        this.clickListener6 = new ClickBinding(this, 6);
        this.clickListener5 = new ClickBinding(this, 5);
        this.clickListener3 = new ClickBinding(this, 3);
        this.clickListener1 = new ClickBinding(this, 1);
        this.clickListener7 = new ClickBinding(this, 7);
        this.clickListener4 = new ClickBinding(this, 4);
        this.clickListener2 = new ClickBinding(this, 2);
        // Runs last, after the listeners exist, so the first executeBindings sees bit 13 and binds
        // every view and listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 13 (0x2000) is set, yet it forces a full pass, because every mask
                // tested in executeBindings includes 0x2000 (e.g. 0x3001, 0x3800). It is also the
                // only bit that attaches the click listeners.
                mDirtyFlags = 0x2000L;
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
        // Any id other than BR.viewModel returns false and stores nothing.
        if (BR.viewModel == variableId) {
            setViewModel((AccountState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AccountState viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 12 (0x1000) is in every mask except the listener block. A new model therefore
            // re-reads all plain fields, re-registers all twelve observables and refreshes every
            // view, while listeners stay attached. They need no rebinding because onViewClicked
            // reads this.viewModel when clicked.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Ids 0 to 10 are showBanner,
        // showDiscount, showUpgrade, showDetails, showAddOn, showSupport, showRenew, showPending,
        // upgradeEnabled, showManage and showCancel, and 11 is subtitle. Each handler sets the
        // dirty bit of the same number, e.g. id 2 sets 0x4, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowBanner((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowDiscount((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowUpgrade((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowDetails((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowAddOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelShowSupport((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelShowRenew((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelShowPending((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelUpgradeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelShowManage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelShowCancel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowBanner(androidx.databinding.ObservableBoolean viewModelShowBanner, int mFieldId) {
        // Field id 0 is the whole-object change that ObservableBoolean and ObservableField report
        // when set; returning true makes the binding schedule a rebind, other ids are ignored.
        if (mFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPending(androidx.databinding.ObservableBoolean viewModelShowPending, int mFieldId) {
        if (mFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpgradeEnabled(androidx.databinding.ObservableBoolean viewModelUpgradeEnabled, int mFieldId) {
        if (mFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * The only ObservableField; its bit 0x800 feeds planTitle's text, not its visibility.
     */
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.CharSequence> viewModelSubtitle, int mFieldId) {
        if (mFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAddOn(androidx.databinding.ObservableBoolean viewModelShowAddOn, int mFieldId) {
        if (mFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCancel(androidx.databinding.ObservableBoolean viewModelShowCancel, int mFieldId) {
        if (mFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowManage(androidx.databinding.ObservableBoolean viewModelShowManage, int mFieldId) {
        if (mFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRenew(androidx.databinding.ObservableBoolean viewModelShowRenew, int mFieldId) {
        if (mFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSupport(androidx.databinding.ObservableBoolean viewModelShowSupport, int mFieldId) {
        if (mFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowUpgrade(androidx.databinding.ObservableBoolean viewModelShowUpgrade, int mFieldId) {
        if (mFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDetails(androidx.databinding.ObservableBoolean viewModelShowDetails, int mFieldId) {
        if (mFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDiscount(androidx.databinding.ObservableBoolean viewModelShowDiscount, int mFieldId) {
        if (mFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask inside the lock means a change arriving while views are
        // updated sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence fifthTextViewFifthText = null;
        java.lang.CharSequence thirdTextViewThirdText = null;
        java.lang.CharSequence firstTextViewViewModelFirstText = null;
        java.lang.Integer iconViewViewModelIconRes = null;
        java.lang.CharSequence fourthTextViewViewModelFourthText = null;
        java.lang.CharSequence secondTextViewViewModelSecondText = null;
        java.lang.CharSequence subscribedPlanSubtitleViewModelSubtitleGet = null;
        ObservableBoolean rowOneViewModel = null;
        ObservableBoolean rowTwoViewModel = null;
        ObservableBoolean rowThreeViewModel = null;
        ObservableBoolean rowFourViewModel = null;
        ObservableBoolean rowFiveViewModel = null;
        ObservableBoolean rowSixViewModel = null;
        ObservableBoolean rowSevenViewModel = null;
        ObservableBoolean buttonViewModel = null;
        ObservableBoolean titleViewModel = null;
        ObservableBoolean dividerViewModel = null;
        ObservableBoolean enabledViewModel = null;
        ObservableField<java.lang.CharSequence> subscribedPlanSubtitleViewModelSubtitle = null;
        boolean rowOneViewModelGet = false;
        boolean rowTwoViewModelGet = false;
        boolean rowThreeViewModelGet = false;
        boolean rowFourViewModelGet = false;
        boolean rowFiveViewModelGet = false;
        boolean rowSixViewModelGet = false;
        boolean rowSevenViewModelGet = false;
        boolean buttonViewModelGet = false;
        boolean titleViewModelGet = false;
        boolean dividerViewModelGet = false;
        boolean enabledViewModelGet = false;
        // Read once so every block below uses the same model; a concurrent setViewModel sets bit
        // 12 again and causes a later pass.
        AccountState viewModel = this.viewModel;

        // 0x3fff covers all fourteen bits, and every inner block tests its own bit plus 0x3000, so
        // a new model or invalidation enters them all. Example: showUpgrade.set(true) reaches
        // onFieldChange(2, ..., 0) and leaves mask 0x4. Only the 0x3004 blocks then run, so only
        // showUpgrade is re-read and only secondDivider and secondLabel change. The 0x3000 text
        // block is skipped because 0x4 & 0x3000 is 0.
        if (((dirtyFlags & 0x3fffL) != 0)) {


            if (((dirtyFlags & 0x3001L) != 0)) {

                    // read viewModel.rowOne
                    if (viewModel != null) {
                        rowOneViewModel = viewModel.showBanner;
                    }
                    // Slot 0 now listens to the current model's showBanner, replacing any earlier
                    // observable there. With a null model null is passed, which drops the
                    // registration, the flag stays false, and false reaches setVisibleIf.
                    updateRegistration(0, rowOneViewModel);


                    if (rowOneViewModel != null) {
                        // read viewModel.rowOne.get()
                        rowOneViewModelGet = rowOneViewModel.get();
                    }
            }


            if (((dirtyFlags & 0x3002L) != 0)) {

                    // read viewModel.rowTwo
                    if (viewModel != null) {
                        rowTwoViewModel = viewModel.showDiscount;
                    }
                    updateRegistration(1, rowTwoViewModel);


                    if (rowTwoViewModel != null) {
                        // read viewModel.rowTwo.get()
                        rowTwoViewModelGet = rowTwoViewModel.get();
                    }
            }


            if (((dirtyFlags & 0x3004L) != 0)) {

                    // read viewModel.rowThree
                    if (viewModel != null) {
                        rowThreeViewModel = viewModel.showUpgrade;
                    }
                    updateRegistration(2, rowThreeViewModel);


                    if (rowThreeViewModel != null) {
                        // read viewModel.rowThree.get()
                        rowThreeViewModelGet = rowThreeViewModel.get();
                    }
            }


            if (((dirtyFlags & 0x3008L) != 0)) {

                    // read viewModel.rowFour
                    if (viewModel != null) {
                        rowFourViewModel = viewModel.showDetails;
                    }
                    updateRegistration(3, rowFourViewModel);


                    if (rowFourViewModel != null) {
                        // read viewModel.rowFour.get()
                        rowFourViewModelGet = rowFourViewModel.get();
                    }
            }


            if (((dirtyFlags & 0x3010L) != 0)) {

                    // read viewModel.rowFive
                    if (viewModel != null) {
                        rowFiveViewModel = viewModel.showAddOn;
                    }
                    updateRegistration(4, rowFiveViewModel);


                    if (rowFiveViewModel != null) {
                        // read viewModel.rowFive.get()
                        rowFiveViewModelGet = rowFiveViewModel.get();
                    }
            }


            if (((dirtyFlags & 0x3020L) != 0)) {

                    // read viewModel.rowSix
                    if (viewModel != null) {
                        rowSixViewModel = viewModel.showSupport;
                    }
                    updateRegistration(5, rowSixViewModel);


                    if (rowSixViewModel != null) {
                        // read viewModel.rowSix.get()
                        rowSixViewModelGet = rowSixViewModel.get();
                    }
            }


            if (((dirtyFlags & 0x3040L) != 0)) {

                    // read viewModel.rowSeven
                    if (viewModel != null) {
                        rowSevenViewModel = viewModel.showRenew;
                    }
                    updateRegistration(6, rowSevenViewModel);


                    if (rowSevenViewModel != null) {
                        // read viewModel.rowSeven.get()
                        rowSevenViewModelGet = rowSevenViewModel.get();
                    }
            }


            // These six values are plain fields with no registration, so they are re-read only
            // when bit 12 or 13 is set. Changing them on the same model shows nothing until
            // setViewModel or invalidateAll runs, and with a null model all six stay null.
            if (((dirtyFlags & 0x3000L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.firstText
                    firstTextViewViewModelFirstText = viewModel.price;
                    // read viewModel.iconRes
                    iconViewViewModelIconRes = viewModel.badgeResId;
                    // read viewModel.secondText
                    secondTextViewViewModelSecondText = viewModel.endDate;
                    // read viewModel.thirdText
                    thirdTextViewThirdText = viewModel.dateText;
                    // read viewModel.fourthText
                    fourthTextViewViewModelFourthText = viewModel.startDate;
                    // read viewModel.fifthText
                    fifthTextViewFifthText = viewModel.name;
                }
            }


            if (((dirtyFlags & 0x3080L) != 0)) {

                    // read viewModel.button
                    if (viewModel != null) {
                        buttonViewModel = viewModel.showPending;
                    }
                    updateRegistration(7, buttonViewModel);


                    if (buttonViewModel != null) {
                        // read viewModel.button.get()
                        buttonViewModelGet = buttonViewModel.get();
                    }
            }


            // upgradeEnabled feeds planTitle's visibility and subtitle its text; the bits are
            // separate, so either can change without redoing the other.
            if (((dirtyFlags & 0x3100L) != 0)) {

                    // read viewModel.title
                    if (viewModel != null) {
                        titleViewModel = viewModel.upgradeEnabled;
                    }
                    updateRegistration(8, titleViewModel);


                    if (titleViewModel != null) {
                        // read viewModel.title.get()
                        titleViewModelGet = titleViewModel.get();
                    }
            }


            if (((dirtyFlags & 0x3200L) != 0)) {

                    // read viewModel.divider
                    if (viewModel != null) {
                        dividerViewModel = viewModel.showManage;
                    }
                    updateRegistration(9, dividerViewModel);


                    if (dividerViewModel != null) {
                        // read viewModel.divider.get()
                        dividerViewModelGet = dividerViewModel.get();
                    }
            }


            // showCancel sets the visibility of buttonContainer as a whole, not of actionButton
            // directly.
            if (((dirtyFlags & 0x3400L) != 0)) {

                    // read viewModel.enabled
                    if (viewModel != null) {
                        enabledViewModel = viewModel.showCancel;
                    }
                    updateRegistration(10, enabledViewModel);


                    if (enabledViewModel != null) {
                        // read viewModel.enabled.get()
                        enabledViewModelGet = enabledViewModel.get();
                    }
            }


            if (((dirtyFlags & 0x3800L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.subtitle
                    subscribedPlanSubtitleViewModelSubtitle = viewModel.subtitle;
                }
                // Registered even when null, so binding a model without a subtitle still drops the
                // previous model's field.
                updateRegistration(11, subscribedPlanSubtitleViewModelSubtitle);


                if (subscribedPlanSubtitleViewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    subscribedPlanSubtitleViewModelSubtitleGet = subscribedPlanSubtitleViewModelSubtitle.get();
                }
            }
        }
        // Values come from the plain fields read above: nameText from name, emailText from
        // dateText, phoneText from price, addressText from startDate, zipText from endDate,
        // avatarImage from badgeResId.
        if ((dirtyFlags & 0x3000L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, fifthTextViewFifthText);
            TextViewBindingAdapter.setText(this.emailText, thirdTextViewThirdText);
            TextViewBindingAdapter.setText(this.phoneText, firstTextViewViewModelFirstText);
            // badgeResId is a boxed Integer and is null when no model is bound.
            ViewBindingAdapters.setImageResIfNotNull(this.avatarImage, iconViewViewModelIconRes);
            TextViewBindingAdapter.setText(this.addressText, fourthTextViewViewModelFourthText);
            TextViewBindingAdapter.setText(this.zipText, secondTextViewViewModelSecondText);
        }
        // nameText takes its text from bit 12 or 13 but its visibility from showDiscount (0x2), so
        // either can change alone.
        if ((dirtyFlags & 0x3002L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.nameText, rowTwoViewModelGet);
        }
        // Each label and its divider share one flag and appear together: firstLabel with
        // showManage, secondLabel with showUpgrade, thirdLabel with showRenew, fourthLabel with
        // showBanner, fifthLabel with showSupport, sixthLabel with showPending, seventhLabel with
        // showDetails.
        if ((dirtyFlags & 0x3200L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.firstDivider, dividerViewModelGet);
            ViewBindingAdapters.setVisibleIf(this.firstLabel, dividerViewModelGet);
        }
        // Runs only after invalidateAll, the only setter of 0x2000; the listeners are final, so
        // attaching them once is enough. firstLabel gets 2 (onPlanChanged), secondLabel 3
        // (onPlanUpgraded), thirdLabel 4 (onPlanRenewed), fourthLabel 5 and fifthLabel 6
        // (onDismiss), sixthLabel 7 (onRefresh), seventhLabel 8 (onPlanDetails) and actionButton 1
        // (onPlanCancelled).
        if ((dirtyFlags & 0x2000L) != 0) {

            this.firstLabel.setOnClickListener(this.clickListener2);
            this.secondLabel.setOnClickListener(this.clickListener3);
            this.thirdLabel.setOnClickListener(this.clickListener4);
            this.fourthLabel.setOnClickListener(this.clickListener5);
            this.fifthLabel.setOnClickListener(this.clickListener6);
            this.sixthLabel.setOnClickListener(this.clickListener7);
            this.seventhLabel.setOnClickListener(this.clickListener8);
            this.actionButton.setOnClickListener(this.clickListener1);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.secondDivider, rowThreeViewModelGet);
            ViewBindingAdapters.setVisibleIf(this.secondLabel, rowThreeViewModelGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.thirdDivider, rowSevenViewModelGet);
            ViewBindingAdapters.setVisibleIf(this.thirdLabel, rowSevenViewModelGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.fourthDivider, rowOneViewModelGet);
            ViewBindingAdapters.setVisibleIf(this.fourthLabel, rowOneViewModelGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.fifthDivider, rowSixViewModelGet);
            ViewBindingAdapters.setVisibleIf(this.fifthLabel, rowSixViewModelGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.sixthDivider, buttonViewModelGet);
            ViewBindingAdapters.setVisibleIf(this.sixthLabel, buttonViewModelGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.seventhDivider, rowFourViewModelGet);
            ViewBindingAdapters.setVisibleIf(this.seventhLabel, rowFourViewModelGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            TextViewBindingAdapter.setText(this.planTitle, subscribedPlanSubtitleViewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.planTitle, titleViewModelGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.buttonContainer, enabledViewModelGet);
        }
        // showAddOn (0x10) controls two views at once, phoneText and addressText, whose texts come
        // from price and startDate.
        if ((dirtyFlags & 0x3010L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.phoneText, rowFiveViewModelGet);
            ViewBindingAdapters.setVisibleIf(this.addressText, rowFiveViewModelGet);
        }
    }

    /**
     * Does nothing when no model is bound or the model has no callbacks, so clicks before
     * setViewModel are dropped. planId is read at click time, so after setViewModel a click acts
     * on the new model without a rebind. A sourceId outside 1 to 8 matches no case.
     */
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        AccountState viewModel = this.viewModel;
        // viewModel.callbacks
        AccountCallbacks viewModelCallbacks = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.callbacks != null
        boolean viewModelCallbacksJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.callbacks
            viewModelCallbacks = viewModel.callbacks;

            viewModelCallbacksJavaLangObjectNull = (viewModelCallbacks) != (null);
            if (viewModelCallbacksJavaLangObjectNull) {




                switch(sourceId) {
                    // Cases 5 and 6 both call onDismiss, so fourthLabel and fifthLabel act alike.
                    case 5: {
                        viewModelCallbacks.onDismiss();
                        break;
                    }
                    case 2: {
                        viewModelCallbacks.onPlanChanged(viewModel.planId);
                        break;
                    }
                    case 8: {
                        viewModelCallbacks.onPlanDetails(viewModel.planId);
                        break;
                    }
                    case 1: {
                        viewModelCallbacks.onPlanCancelled(viewModel.planId);
                        break;
                    }
                    case 6: {
                        viewModelCallbacks.onDismiss();
                        break;
                    }
                    case 3: {
                        viewModelCallbacks.onPlanUpgraded(viewModel.planId);
                        break;
                    }
                    case 4: {
                        viewModelCallbacks.onPlanRenewed(viewModel.planId);
                        break;
                    }
                    case 7: {
                        viewModelCallbacks.onRefresh();
                        break;
                    }
                }
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rowOne
        flag 1 (0x2L): viewModel.rowTwo
        flag 2 (0x4L): viewModel.rowThree
        flag 3 (0x8L): viewModel.rowFour
        flag 4 (0x10L): viewModel.rowFive
        flag 5 (0x20L): viewModel.rowSix
        flag 6 (0x40L): viewModel.rowSeven
        flag 7 (0x80L): viewModel.button
        flag 8 (0x100L): viewModel.title
        flag 9 (0x200L): viewModel.divider
        flag 10 (0x400L): viewModel.enabled
        flag 11 (0x800L): viewModel.subtitle
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
