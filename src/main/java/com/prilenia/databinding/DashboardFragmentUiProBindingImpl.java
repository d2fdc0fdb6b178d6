/*
 * Keeps the dashboard screen in step with DashboardViewModel. Thirteen observed slots each track
 * one LiveData from the view model, and a change in any slot sets one bit in dirtyFlags.
 * executeBindings takes and clears those bits, reads only the values whose bits are set, and
 * updates view visibility, text, the background image and an icon to match. Replacing the view
 * model or calling invalidateAll marks wider bits so everything is re-read, and only a full
 * invalidation attaches the click listeners. Clicks come back through onViewClicked, which calls
 * the matching view-model action when a view model is present.
 */
package com.prilenia.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenia.base.views.TitleActivityTextView;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.dashboard.DashboardViewModel;
import com.prilenia.uipro.dashboard.sections.DashboardSectionsView;
import com.prilenia.uipro.dashboard.sections.generalalerts.DashboardGeneralAlertsSectionView;
import com.prilenia.uipro.dashboard.utils.DashboardAppBarTitleLayout;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.lordemex.android.R;
import com.lordemex.android.BR;

/**
 * Acts as its own click callback: each ClickBinding built in the constructor carries a number, and
 * that number selects the case in onViewClicked. No per-view listener holds state of its own.
 */
