/*
 * Binds the doorbell live screen's views to a DoorbellLiveViewModel kept in mLiveViewModel.
 * Replacing the model, or a change in any observed LiveData field, sets a bit in mDirtyFlags and
 * leads to a rebind. executeBindings then takes and clears those bits under a lock, rereads only
 * the sections whose mask matches, registers each LiveData again at its fixed index and pushes the
 * values to the views. Click listeners are created in the constructor before invalidateAll,
 * attached on the first full pass, and call back into onViewClicked, which dispatches on the
 * source id to the model's handlers.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;
import com.lordemex.android.BR;

/**
 * Binds the doorbell live screen to a DoorbellLiveViewModel. It observes eleven of its LiveData
 * fields and routes eleven clicks through onViewClicked.
 */
public class DoorbellLiveActivityBindingImpl extends DoorbellLiveBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views that have an id but no expression are listed here. The remaining views take slots
     * 0 to 26, and the constructor reads them by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression take slots 27 to 39. These slots must
        // stay below the count of 40 used by mapBindings.
        sViewsWithIds.put(R.id.titleCL, 27);
        sViewsWithIds.put(R.id.liveCL, 28);
        sViewsWithIds.put(R.id.advancedFrameLayout, 29);
        sViewsWithIds.put(R.id.streamingImageView, 30);
        sViewsWithIds.put(R.id.snapshotBtn, 31);
        sViewsWithIds.put(R.id.dateTimeCL, 32);
        sViewsWithIds.put(R.id.timeTV, 33);
        sViewsWithIds.put(R.id.time_barrier, 34);
        sViewsWithIds.put(R.id.timelineRV, 35);
        sViewsWithIds.put(R.id.soundTV, 36);
        sViewsWithIds.put(R.id.microphoneTV, 37);
        sViewsWithIds.put(R.id.repliesTV, 38);
        sViewsWithIds.put(R.id.moreTV, 39);
    }
    // views
    @Nullable
    private final android.widget.ImageView mboundView13;
    /**
     * Like mboundView13 above, each of these views exists only in this subclass. The number in the
     * name is the slot it is read from, for example mboundView14 from bindings[14].
     */
    @Nullable
    private final android.widget.Button mboundView14;
    @Nullable
    private final android.widget.ProgressBar mboundView18;
    @Nullable
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.widget.FrameLayout mboundView26;
    @Nullable
    private final android.widget.ProgressBar mboundView6;
    // listeners
    private final View.OnClickListener mCallback7;
    /**
     * Each mCallbackN is a ClickBinding created with source id N. onViewClicked receives that N,
     * so the number in the name and its case label must agree.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback2;

    /**
     * mapBindings walks the root's view tree once and returns an array of 40 entries indexed by
     * slot. The private constructor casts each entry to its expected view type, so a view whose
     * type no longer matches fails there with a ClassCastException.
     */
    public DoorbellLiveActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 40 must be one more than the highest slot, here 39.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    /**
     * Array entries are passed in the parent constructor's parameter order, not in index order.
     * For example, the first view argument is bindings[29], which sViewsWithIds assigns to
     * advancedFrameLayout, and the second is bindings[1].
     */
    private DoorbellLiveActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of LiveData fields this binding observes. It must match the
        // localFieldId cases 0 to 10 in onFieldChange and the registration indices used in
        // executeBindings. The third view argument is always null here, so that view is absent
        // from this layout.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageButton) bindings[1]
            , null
            , (android.widget.ImageButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.prilenia.devices.views.LiveCameraButton) bindings[31]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[30]
            , (com.prilenia.cameras.utils.webrtc.view.SurfaceViewRenderer) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[34]
            , (android.widget.TextClock) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.prilenia.cameras.ezlodoorbell.streaming.timeline.TimelineRecyclerView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            );
        // Tags are cleared on each view that this class writes to or attaches a listener to.
        this.backButton.setTag(null);
        this.pauseButton.setTag(null);
        this.timelineLayout.setTag(null);
        this.timeText.setTag(null);
        this.playerView.setTag(null);
        this.recordButton.setTag(null);
        this.overlayLayout.setTag(null);
        this.dateText.setTag(null);
        // These views have no field in the parent class, so they are kept here. Their slot indices
        // must match the layout.
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView18 = (android.widget.ProgressBar) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView26 = (android.widget.FrameLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.snapshotButton.setTag(null);
        this.muteButton.setTag(null);
        this.fullscreenButton.setTag(null);
        this.statusText.setTag(null);
        this.emptyStateLayout.setTag(null);
        this.talkButton.setTag(null);
        this.zoomInButton.setTag(null);
        this.zoomOutButton.setTag(null);
        this.resolutionText.setTag(null);
        this.closeButton.setTag(null);
        this.surfaceViewRenderer.setTag(null);
        this.loadingLayout.setTag(null);
        this.emptyText.setTag(null);
        // The root's tag is set to this binding, which lets DataBindingUtil find this binding
        // again from the root view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.prilenia.listeners.ClickBinding(this, 7);
        // The ids map to model handlers in onViewClicked: 1 back, 2 settings, 3 full screen, 4
        // calendar, 5 live, 6 sound, 7 microphone, 8 replies, 9 share, 10 play and 11 more.
        mCallback3 = new com.prilenia.listeners.ClickBinding(this, 3);
        mCallback11 = new com.prilenia.listeners.ClickBinding(this, 11);
        mCallback8 = new com.prilenia.listeners.ClickBinding(this, 8);
        mCallback4 = new com.prilenia.listeners.ClickBinding(this, 4);
        mCallback9 = new com.prilenia.listeners.ClickBinding(this, 9);
        mCallback5 = new com.prilenia.listeners.ClickBinding(this, 5);
        mCallback1 = new com.prilenia.listeners.ClickBinding(this, 1);
        mCallback6 = new com.prilenia.listeners.ClickBinding(this, 6);
        mCallback10 = new com.prilenia.listeners.ClickBinding(this, 10);
        mCallback2 = new com.prilenia.listeners.ClickBinding(this, 2);
        // This runs after the callbacks exist so that the first pass can attach them. It
        // overwrites the all-ones initial flags with 0x1000.
        invalidateAll();
    }

    /**
     * requestRebind schedules executeBindings rather than running it at once, so several
     * invalidations before the next pass collapse into one pass.
     */
    @Override
    public void invalidateAll() {
        // Assigning the flag instead of OR-ing it drops any pending field bits. Nothing is lost,
        // because 0x1000 alone reruns every section.
        synchronized(this) {
                // Bit 12, 0x1000, is the invalidate-all bit. Every section mask in executeBindings
                // includes it, so all views are refreshed.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that the setters and executeBindings use. It is true
     * from any change until the next pass zeroes the flags.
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

    /**
     * A caller that sets variables by id learns from the false return that this layout has no such
     * variable. A value of the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id for liveViewModel. Any other id returns false.
        if (BR.viewModel == variableId) {
            setLiveViewModel((com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed. Every LiveData reference then becomes null, each registration is
     * cleared, and the views receive the default values of the locals in executeBindings.
     */
    @Override
    public void setLiveViewModel(@Nullable com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveViewModel LiveViewModel) {
        // The field is written before the flag is set. executeBindings reads mLiveViewModel after
        // taking the flags, so a pass started by this flag sees the new model.
        this.mLiveViewModel = LiveViewModel;
        synchronized(this) {
            // Bit 11 marks the view model itself as replaced. Every LiveData section mask includes
            // 0x800, so all fields are reread and reregistered against the new model.
            mDirtyFlags |= 0x800L;
        }
        // Notifies listeners of this binding's own properties. This is separate from the view
        // rebind requested on the next line.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered through updateLiveDataRegistration emits. A true return
     * makes the base class request a rebind. Each cast matches the type that was registered at
     * that index.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration. Each case sets the dirty
        // bit 1 << localFieldId. For example, field 4 sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDateDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSoundIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeAudioStreamLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMicrophoneIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangePlayButtonDescription((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangePlayIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeLiveStream((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeCurrentVideoReady((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeTimelineVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // executeBindings only registers indices 0 to 10, so any other index falls through to
        // false.
        return false;
    }
    /**
     * The LiveData argument is not used. Only the dirty bit matters, because executeBindings reads
     * the current value again.
     */
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> LiveDataBoolean, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Any other id is ignored and returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 1 sets bit 0x2, which gates both the read section and the timeText update.
     */
    private boolean onChangeDateDescription(androidx.lifecycle.LiveData<java.lang.String> LiveDataString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 2 sets bit 0x4, and the value ends up as closeButton's image.
     */
    private boolean onChangeSoundIcon(androidx.lifecycle.LiveData<java.lang.Integer> LiveDataInteger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 3 sets bit 0x8. One emission therefore updates both mboundView18's visibility and
     * snapshotButton's clickable state.
     */
    private boolean onChangeAudioStreamLoading(androidx.lifecycle.LiveData<java.lang.Boolean> LiveDataBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 4 sets bit 0x10, which refreshes snapshotButton's image.
     */
    private boolean onChangeMicrophoneIcon(androidx.lifecycle.LiveData<java.lang.Integer> LiveDataInteger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 5 sets bit 0x20, which refreshes statusText.
     */
    private boolean onChangePlayButtonDescription(androidx.lifecycle.LiveData<java.lang.Integer> LiveDataInteger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 6 sets bit 0x40, which writes the title into mboundView2.
     */
    private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> LiveDataString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 7 sets bit 0x80, which refreshes fullscreenButton's image.
     */
    private boolean onChangePlayIcon(androidx.lifecycle.LiveData<java.lang.Integer> LiveDataInteger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 8 sets bit 0x100, which gates the visibility of eight views at once.
     */
    private boolean onChangeLiveStream(androidx.lifecycle.LiveData<java.lang.Boolean> LiveDataBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 9 sets bit 0x200, which gates mboundView6, zoomOutButton and resolutionText.
     */
    private boolean onChangeCurrentVideoReady(androidx.lifecycle.LiveData<java.lang.Boolean> LiveDataBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 10 sets bit 0x400. This is the highest field bit, just below the model bit 0x800.
     */
    private boolean onChangeTimelineVisible(androidx.lifecycle.LiveData<java.lang.Boolean> LiveDataBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed in one locked step. A field change that arrives during the
     * pass sets a fresh bit and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, 0 or false. Every view write below is gated by the same mask
        // as the section that reads its value, so these defaults reach a view only when that
        // view's own section ran.
        java.lang.Integer liveViewModelSoundIconGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> liveViewModelPlayButtonDescription = null;
        androidx.lifecycle.LiveData<java.lang.Integer> liveViewModelMicrophoneIcon = null;
        androidx.lifecycle.LiveData<java.lang.String> liveViewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> liveViewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> liveViewModelAudioStreamLoading = null;
        java.lang.Integer liveViewModelPlayButtonDescriptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> liveViewModelLiveStream = null;
        java.lang.Integer liveViewModelPlayIconGetValue = null;
        int liveViewModelPlayButtonDescriptionGetValue1 = 0;
        java.lang.String liveViewModelDateDescription = null;
        androidx.lifecycle.LiveData<java.lang.Integer> liveViewModelPlayIcon = null;
        java.lang.Integer liveViewModelMicrophoneIconGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> liveViewModelSoundIcon = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> liveViewModelIsTimelineVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> liveViewModelDateDescription1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> liveViewModelIsCurrentVideoReady = null;
        java.lang.String liveViewModelTitleGetValue = null;
        boolean isLiveViewModelIsTimelineVisibleBoolean01 = false;
        boolean isLiveViewModelLiveStreamBoolean01 = false;
        boolean isCurrentVideoReady = false;
        boolean isAudioStreamLoading = false;
        boolean isCurrentVideoReadyBoolean01 = false;
        boolean isLoading = false;
        boolean isLiveViewModelLiveStreamBoolean = false;
        boolean isLiveViewModelAudioStreamLoadingBoolean01 = false;
        // Read after the flags snapshot. A model set during this pass either is seen now or has
        // already marked the flags for the next pass.
        com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveViewModel liveViewModel = mLiveViewModel;

        // 0x1fff covers all 13 flag bits, from 0x1 through 0x1000.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each section mask combines invalidate-all, the view model and one field bit. For
            // example, 0x1801 is 0x1000 | 0x800 | 0x1.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (liveViewModel != null) {
                        // read liveViewModel.loading
                        liveViewModelLoading = liveViewModel.isLoading();
                    }
                    // This runs even when liveViewModel is null, so the null value replaces
                    // whatever LiveData is registered at index 0. Reusing an index for a different
                    // field would mix up the dirty bits.
                    updateLiveDataRegistration(0, liveViewModelLoading);


                    // The LiveData can exist before it holds a value, in which case getValue
                    // returns null.
                    if (liveViewModelLoading != null) {
                        // read liveViewModel.loading.getValue()
                        java.lang.Boolean liveViewModelLoadingBoolean = null;
                        liveViewModelLoadingBoolean = liveViewModelLoading.getValue();

                        // safeUnbox turns a null Boolean into false. Loading is therefore treated
                        // as off until the LiveData has a value.
                        isLoading = androidx.databinding.ViewDataBinding.safeUnbox(liveViewModelLoadingBoolean);
                    }
            }
            // Date description section. A null LiveData or value leaves the local null, and that
            // null is passed to timeText.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (liveViewModel != null) {
                        // read liveViewModel.dateDescription
                        liveViewModelDateDescription1 = liveViewModel.getDateDescription();
                    }
                    // Index 1 here must match case 1 in onFieldChange, which sets the 0x2 bit this
                    // section tests.
                    updateLiveDataRegistration(1, liveViewModelDateDescription1);


                    if (liveViewModelDateDescription1 != null) {
                        // read liveViewModel.dateDescription.getValue()
                        liveViewModelDateDescription = liveViewModelDateDescription1.getValue();
                    }
            }
            // Sound icon section. The Integer stays boxed, so a null is handed to
            // setImageResIfNotNull unchanged.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (liveViewModel != null) {
                        // read liveViewModel.soundIcon
                        liveViewModelSoundIcon = liveViewModel.getSoundIcon();
                    }
                    updateLiveDataRegistration(2, liveViewModelSoundIcon);


                    if (liveViewModelSoundIcon != null) {
                        // read liveViewModel.soundIcon.getValue()
                        liveViewModelSoundIconGetValue = liveViewModelSoundIcon.getValue();
                    }
            }
            // Audio loading section. For example, a value of true makes
            // isLiveViewModelAudioStreamLoadingBoolean01 true and isAudioStreamLoading false,
            // while a missing value gives false and true.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (liveViewModel != null) {
                        // read liveViewModel.audioStreamLoading
                        liveViewModelAudioStreamLoading = liveViewModel.isAudioStreamLoading();
                    }
                    updateLiveDataRegistration(3, liveViewModelAudioStreamLoading);


                    if (liveViewModelAudioStreamLoading != null) {
                        // read liveViewModel.audioStreamLoading.getValue()
                        java.lang.Boolean liveViewModelAudioStreamLoadingLiveViewModelAudioStreamLoadingGetValueBoolean = null;
                        liveViewModelAudioStreamLoadingLiveViewModelAudioStreamLoadingGetValueBoolean = liveViewModelAudioStreamLoading.getValue();

                        isLiveViewModelAudioStreamLoadingBoolean01 = androidx.databinding.ViewDataBinding.safeUnbox(liveViewModelAudioStreamLoadingLiveViewModelAudioStreamLoadingGetValueBoolean);
                    }
                // This is the inverse of the audio loading state. The mic button is clickable only
                // while audio is not loading.
                isAudioStreamLoading = !isLiveViewModelAudioStreamLoadingBoolean01;
            }
            // Microphone icon section. Index 4 matches case 4, which sets 0x10.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (liveViewModel != null) {
                        // read liveViewModel.microphoneIcon
                        liveViewModelMicrophoneIcon = liveViewModel.getMicrophoneIcon();
                    }
                    updateLiveDataRegistration(4, liveViewModelMicrophoneIcon);


                    if (liveViewModelMicrophoneIcon != null) {
                        // read liveViewModel.microphoneIcon.getValue()
                        liveViewModelMicrophoneIconGetValue = liveViewModelMicrophoneIcon.getValue();
                    }
            }
            // Play button description section. It keeps two locals: the boxed value for the null
            // check and an unboxed int for setTextOrEmpty.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (liveViewModel != null) {
                        // read liveViewModel.playButtonDescription
                        liveViewModelPlayButtonDescription = liveViewModel.getPlayButtonDescription();
                    }
                    updateLiveDataRegistration(5, liveViewModelPlayButtonDescription);


                    if (liveViewModelPlayButtonDescription != null) {
                        // read liveViewModel.playButtonDescription.getValue()
                        liveViewModelPlayButtonDescriptionGetValue = liveViewModelPlayButtonDescription.getValue();
                    }


                    // If there is no value, this stays 0 and 0 is passed on to setTextOrEmpty for
                    // statusText.
                    if (liveViewModelPlayButtonDescriptionGetValue != null) {
                        // read liveViewModel.playButtonDescription.getValue().intValue()
                        liveViewModelPlayButtonDescriptionGetValue1 = liveViewModelPlayButtonDescriptionGetValue.intValue();
                    }
            }
            // Title section. Index 6 matches case 6, which sets 0x40. A missing value leaves the
            // local null for mboundView2.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (liveViewModel != null) {
                        // read liveViewModel.title
                        liveViewModelTitle = liveViewModel.getTitle();
                    }
                    updateLiveDataRegistration(6, liveViewModelTitle);


                    if (liveViewModelTitle != null) {
                        // read liveViewModel.title.getValue()
                        liveViewModelTitleGetValue = liveViewModelTitle.getValue();
                    }
            }
            // Play icon section. Index 7 matches case 7, which sets 0x80.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (liveViewModel != null) {
                        // read liveViewModel.playIcon
                        liveViewModelPlayIcon = liveViewModel.getPlayIcon();
                    }
                    updateLiveDataRegistration(7, liveViewModelPlayIcon);


                    if (liveViewModelPlayIcon != null) {
                        // read liveViewModel.playIcon.getValue()
                        liveViewModelPlayIconGetValue = liveViewModelPlayIcon.getValue();
                    }
            }
            // Live stream section. For example, a value of true makes the plain flag true and the
            // inverted flag false, so overlayLayout, dateText, mboundView13 and
            // surfaceViewRenderer get true and the other four views get false. With no value the
            // assignments are reversed.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (liveViewModel != null) {
                        // read liveViewModel.isLiveStream
                        liveViewModelLiveStream = liveViewModel.isLiveStream();
                    }
                    updateLiveDataRegistration(8, liveViewModelLiveStream);


                    if (liveViewModelLiveStream != null) {
                        // read liveViewModel.isLiveStream.getValue()
                        java.lang.Boolean liveViewModelLiveStreamLiveViewModelLiveStreamGetValueBoolean = null;
                        liveViewModelLiveStreamLiveViewModelLiveStreamGetValueBoolean = liveViewModelLiveStream.getValue();

                        isLiveViewModelLiveStreamBoolean = androidx.databinding.ViewDataBinding.safeUnbox(liveViewModelLiveStreamLiveViewModelLiveStreamGetValueBoolean);
                    }
                // The inverted flag drives the views shown outside a live stream: playerView,
                // mboundView14, playerLayout and emptyText. The plain flag drives the live views.
                isLiveViewModelLiveStreamBoolean01 = !isLiveViewModelLiveStreamBoolean;
            }
            // Current video section. For example, a value of true gives zoomOutButton and
            // resolutionText true and mboundView6 false. A missing value reverses this.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (liveViewModel != null) {
                        // read liveViewModel.isCurrentVideoReady
                        liveViewModelIsCurrentVideoReady = liveViewModel.isCurrentVideoReady();
                    }
                    updateLiveDataRegistration(9, liveViewModelIsCurrentVideoReady);


                    if (liveViewModelIsCurrentVideoReady != null) {
                        // read liveViewModel.isCurrentVideoReady.getValue()
                        java.lang.Boolean liveViewModelIsCurrentVideoReadyLiveViewModelIsCurrentVideoReadyGetValueBoolean = null;
                        liveViewModelIsCurrentVideoReadyLiveViewModelIsCurrentVideoReadyGetValueBoolean = liveViewModelIsCurrentVideoReady.getValue();

                        isCurrentVideoReady = androidx.databinding.ViewDataBinding.safeUnbox(liveViewModelIsCurrentVideoReadyLiveViewModelIsCurrentVideoReadyGetValueBoolean);
                    }
                // The inverted flag shows the progress bar mboundView6 while the current video is
                // not ready. The share views use the plain flag.
                isCurrentVideoReadyBoolean01 = !isCurrentVideoReady;
            }
            // Timeline section. Unlike the other Boolean sections it has no inverted flag, so a
            // missing value gives loadingLayout false.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (liveViewModel != null) {
                        // read liveViewModel.isTimelineVisible
                        liveViewModelIsTimelineVisible = liveViewModel.isTimelineVisible();
                    }
                    updateLiveDataRegistration(10, liveViewModelIsTimelineVisible);


                    if (liveViewModelIsTimelineVisible != null) {
                        // read liveViewModel.isTimelineVisible.getValue()
                        java.lang.Boolean liveViewModelIsTimelineVisibleLiveViewModelIsTimelineVisibleGetValueBoolean = null;
                        liveViewModelIsTimelineVisibleLiveViewModelIsTimelineVisibleGetValueBoolean = liveViewModelIsTimelineVisible.getValue();

                        isLiveViewModelIsTimelineVisibleBoolean01 = androidx.databinding.ViewDataBinding.safeUnbox(liveViewModelIsTimelineVisibleLiveViewModelIsTimelineVisibleGetValueBoolean);
                    }
            }
        }
        // The click listeners are attached only on a full invalidate. Clicks read mLiveViewModel
        // at click time, so replacing the model needs no rewiring.
        if ((dirtyFlags & 0x1000L) != 0) {

            // Each view gets exactly one callback, and the callback's id selects the handler. For
            // example, backButton carries mCallback1, so a tap reaches case 1 and onBackClick.
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.backButton, mCallback1);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.pauseButton, mCallback4);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.recordButton, mCallback3);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.mboundView14, mCallback5);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.snapshotButton, mCallback7);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.muteButton, mCallback11);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.fullscreenButton, mCallback10);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.talkButton, mCallback8);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.zoomInButton, mCallback2);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.zoomOutButton, mCallback9);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.closeButton, mCallback6);
        }
        // The view writes follow, each gated by the same mask as its read section. This block runs
        // only when 0x2, the model bit or invalidate-all is set.
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, liveViewModelDateDescription);
        }
        // The plain and inverted live stream flags are both computed in the 0x1900 section, so
        // this group always receives a matching pair.
        if ((dirtyFlags & 0x1900L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.playerView, isLiveViewModelLiveStreamBoolean01);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.overlayLayout, isLiveViewModelLiveStreamBoolean);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.dateText, isLiveViewModelLiveStreamBoolean);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.mboundView13, isLiveViewModelLiveStreamBoolean);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.mboundView14, isLiveViewModelLiveStreamBoolean01);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.emptyStateLayout, isLiveViewModelLiveStreamBoolean01);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.surfaceViewRenderer, isLiveViewModelLiveStreamBoolean);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.emptyText, isLiveViewModelLiveStreamBoolean01);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.mboundView18, isLiveViewModelAudioStreamLoadingBoolean01);
            // This uses the inverted audio loading flag, while mboundView18 above uses the plain
            // one. The progress bar and the mic's clickable state always disagree.
            this.snapshotButton.setClickable(isAudioStreamLoading);
        }
        // mboundView2 receives the title string, or null when the model or value is absent.
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, liveViewModelTitleGetValue);
        }
        // mboundView26 gets the loading flag. A null or missing value counts as false because of
        // safeUnbox.
        if ((dirtyFlags & 0x1801L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.mboundView26, isLoading);
        }
        // Both flags come from one value, so mboundView6 always gets the opposite of zoomOutButton
        // and resolutionText.
        if ((dirtyFlags & 0x1a00L) != 0) {

            // read !isCurrentVideoReady
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.mboundView6, isCurrentVideoReadyBoolean01);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.zoomOutButton, isCurrentVideoReady);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.resolutionText, isCurrentVideoReady);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // The icon value may be null, either before the LiveData has a value or when there is
            // no view model. That null is passed to setImageResIfNotNull as is.
            com.prilenia.ui.binding.ViewBindingAdapters.setImageResIfNotNull(this.snapshotButton, liveViewModelMicrophoneIconGetValue);
        }
        // fullscreenButton receives the play icon resource. As with the icon above, a null value
        // is passed through.
        if ((dirtyFlags & 0x1880L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setImageResIfNotNull(this.fullscreenButton, liveViewModelPlayIconGetValue);
        }
        // statusText receives the play button description as an int, which is 0 when the value is
        // absent.
        if ((dirtyFlags & 0x1820L) != 0) {

            com.prilenia.common.binding.TextViewBindingKt.setTextOrEmpty(this.statusText, liveViewModelPlayButtonDescriptionGetValue1);
        }
        // closeButton receives the sound icon, which may be null.
        if ((dirtyFlags & 0x1804L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setImageResIfNotNull(this.closeButton, liveViewModelSoundIconGetValue);
        }
        // loadingLayout receives the timeline flag, which is false when the value is absent.
        if ((dirtyFlags & 0x1c00L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.loadingLayout, isLiveViewModelIsTimelineVisibleBoolean01);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // liveViewModel != null
        boolean liveViewModelJavaLangObjectNull = false;
        // liveViewModel
        com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveViewModel liveViewModel = mLiveViewModel;



        // If liveViewModel is null, every case does nothing. Source ids 1 to 11 must match the
        // callbacks constructed with the same numbers.
        switch(sourceId) {
            // Every case checks the same local captured above. A sourceId outside 1 to 11 matches
            // no case and does nothing. Source 1 comes from backButton through mCallback1.
            case 1: {
                liveViewModelJavaLangObjectNull = (liveViewModel) != (null);
                if (liveViewModelJavaLangObjectNull) {


                    liveViewModel.onBackClick();
                }
                break;
            }
            // Reached from zoomInButton, which carries mCallback2.
            case 2: {
                liveViewModelJavaLangObjectNull = (liveViewModel) != (null);
                if (liveViewModelJavaLangObjectNull) {


                    liveViewModel.onSettingsClick();
                }
                break;
            }
            // Reached from recordButton, which carries mCallback3.
            case 3: {
                liveViewModelJavaLangObjectNull = (liveViewModel) != (null);
                if (liveViewModelJavaLangObjectNull) {


                    liveViewModel.onFullScreenClick();
                }
                break;
            }
            // Reached from pauseButton, which carries mCallback4.
            case 4: {
                liveViewModelJavaLangObjectNull = (liveViewModel) != (null);
                if (liveViewModelJavaLangObjectNull) {


                    liveViewModel.onCalendarClick();
                }
                break;
            }
            // Reached from mboundView14, which carries mCallback5.
            case 5: {
                liveViewModelJavaLangObjectNull = (liveViewModel) != (null);
                if (liveViewModelJavaLangObjectNull) {


                    liveViewModel.onLiveClick();
                }
                break;
            }
            // Reached from closeButton, which carries mCallback6.
            case 6: {
                liveViewModelJavaLangObjectNull = (liveViewModel) != (null);
                if (liveViewModelJavaLangObjectNull) {


                    liveViewModel.onSoundClick();
                }
                break;
            }
            // Reached from snapshotButton, which carries mCallback7. Its clickable state follows
            // the inverted audio loading flag.
            case 7: {
                liveViewModelJavaLangObjectNull = (liveViewModel) != (null);
                if (liveViewModelJavaLangObjectNull) {


                    liveViewModel.onMicrophoneClick();
                }
                break;
            }
            // Reached from talkButton, which carries mCallback8.
            case 8: {
                liveViewModelJavaLangObjectNull = (liveViewModel) != (null);
                if (liveViewModelJavaLangObjectNull) {


                    liveViewModel.onRepliesClick();
                }
                break;
            }
            // Reached from zoomOutButton, which carries mCallback9.
            case 9: {
                liveViewModelJavaLangObjectNull = (liveViewModel) != (null);
                if (liveViewModelJavaLangObjectNull) {


                    liveViewModel.onShareClick();
                }
                break;
            }
            // Reached from fullscreenButton, which carries mCallback10.
            case 10: {
                liveViewModelJavaLangObjectNull = (liveViewModel) != (null);
                if (liveViewModelJavaLangObjectNull) {


                    liveViewModel.onPlayClick();
                }
                break;
            }
            // Reached from muteButton, which carries mCallback11.
            case 11: {
                liveViewModelJavaLangObjectNull = (liveViewModel) != (null);
                if (liveViewModelJavaLangObjectNull) {


                    liveViewModel.onMoreClick();
                }
                break;
            }
        }
    }
    // dirtyFlag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveViewModel.loading
        flag 1 (0x2L): liveViewModel.dateDescription
        flag 2 (0x4L): liveViewModel.soundIcon
        flag 3 (0x8L): liveViewModel.audioStreamLoading
        flag 4 (0x10L): liveViewModel.microphoneIcon
        flag 5 (0x20L): liveViewModel.playButtonDescription
        flag 6 (0x40L): liveViewModel.title
        flag 7 (0x80L): liveViewModel.playIcon
        flag 8 (0x100L): liveViewModel.isLiveStream
        flag 9 (0x200L): liveViewModel.isCurrentVideoReady
        flag 10 (0x400L): liveViewModel.isTimelineVisible
        flag 11 (0x800L): liveViewModel
        flag 12 (0x1000L): invalidate all
    flag mapping end*/
}