@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class DashboardFragmentUiProBindingImpl extends DashboardBinding implements ClickBinding.ClickCallback {

    /**
     * No included layouts are declared to mapBindings; the alerts section found in slot 21 is
     * instead bound by hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 22 to 38 of the bindings array that mapBindings fills; the
     * private constructor reads those same indices for the id-only views such as the drawer, app
     * bar, toolbar and sections view, so an index changed here must change there too.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 22);
        sViewsWithIds.put(R.id.dashboardAppBar, 23);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 24);
        sViewsWithIds.put(R.id.titleLayout, 25);
        sViewsWithIds.put(R.id.toolbar, 26);
        sViewsWithIds.put(R.id.menuButton, 27);
        sViewsWithIds.put(R.id.titleTextView, 28);
        sViewsWithIds.put(R.id.editTV, 29);
        sViewsWithIds.put(com.lordemex.android.R.id.scrollView, 30);
        sViewsWithIds.put(R.id.alertsLayout, 31);
        sViewsWithIds.put(R.id.alertsIv, 32);
        sViewsWithIds.put(R.id.updateFirmwareIv, 33);
        sViewsWithIds.put(R.id.medicalLayout, 34);
        sViewsWithIds.put(R.id.policeLayout, 35);
        sViewsWithIds.put(R.id.fireLayout, 36);
        sViewsWithIds.put(R.id.generalAlertsSectionView, 37);
        sViewsWithIds.put(R.id.sectionsView, 38);
    }

    /**
     * Views held privately because the DashboardBinding constructor takes no parameter for them;
     * containerLayout is slot 0, the root of the bindings array.
     */
    @NonNull
    private final FrameLayout containerLayout;
    @NonNull
    private final ImageView backgroundImage;
    /**
     * Null when the inflated layout puts no view in slot 21.
     */
    @Nullable
    private final DeviceHeaderBinding alertsSection;
    @NonNull
    private final TextView titleText2;
    @NonNull
    private final ProgressBar loadingProgress;
    @NonNull
    private final ConstraintLayout contentLayout2;
    @NonNull
    private final Button retryButton;
    /**
     * Click listeners built from the binding numbers in the constructor; for example
     * closeClickListener carries 1, so a click on menuIcon ends in emitUiDataFromConfig.
     */
    @NonNull
    private final android.view.View.OnClickListener headerClickListener;
    @NonNull
    private final android.view.View.OnClickListener backClickListener;
    @NonNull
    private final android.view.View.OnClickListener retryClickListener;
    @NonNull
    private final android.view.View.OnClickListener refreshClickListener;
    @NonNull
    private final android.view.View.OnClickListener menuClickListener;
    @NonNull
    private final android.view.View.OnClickListener editClickListener;
    @NonNull
    private final android.view.View.OnClickListener closeClickListener;
    /**
     * Pending-work bit set: bits 0x1 to 0x1000 stand for observed slots 0 to 12 (bit equals 1
     * shifted by the slot), 0x2000 means the view model was replaced and 0x4000 means a full
     * rebind. Starting at -1 keeps everything marked pending until the constructor's invalidateAll
     * replaces the value with 0x4000.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 39-entry array, indices 0 to 38, which the
     * private constructor then unpacks.
     */
    public DashboardFragmentUiProBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 13 as the slot count, matching the cases 0 to 12 handled in onFieldChange. The casts
     * in the super call must follow the DashboardBinding constructor's parameter order; an index
     * pointing at a view of another type fails with ClassCastException during inflation.
     */
    private DashboardFragmentUiProBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 13, (ImageView) bindings[4], (ImageView) bindings[32], (RelativeLayout) bindings[31], (TextView) bindings[6], (CollapsingToolbarLayout) bindings[24], (TextView) bindings[14], (AppBarLayout) bindings[23], (TextView) bindings[9], (DrawerLayout) bindings[22], (ConstraintLayout) bindings[5], (TitleActivityTextView) bindings[29], (View) bindings[36], (DashboardGeneralAlertsSectionView) bindings[37], (View) bindings[34], (ImageView) bindings[27], (View) bindings[35], (ImageView) bindings[13], (RelativeLayout) bindings[12], (FrameLayout) bindings[18], (ConstraintLayout) bindings[19], (NestedScrollView) bindings[30], (LinearLayout) bindings[10], (DashboardSectionsView) bindings[38], (ImageView) bindings[3], (FrameLayout) bindings[7], (ImageView) bindings[8], (LinearLayout) bindings[11], (DashboardAppBarTitleLayout) bindings[25], (TextView) bindings[28], (Toolbar) bindings[26], (ImageView) bindings[33], (FrameLayout) bindings[17]);
        // Clears the tag each bound view carried from the layout once its slot has been taken, for
        // the inherited views and then for the private ones below.
        headerImage.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        toolbarTitle.setTag(null);
        contentLayout.setTag(null);
        containerLayout = (FrameLayout) bindings[0];
        containerLayout.setTag(null);
        backgroundImage = (ImageView) bindings[1];
        backgroundImage.setTag(null);
        // Bound only when slot 21 holds a view; DeviceHeaderBinding.bind takes that view directly,
        // so no tag is cleared here.
        alertsSection = bindings[21] != null ? DeviceHeaderBinding.bind((View) bindings[21]) : null;
        titleText2 = (TextView) bindings[15];
        titleText2.setTag(null);
        loadingProgress = (ProgressBar) bindings[16];
        loadingProgress.setTag(null);
        contentLayout2 = (ConstraintLayout) bindings[2];
        contentLayout2.setTag(null);
        retryButton = (Button) bindings[20];
        retryButton.setTag(null);
        bottomIcon.setTag(null);
        bottomPanel.setTag(null);
        bottomFrame.setTag(null);
        dashboardContainer.setTag(null);
        sectionsLayout.setTag(null);
        menuIcon.setTag(null);
        menuFrame.setTag(null);
        searchIcon.setTag(null);
        actionsLayout.setTag(null);
        homeFrame.setTag(null);
        // Associates this binding with the root view so it can be looked up again from that view.
        setRootTag(root);
        // Listeners are created only after every view field is assigned; each simply calls back
        // into this binding with its number.
        headerClickListener = new ClickBinding(this, 6);
        backClickListener = new ClickBinding(this, 2);
        retryClickListener = new ClickBinding(this, 7);
        refreshClickListener = new ClickBinding(this, 3);
        menuClickListener = new ClickBinding(this, 4);
        editClickListener = new ClickBinding(this, 5);
        closeClickListener = new ClickBinding(this, 1);
        // Called last so the first pass sees every field set; it marks 0x4000, which also attaches
        // the listeners above.
        invalidateAll();
    }

    /**
     * Handler for slot 8, which executeBindings points at isCountdownActive. Only fieldId 0 counts
     * as a change; its bit 0x100 reruns the subtitleText and titleText2 visibility step. Any other
     * fieldId returns false and leaves dirtyFlags untouched.
     */
    private boolean onRefreshingChanged(@NonNull MutableLiveData<Boolean> value, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized(this) {
                            dirtyFlags |= 0x100L;
                    }
                    return true;
        }
        return false;
    }

    /**
     * Handler for slot 1, also pointed at isCountdownActive; bit 0x2 reruns only the bottomIcon
     * visibility step.
     */
    private boolean onOfflineChanged(@NonNull MutableLiveData<Boolean> value, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
        }
        return false;
    }

    /**
     * Handler for slot 0, pointed at isHouseModeLoading; bit 0x1 reruns the loadingProgress
     * visibility step.
     */
    private boolean onLoadingChanged(@NonNull MutableLiveData<Boolean> value, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
        }
        return false;
    }

    /**
     * Handler for slot 5, pointed at getLatestFirmwareLiveData; bit 0x20 reruns the homeFrame
     * visibility step.
     */
    private boolean onEmptyChanged(@NonNull MutableLiveData<Boolean> value, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized(this) {
                            dirtyFlags |= 0x20L;
                    }
                    return true;
        }
        return false;
    }

    /**
     * Marks bit 0x200 (countdown text), which sets titleText2's text.
     */
    private boolean onSubtitleChanged(@NonNull MutableLiveData<String> value, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized(this) {
                            dirtyFlags |= 0x200L;
                    }
                    return true;
        }
        return false;
    }

    /**
     * Handler for slot 11, pointed at the house-mode icon LiveData; bit 0x800 reruns the
     * bottomIcon image step but not its visibility.
     */
    private boolean onBadgeCountChanged(@NonNull MutableLiveData<Integer> value, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized(this) {
                            dirtyFlags |= 0x800L;
                    }
                    return true;
        }
        return false;
    }

    /**
     * Handler for slot 4, pointed at isCompactHeaderVisible; bit 0x10 reruns the actionsLayout
     * visibility step.
     */
    private boolean onAlertsChanged(@NonNull MutableLiveData<Boolean> value, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized(this) {
                            dirtyFlags |= 0x10L;
                    }
                    return true;
        }
        return false;
    }

    /**
     * Handler for slot 7, pointed at the background image LiveData; bit 0x80 reloads
     * backgroundImage.
     */
    private boolean onImageUrlChanged(@NonNull MutableLiveData<String> value, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized(this) {
                            dirtyFlags |= 0x80L;
                    }
                    return true;
        }
        return false;
    }

    /**
     * Handler for slot 6, pointed at getPanicPromptLiveData; bit 0x40 reruns the bottomFrame
     * visibility step. onFieldChange casts the slot's object to SingleLiveEvent before calling
     * here.
     */
    private boolean onStateChanged(@NonNull SingleLiveEvent<Boolean> singleLiveEvent, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized(this) {
                            dirtyFlags |= 0x40L;
                    }
                    return true;
        }
        return false;
    }

    /**
     * Handler for slot 2, pointed at isFullScreenEnabled; bit 0x4 reruns the headerImage
     * visibility step.
     */
    private boolean onConnectedChanged(@NonNull MutableLiveData<Boolean> value, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized(this) {
                            dirtyFlags |= 0x4L;
                    }
                    return true;
        }
        return false;
    }

    /**
     * Handler for slot 3, pointed at isEditMode; bit 0x8 reruns the toolbarTitle and searchIcon
     * steps.
     */
    private boolean onSecurityChanged(@NonNull MutableLiveData<Boolean> value, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized(this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
        }
        return false;
    }

    /**
     * Handler for slot 10, the second isEditMode registration, made only while the phone flag is
     * true. Bit 0x400 lies inside mask 0x7400, so the phone flag is re-read and edit mode read
     * again for the phone panels.
     */
    private boolean onMedicalChanged(@NonNull MutableLiveData<Boolean> value, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized(this) {
                            dirtyFlags |= 0x400L;
                    }
                    return true;
        }
        return false;
    }

    /**
     * Handler for slot 12, pointed at isPhoneUiLiveData; bit 0x1000 reruns the phone-panel steps
     * and, through mask 0x7000, the menuFrame step.
     */
    private boolean onEditModeChanged(@NonNull MutableLiveData<Boolean> value, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized(this) {
                            dirtyFlags |= 0x1000L;
                    }
                    return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a LiveData change arriving while this pass runs sets
        // a fresh bit in the field and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isHouseModeLoading = false;
        String imageUrl = null;
        boolean isHouseModeChanging = false;
        boolean isPlaceHolderVisible = false;
        boolean AndroidTrueIsPhoneLayoutAndroidTrueIsEditModeViewModelGetEditModeBooleanTrue = false;
        Integer iconRes = null;
        boolean AndroidTrueIsPhoneLayoutAndroidTrueIsEditModeViewModelGetEditModeBooleanFalse = false;
        boolean isCountdownActive = false;
        boolean AndroidTrueIsPhoneLayout = false;
        String countdown = null;
        boolean isEditMode = false;
        boolean isEditModeGetValue = false;
        boolean isNotEditMode = false;
        boolean AndroidTrueIsPhoneLayoutAndroidTrueIsEditModeGetValue = false;
        boolean isPhoneLayoutAndNotEditMode = false;
        boolean isHideUpgrade = false;
        boolean isHideUpgrade1 = false;
        boolean isPanicButtonVisible = false;
        // Read once so the whole pass works against one view-model reference.
        DashboardViewModel viewModel = this.viewModel;
        boolean isEditMode1 = false;
        // 0x7fff spans bits 0x1 through 0x4000, that is any slot, a view-model change or a full
        // rebind.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // With a null view model, slot 0 is registered with null, the unboxed value is false
            // and setVisibleIf receives false for loadingProgress.
            if ((dirtyFlags & 0x6001L) != 0) {
                    // read viewModel != null ? viewModel.isHouseModeLoading() : null
                    LiveData<Boolean> viewModelIsHouseModeLoading = null;
                            if (viewModel != null) {
                                viewModelIsHouseModeLoading = viewModel.isHouseModeLoading();
                            }

                    // Re-points slot 0 at the current LiveData so later value changes arrive
                    // through onFieldChange case 0; a null argument leaves the slot observing
                    // nothing.
                    updateLiveDataRegistration(0, viewModelIsHouseModeLoading);


                    // read viewModel.isHouseModeLoading().getValue()
                    Boolean viewModelIsHouseModeLoadingValue = null;
                            if (viewModelIsHouseModeLoading != null) {
                                viewModelIsHouseModeLoadingValue = viewModelIsHouseModeLoading.getValue();
                            }


                    // read ViewDataBinding.safeUnbox(viewModel.isHouseModeLoading().getValue())
                    isHouseModeLoading = ViewDataBinding.safeUnbox(viewModelIsHouseModeLoadingValue);
            }
            // Reads isCountdownActive into slot 1 for bottomIcon visibility; the same getter is
            // read again at slot 8 for the subtitle and countdown text.
            if ((dirtyFlags & 0x6002L) != 0) {
                    // read viewModel != null ? viewModel.isCountdownActive() : null
                    LiveData<Boolean> viewModelIsHouseModeChanging = null;
                            if (viewModel != null) {
                                viewModelIsHouseModeChanging = viewModel.isCountdownActive();
                            }

                    updateLiveDataRegistration(1, viewModelIsHouseModeChanging);


                    // read viewModel.isCountdownActive().getValue()
                    Boolean viewModelIsHouseModeChangingValue = null;
                            if (viewModelIsHouseModeChanging != null) {
                                viewModelIsHouseModeChangingValue = viewModelIsHouseModeChanging.getValue();
                            }


                    // read ViewDataBinding.safeUnbox(viewModel.isCountdownActive().getValue())
                    isHouseModeChanging = ViewDataBinding.safeUnbox(viewModelIsHouseModeChangingValue);
            }
            // headerImage is shown only when full screen is off; a null value unboxes to false,
            // its negation is true, so the header is shown, whereas true hides it.
            if ((dirtyFlags & 0x6004L) != 0) {
                    // read viewModel != null ? viewModel.isFullScreenEnabled() : null
                    LiveData<Boolean> viewModelIsFullScreenEnabled = null;
                            if (viewModel != null) {
                                viewModelIsFullScreenEnabled = viewModel.isFullScreenEnabled();
                            }

                    updateLiveDataRegistration(2, viewModelIsFullScreenEnabled);


                    // read viewModel.isFullScreenEnabled().getValue()
                    Boolean viewModelIsFullScreenEnabledValue = null;
                            if (viewModelIsFullScreenEnabled != null) {
                                viewModelIsFullScreenEnabledValue = viewModelIsFullScreenEnabled.getValue();
                            }


                    // read ViewDataBinding.safeUnbox(viewModel.isFullScreenEnabled().getValue())
                    AndroidTrueIsPhoneLayoutAndroidTrueIsEditModeViewModelGetEditModeBooleanFalse = ViewDataBinding.safeUnbox(viewModelIsFullScreenEnabledValue);


                    // read ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModel.isFullScreenEnabled().getValue()))
                    isPlaceHolderVisible = ViewDataBinding.safeUnbox(!AndroidTrueIsPhoneLayoutAndroidTrueIsEditModeViewModelGetEditModeBooleanFalse);
            }
            // isEditMode1 holds the unboxed edit flag and isEditMode its negation: toolbarTitle
            // follows the first, searchIcon the second, so exactly one of the two receives true.
            if ((dirtyFlags & 0x6008L) != 0) {
                    // read viewModel != null ? viewModel.isEditMode() : null
                    LiveData<Boolean> viewModelIsEditMode = null;
                            if (viewModel != null) {
                                viewModelIsEditMode = viewModel.isEditMode();
                            }

                    updateLiveDataRegistration(3, viewModelIsEditMode);


                    // read viewModel.isEditMode().getValue()
                    Boolean viewModelIsEditModeValue = null;
                            if (viewModelIsEditMode != null) {
                                viewModelIsEditModeValue = viewModelIsEditMode.getValue();
                            }


                    // read ViewDataBinding.safeUnbox(viewModel.isEditMode().getValue())
                    isEditMode1 = ViewDataBinding.safeUnbox(viewModelIsEditModeValue);


                    // read ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModel.isEditMode().getValue()))
                    isEditMode = ViewDataBinding.safeUnbox(!isEditMode1);
            }
            // Drives actionsLayout visibility; a missing value reads as false.
            if ((dirtyFlags & 0x6010L) != 0) {
                    // read viewModel != null ? viewModel.isCompactHeaderVisible() : null
                    LiveData<Boolean> viewModelIsCompactHeaderVisible = null;
                            if (viewModel != null) {
                                viewModelIsCompactHeaderVisible = viewModel.isCompactHeaderVisible();
                            }

                    updateLiveDataRegistration(4, viewModelIsCompactHeaderVisible);


                    // read viewModel.isCompactHeaderVisible().getValue()
                    Boolean viewModelIsCompactHeaderVisibleValue = null;
                            if (viewModelIsCompactHeaderVisible != null) {
                                viewModelIsCompactHeaderVisibleValue = viewModelIsCompactHeaderVisible.getValue();
                            }


                    // read ViewDataBinding.safeUnbox(viewModel.isCompactHeaderVisible().getValue())
                    isPanicButtonVisible = ViewDataBinding.safeUnbox(viewModelIsCompactHeaderVisibleValue);
            }
            // Drives homeFrame visibility from getLatestFirmwareLiveData; a missing value reads as
            // false.
            if ((dirtyFlags & 0x6020L) != 0) {
                    // read viewModel != null ? viewModel.getLatestFirmwareLiveData() : null
                    LiveData<Boolean> viewModelIsBackgroundUploaded = null;
                            if (viewModel != null) {
                                viewModelIsBackgroundUploaded = viewModel.getLatestFirmwareLiveData();
                            }

                    updateLiveDataRegistration(5, viewModelIsBackgroundUploaded);


                    // read viewModel.getLatestFirmwareLiveData().getValue()
                    Boolean viewModelIsBackgroundUploadedValue = null;
                            if (viewModelIsBackgroundUploaded != null) {
                                viewModelIsBackgroundUploadedValue = viewModelIsBackgroundUploaded.getValue();
                            }


                    // read ViewDataBinding.safeUnbox(viewModel.getLatestFirmwareLiveData().getValue())
                    isHideUpgrade1 = ViewDataBinding.safeUnbox(viewModelIsBackgroundUploadedValue);
            }
            // Drives bottomFrame visibility from getPanicPromptLiveData; a missing value reads as
            // false.
            if ((dirtyFlags & 0x6040L) != 0) {
                    // read viewModel != null ? viewModel.getPanicPromptLiveData() : null
                    LiveData<Boolean> viewModelIsPanicPrompt = null;
                            if (viewModel != null) {
                                viewModelIsPanicPrompt = viewModel.getPanicPromptLiveData();
                            }

                    updateLiveDataRegistration(6, viewModelIsPanicPrompt);


                    // read viewModel.getPanicPromptLiveData().getValue()
                    Boolean viewModelIsPanicPromptValue = null;
                            if (viewModelIsPanicPrompt != null) {
                                viewModelIsPanicPromptValue = viewModelIsPanicPrompt.getValue();
                            }


                    // read ViewDataBinding.safeUnbox(viewModel.getPanicPromptLiveData().getValue())
                    isHideUpgrade = ViewDataBinding.safeUnbox(viewModelIsPanicPromptValue);
            }
            // The URL stays a possibly null String and is passed unchanged to loadImage together
            // with the bundled background drawable.
            if ((dirtyFlags & 0x6080L) != 0) {
                    // read viewModel != null ? viewModel.getBackgroundImageLiveData() : null
                    LiveData<String> viewModelBackgroundImageUrl = null;
                            if (viewModel != null) {
                                viewModelBackgroundImageUrl = viewModel.getBackgroundImageLiveData();
                            }

                    updateLiveDataRegistration(7, viewModelBackgroundImageUrl);


                    // read viewModel.getBackgroundImageLiveData().getValue()
                    imageUrl = null;
                            if (viewModelBackgroundImageUrl != null) {
                                imageUrl = viewModelBackgroundImageUrl.getValue();
                            }
            }
            // Slot 8 value; it controls subtitleText and titleText2 together.
            if ((dirtyFlags & 0x6100L) != 0) {
                    // read viewModel != null ? viewModel.isCountdownActive() : null
                    LiveData<Boolean> viewModelIsCountdownActive = null;
                            if (viewModel != null) {
                                viewModelIsCountdownActive = viewModel.isCountdownActive();
                            }

                    updateLiveDataRegistration(8, viewModelIsCountdownActive);


                    // read viewModel.isCountdownActive().getValue()
                    Boolean viewModelIsCountdownActiveValue = null;
                            if (viewModelIsCountdownActive != null) {
                                viewModelIsCountdownActiveValue = viewModelIsCountdownActive.getValue();
                            }


                    // read ViewDataBinding.safeUnbox(viewModel.isCountdownActive().getValue())
                    isCountdownActive = ViewDataBinding.safeUnbox(viewModelIsCountdownActiveValue);
            }
            // Countdown text may be null, and it is handed to setText as it is.
            if ((dirtyFlags & 0x6200L) != 0) {
                    // read viewModel != null ? viewModel.getCountdownText() : null
                    LiveData<String> viewModelCountdownText = null;
                            if (viewModel != null) {
                                viewModelCountdownText = viewModel.getCountdownText();
                            }

                    updateLiveDataRegistration(9, viewModelCountdownText);


                    // read viewModel.getCountdownText().getValue()
                    countdown = null;
                            if (viewModelCountdownText != null) {
                                countdown = viewModelCountdownText.getValue();
                            }
            }
            // Icon resource stays a possibly null Integer; setImageResIfNotNull receives it
            // without unboxing.
            if ((dirtyFlags & 0x6800L) != 0) {
                    // read viewModel != null ? viewModel.getHouseModeModeIconLiveData() : null
                    LiveData<Integer> viewModelHouseModeIconRes = null;
                            if (viewModel != null) {
                                viewModelHouseModeIconRes = viewModel.getHouseModeModeIconLiveData();
                            }

                    updateLiveDataRegistration(11, viewModelHouseModeIconRes);


                    // read viewModel.getHouseModeModeIconLiveData().getValue()
                    iconRes = null;
                            if (viewModelHouseModeIconRes != null) {
                                iconRes = viewModelHouseModeIconRes.getValue();
                            }
            }
            // Entered on 0x7400: the phone slot, the edit-mode slot 10, a view-model change or a
            // full rebind.
            if ((dirtyFlags & 0x7400L) != 0) {
                    // read viewModel != null ? viewModel.isPhoneUiLiveData() : null
                    LiveData<Boolean> viewModelIsPhoneLayout = null;
                            if (viewModel != null) {
                                viewModelIsPhoneLayout = viewModel.isPhoneUiLiveData();
                            }

                    updateLiveDataRegistration(12, viewModelIsPhoneLayout);


                    // read viewModel.isPhoneUiLiveData().getValue()
                    Boolean viewModelIsPhoneLayoutValue = null;
                            if (viewModelIsPhoneLayout != null) {
                                viewModelIsPhoneLayoutValue = viewModelIsPhoneLayout.getValue();
                            }


                    // read ViewDataBinding.safeUnbox(viewModel.isPhoneUiLiveData().getValue())
                    AndroidTrueIsPhoneLayoutAndroidTrueIsEditModeViewModelGetEditModeBooleanTrue = ViewDataBinding.safeUnbox(viewModelIsPhoneLayoutValue);
                    // These bits go only into the local snapshot, never the field: a true phone
                    // flag adds 0x10000 and 0x40000, which unlock the edit-mode read below; false
                    // adds the other pair, so that read is skipped.
                    if((dirtyFlags & 0x7400L) != 0) {
                            if(AndroidTrueIsPhoneLayoutAndroidTrueIsEditModeViewModelGetEditModeBooleanTrue) {
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x40000L;
                            } else {
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x20000L;
                            }
                    }

                    // 0x7000 leaves out the slot-10 bit, so an edit-mode change alone does not
                    // recompute the menuFrame flag, which depends only on the phone flag.
                    if ((dirtyFlags & 0x7000L) != 0) {
                            // read ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModel.isPhoneUiLiveData().getValue()))
                            AndroidTrueIsPhoneLayout = ViewDataBinding.safeUnbox(!AndroidTrueIsPhoneLayoutAndroidTrueIsEditModeViewModelGetEditModeBooleanTrue);
                    }
            }
        }
        // edit mode is only read when the phone layout is active
        if ((dirtyFlags & 0x50000L) != 0) {
                // read viewModel != null ? viewModel.isEditMode() : null
                LiveData<Boolean> viewModelIsEditMode = null;
                        if (viewModel != null) {
                            viewModelIsEditMode = viewModel.isEditMode();
                        }

                // Slot 10 is registered only inside this phone-layout branch, which is how a later
                // edit-mode change reaches bit 0x400 and refreshes the phone panels.
                updateLiveDataRegistration(10, viewModelIsEditMode);


                // read viewModel.isEditMode().getValue()
                Boolean viewModelIsEditModeValue = null;
                        if (viewModelIsEditMode != null) {
                            viewModelIsEditModeValue = viewModelIsEditMode.getValue();
                        }


                // read ViewDataBinding.safeUnbox(viewModel.isEditMode().getValue())
                isEditModeGetValue = ViewDataBinding.safeUnbox(viewModelIsEditModeValue);

                // Always paired with 0x10000 in this pass, so the negation is ready whenever edit
                // mode was read here.
                if ((dirtyFlags & 0x40000L) != 0) {
                        // read !isEditModeGetValue
                        isNotEditMode = !isEditModeGetValue;
                }
        }
        // Worked cases: phone true and edit true shows contentLayout and dashboardContainer and
        // hides contentLayout2; phone true and edit false reverses that; phone false gives all
        // three false, because the edit value keeps its default false and the phone test fails.
        if ((dirtyFlags & 0x7400L) != 0) {

                // read isPhoneLayout ? isEditModeGetValue : false
                AndroidTrueIsPhoneLayoutAndroidTrueIsEditModeGetValue = !AndroidTrueIsPhoneLayoutAndroidTrueIsEditModeViewModelGetEditModeBooleanTrue ? false : isEditModeGetValue;
                // read isPhoneLayout ? isNotEditMode : false
                isPhoneLayoutAndNotEditMode = !AndroidTrueIsPhoneLayoutAndroidTrueIsEditModeViewModelGetEditModeBooleanTrue ? false : isNotEditMode;
        }
        if ((dirtyFlags & 0x6004L) != 0) {
                ViewBindingAdapters.setVisibleIf(this.headerImage, isPlaceHolderVisible);
        }
        // Only a full rebind (0x4000) attaches listeners; setViewModel's 0x2000 does not, but each
        // handler reads this.viewModel at click time, so it follows a replaced view model.
        // subtitleText, bottomPanel and menuFrame use plain setOnClickListener, the rest go
        // through setOnThrottledClick.
        if ((dirtyFlags & 0x4000L) != 0) {
                ViewBindingAdapters.setOnThrottledClick(this.headerImage, backClickListener);
                ViewBindingAdapters.setOnThrottledClick(this.titleText, refreshClickListener);
                this.subtitleText.setOnClickListener(headerClickListener);
                ViewBindingAdapters.setOnThrottledClick(this.retryButton, retryClickListener);
                this.bottomPanel.setOnClickListener(editClickListener);
                ViewBindingAdapters.setOnThrottledClick(this.menuIcon, closeClickListener);
                this.menuFrame.setOnClickListener(menuClickListener);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
                TextViewBindingAdapter.setText(this.titleText2, countdown);
        }
        // Both views share the slot-8 flag, so the countdown text and the subtitle appear and hide
        // together.
        if ((dirtyFlags & 0x6100L) != 0) {
                ViewBindingAdapters.setVisibleIf(this.subtitleText, isCountdownActive);
                ViewBindingAdapters.setVisibleIf(this.titleText2, isCountdownActive);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
                ViewBindingAdapters.setVisibleIf(this.toolbarTitle, isEditMode1);
                ViewBindingAdapters.setVisibleIf(this.searchIcon, isEditMode);
        }
        if ((dirtyFlags & 0x7400L) != 0) {
                ViewBindingAdapters.setVisibleIf(this.contentLayout, AndroidTrueIsPhoneLayoutAndroidTrueIsEditModeGetValue);
                ViewBindingAdapters.setVisibleIf(this.contentLayout2, isPhoneLayoutAndNotEditMode);
                ViewBindingAdapters.setVisibleIf(this.dashboardContainer, AndroidTrueIsPhoneLayoutAndroidTrueIsEditModeGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
                ViewBindingAdapters.loadImage(this.backgroundImage, imageUrl, AppCompatResources.getDrawable(this.backgroundImage.getContext(), R.drawable.background));
        }
        if ((dirtyFlags & 0x6001L) != 0) {
                ViewBindingAdapters.setVisibleIf(this.loadingProgress, isHouseModeLoading);
        }
        // Image and visibility of bottomIcon come from separate slots (11 and 1), so a new icon
        // does not change whether it is shown.
        if ((dirtyFlags & 0x6800L) != 0) {
                ViewBindingAdapters.setImageResIfNotNull(this.bottomIcon, iconRes);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
                ViewBindingAdapters.setVisibleIf(this.bottomIcon, isHouseModeChanging);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
                ViewBindingAdapters.setVisibleIf(this.bottomFrame, isHideUpgrade);
        }
        // menuFrame is shown when the phone flag is false, the negation computed under mask
        // 0x7000.
        if ((dirtyFlags & 0x7000L) != 0) {
                ViewBindingAdapters.setVisibleIf(this.menuFrame, AndroidTrueIsPhoneLayout);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
                ViewBindingAdapters.setVisibleIf(this.actionsLayout, isPanicButtonVisible);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
                ViewBindingAdapters.setVisibleIf(this.homeFrame, isHideUpgrade1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public final void onViewClicked(int _id, @Nullable View v) {
        switch(_id) {
            case 1: {
                DashboardViewModel viewModel = this.viewModel;
                final boolean viewModelNotNull = viewModel != null ? true : false;
                if (viewModelNotNull) {

                    viewModel.emitUiDataFromConfig();
                }
                break;
            }
            case 2: {
                DashboardViewModel viewModel = this.viewModel;
                final boolean viewModelNotNull = viewModel != null ? true : false;
                if (viewModelNotNull) {

                    viewModel.showSetupPromptNow();
                }
                break;
            }
            case 3: {
                DashboardViewModel viewModel = this.viewModel;
                final boolean viewModelNotNull = viewModel != null ? true : false;
                if (viewModelNotNull) {

                    viewModel.configureDashboard();
                }
                break;
            }
            case 4: {
                DashboardViewModel viewModel = this.viewModel;
                final boolean viewModelNotNull = viewModel != null ? true : false;
                if (viewModelNotNull) {

                    viewModel.toggleEditMode();
                }
                break;
            }
            case 5: {
                DashboardViewModel viewModel = this.viewModel;
                final boolean viewModelNotNull = viewModel != null ? true : false;
                if (viewModelNotNull) {

                    viewModel.checkLoginAndLocation();
                }
                break;
            }
            case 6: {
                DashboardViewModel viewModel = this.viewModel;
                final boolean viewModelNotNull = viewModel != null ? true : false;
                if (viewModelNotNull) {

                    viewModel.rollbackHouseModeNow();
                }
                break;
            }
            case 7: {
                DashboardViewModel viewModel = this.viewModel;
                final boolean viewModelNotNull = viewModel != null ? true : false;
                if (viewModelNotNull) {

                    viewModel.toggleEditModeFromMenu();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                return onLoadingChanged((MutableLiveData) object, fieldId);
            }
            case 1: {
                return onOfflineChanged((MutableLiveData) object, fieldId);
            }
            case 2: {
                return onConnectedChanged((MutableLiveData) object, fieldId);
            }
            case 3: {
                return onSecurityChanged((MutableLiveData) object, fieldId);
            }
            case 4: {
                return onAlertsChanged((MutableLiveData) object, fieldId);
            }
            case 5: {
                return onEmptyChanged((MutableLiveData) object, fieldId);
            }
            case 6: {
                return onStateChanged((SingleLiveEvent) object, fieldId);
            }
            case 7: {
                return onImageUrlChanged((MutableLiveData) object, fieldId);
            }
            case 8: {
                return onRefreshingChanged((MutableLiveData) object, fieldId);
            }
            case 9: {
                return onSubtitleChanged((MutableLiveData) object, fieldId);
            }
            case 10: {
                return onMedicalChanged((MutableLiveData) object, fieldId);
            }
            case 11: {
                return onBadgeCountChanged((MutableLiveData) object, fieldId);
            }
            case 12: {
                return onEditModeChanged((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variateSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DashboardViewModel) value);
        }
        else {
            variateSet = false;
        }
        return variateSet;
    }

    @Override
    public void setViewModel(@Nullable DashboardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
