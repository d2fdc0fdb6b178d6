/*
 * Binds the doorbell live-stream screen to a DoorbellLiveViewModel. setLiveViewModel stores the
 * model and marks it dirty. executeBindings then reads six LiveData values from it, registering
 * each in a numbered slot so that later changes come back through onFieldChange, and applies them
 * to view visibility, button images and a status text. A 64-bit dirty mask decides which parts of
 * a pass run: bit 7 comes from invalidateAll, bit 6 from a new model, and bits 0 to 5 from the six
 * LiveData slots. While no model is set, clicks are dropped.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilenia.listeners.ClickBinding;

/**
 * Binds the doorbell live view. Six LiveData fields of the view model are observed, and eight
 * click ids are routed through onViewClicked.
 */
public class DoorbellLiveViewBinding extends DoorbellLiveBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        // These views are found by id into slots 16 to 22; slots 0 to 15 hold views found through
        // their layout tags, and the constructor casts each slot to its widget type.
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.advancedFrameLayout, 16);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.streamingImageView, 17);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.snapshotBtn, 18);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.repliesTV, 19);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.microphoneTV, 20);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.soundTV, 21);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.moreTV, 22);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // listeners
    private final View.OnClickListener backClickListener;
    /**
     * Each listener carries an id from 1 to 8, which must match a case in
     * onViewClicked.
     */
    private final View.OnClickListener fullScreenClickListener;
    private final View.OnClickListener repliesClickListener;
    private final View.OnClickListener microphoneClickListener;
    private final View.OnClickListener soundClickListener;
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener playClickListener;
    private final View.OnClickListener moreClickListener;

    public DoorbellLiveViewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover indices 0 to 22; any slot number above 22 in VIEWS_WITH_IDS needs this
        // count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, INCLUDES, VIEWS_WITH_IDS));
    }
    private DoorbellLiveViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves one LiveData registration slot per observed field, matching slots 0 to 5
        // in executeBindings and onFieldChange; the null arguments leave those parent view fields
        // empty for this layout.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , null
            , (android.widget.ImageButton) bindings[4]
            , null
            , null
            , null
            , null
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[19]
            , null
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.prilenia.devices.views.LiveCameraButton) bindings[18]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (com.prilenia.cameras.utils.webrtc.view.SurfaceViewRenderer) bindings[1]
            , null
            , null
            , null
            , null
            , null
            , null
            );
        // Clearing each tag removes the binding marker mapBindings relied on; setRootTag below
        // then ties the root view to this binding.
        this.controlsLayout.setTag(null);
        this.playerView.setTag(null);
        this.fullscreenButton.setTag(null);
        this.overlayLayout.setTag(null);
        this.bottomLayout.setTag(null);
        // The progress bar is not a parent field, so it is kept here and driven by the video-ready
        // value in executeBindings.
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.muteButton.setTag(null);
        this.snapshotButton.setTag(null);
        this.recordButton.setTag(null);
        this.statusText.setTag(null);
        this.bottomLayout.setTag(null);
        this.talkButton.setTag(null);
        this.zoomOutButton.setTag(null);
        this.resolutionText.setTag(null);
        this.closeButton.setTag(null);
        this.surfaceViewRenderer.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickBinding(this, 1);
        // Each ClickBinding calls onViewClicked with its fixed id, and the id, not the field name,
        // picks the view-model method; for example, soundClickListener carries 5 and so ends in
        // onSoundClick.
        fullScreenClickListener = new ClickBinding(this, 2);
        repliesClickListener = new ClickBinding(this, 3);
        microphoneClickListener = new ClickBinding(this, 4);
        soundClickListener = new ClickBinding(this, 5);
        shareClickListener = new ClickBinding(this, 6);
        playClickListener = new ClickBinding(this, 7);
        moreClickListener = new ClickBinding(this, 8);
        // Runs after every listener exists because the first pass, flagged 0x80, attaches them; it
        // also replaces the all-ones initial mask with 0x80 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x80 is part of every mask executeBindings tests, so
                // it covers any bits it overwrites.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a LiveData change after the last pass, means a
            // pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the binding variable id of the live view model
        if (BR.viewModel == variableId) {
            setLiveViewModel((com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveViewModel) variable);
        }
        else {
            // Any other id returns false and leaves the stored model unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveViewModel(@Nullable com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveViewModel LiveViewModel) {
        // The field is written before the flag so that a pass triggered by the flag reads the new
        // model.
        this.mLiveViewModel = LiveViewModel;
        synchronized(this) {
            // Bit 0x40 is in every per-field mask (0xc1 to 0xe0), so a new model makes the next
            // pass re-read and re-register all six LiveData fields; it does not re-attach click
            // listeners, which need 0x80.
            mDirtyFlags |= 0x40L;
        }
        // Lets observers of this binding's own viewModel property hear of the change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and slot n sets
        // dirty bit 1 << n; for example, slot 3, the play icon, sets 0x8. Each cast relies on the
        // slot holding the LiveData type registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveViewModelSoundIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLiveViewModelMicrophoneIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLiveViewModelPlayButtonDescription((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeLiveViewModelPlayIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeLiveViewModelIsLiveStream((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeLiveViewModelIsCurrentVideoReady((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    // field id 0 means the whole observed value changed
    private boolean onChangeLiveViewModelSoundIcon(androidx.lifecycle.LiveData<java.lang.Integer> LiveViewModelSoundIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind, and the 0x1 bit limits that
            // pass to the sound-icon part.
            return true;
        }
        return false;
    }
    private boolean onChangeLiveViewModelMicrophoneIcon(androidx.lifecycle.LiveData<java.lang.Integer> LiveViewModelMicrophoneIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveViewModelPlayButtonDescription(androidx.lifecycle.LiveData<java.lang.Integer> LiveViewModelPlayButtonDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveViewModelPlayIcon(androidx.lifecycle.LiveData<java.lang.Integer> LiveViewModelPlayIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveViewModelIsLiveStream(androidx.lifecycle.LiveData<java.lang.Boolean> LiveViewModelIsLiveStream, int fieldId) {
        // Bit 0x10 feeds mask 0xd0, so a live-stream change re-runs both its read and the four
        // visibility updates.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveViewModelIsCurrentVideoReady(androidx.lifecycle.LiveData<java.lang.Boolean> LiveViewModelIsCurrentVideoReady, int fieldId) {
        // Bit 0x20 feeds mask 0xe0 and so the three visibility updates tied to video readiness.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a flag set by another thread during this pass
            // survives for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null, 0 or false, which is what the views receive for a field when
        // there is no model or the LiveData is null.
        androidx.lifecycle.LiveData<java.lang.Integer> liveViewModelSoundIcon = null;
        java.lang.Integer liveViewModelSoundIconGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> liveViewModelMicrophoneIcon = null;
        java.lang.Integer liveViewModelMicrophoneIconGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> liveViewModelPlayButtonDescription = null;
        int liveViewModelPlayButtonDescriptionGetValueJavaLangObjectNull = 0;
        java.lang.Integer liveViewModelPlayButtonDescriptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> liveViewModelPlayIcon = null;
        java.lang.Integer liveViewModelPlayIconGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> liveViewModelIsLiveStream = null;
        java.lang.Boolean liveViewModelIsLiveStreamGetValue = null;
        boolean liveViewModelIsLiveStreamGetValueInvLiveViewModelIsLiveStreamGetValueJavaLangObjectNull = false;
        boolean liveViewModelIsLiveStreamGetValueLiveViewModelIsLiveStreamGetValueJavaLangObjectNull = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> liveViewModelIsCurrentVideoReady = null;
        java.lang.Boolean liveViewModelIsCurrentVideoReadyGetValue = null;
        boolean liveViewModelIsCurrentVideoReadyGetValueInvLiveViewModelIsCurrentVideoReadyGetValueJavaLangObjectNull = false;
        boolean liveViewModelIsCurrentVideoReadyGetValueLiveViewModelIsCurrentVideoReadyGetValueJavaLangObjectNull = false;
        // The model is read once so the whole pass works on one instance even if setLiveViewModel
        // runs meanwhile.
        com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveViewModel liveViewModel = mLiveViewModel;
        boolean androidDatabindingViewDataBindingSafeUnboxLiveViewModelIsLiveStreamGetValue = false;
        boolean androidDatabindingViewDataBindingSafeUnboxLiveViewModelIsCurrentVideoReadyGetValue = false;

        // 0xff covers all eight bits; each inner block pairs one field bit with 0xc0 so it also
        // runs on invalidateAll or a new model. For example, a microphone-icon change sets only
        // 0x2, so only the 0xc2 block re-reads its value.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    // read liveViewModel != null ? liveViewModel.getSoundIcon() : null
                    liveViewModelSoundIcon = ((liveViewModel) != null) ? liveViewModel.getSoundIcon() : null;

                    // Registers the LiveData, or null when there is no model, in slot 0 so its
                    // later changes arrive as onFieldChange case 0; the slot must match that
                    // switch and bit 0x1.
                    updateLiveDataRegistration(0, liveViewModelSoundIcon);


                    // A null LiveData leaves the icon value null, and setImageResIfNotNull
                    // receives that null below.
                    if (liveViewModelSoundIcon != null) {
                        // read liveViewModel.getSoundIcon().getValue()
                        liveViewModelSoundIconGetValue = liveViewModelSoundIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read liveViewModel != null ? liveViewModel.getMicrophoneIcon() : null
                    liveViewModelMicrophoneIcon = ((liveViewModel) != null) ? liveViewModel.getMicrophoneIcon() : null;

                    updateLiveDataRegistration(1, liveViewModelMicrophoneIcon);


                    if (liveViewModelMicrophoneIcon != null) {
                        // read liveViewModel.getMicrophoneIcon().getValue()
                        liveViewModelMicrophoneIconGetValue = liveViewModelMicrophoneIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read liveViewModel != null ? liveViewModel.getPlayButtonDescription() : null
                    liveViewModelPlayButtonDescription = ((liveViewModel) != null) ? liveViewModel.getPlayButtonDescription() : null;

                    updateLiveDataRegistration(2, liveViewModelPlayButtonDescription);


                    if (liveViewModelPlayButtonDescription != null) {
                        // read liveViewModel.getPlayButtonDescription().getValue()
                        liveViewModelPlayButtonDescriptionGetValue = liveViewModelPlayButtonDescription.getValue();
                    }


                        // liveViewModel.getPlayButtonDescription().getValue() != null ? (int)liveViewModel.getPlayButtonDescription().getValue() : 0
                        liveViewModelPlayButtonDescriptionGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(liveViewModelPlayButtonDescriptionGetValue);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read liveViewModel != null ? liveViewModel.getPlayIcon() : null
                    liveViewModelPlayIcon = ((liveViewModel) != null) ? liveViewModel.getPlayIcon() : null;

                    updateLiveDataRegistration(3, liveViewModelPlayIcon);


                    if (liveViewModelPlayIcon != null) {
                        // read liveViewModel.getPlayIcon().getValue()
                        liveViewModelPlayIconGetValue = liveViewModelPlayIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read liveViewModel != null ? liveViewModel.isLiveStream() : null
                    liveViewModelIsLiveStream = ((liveViewModel) != null) ? liveViewModel.isLiveStream() : null;

                    updateLiveDataRegistration(4, liveViewModelIsLiveStream);


                    if (liveViewModelIsLiveStream != null) {
                        // read liveViewModel.isLiveStream().getValue()
                        liveViewModelIsLiveStreamGetValue = liveViewModelIsLiveStream.getValue();
                    }


                        // liveViewModel.isLiveStream().getValue() != null ? liveViewModel.isLiveStream().getValue() : false
                        liveViewModelIsLiveStreamGetValueLiveViewModelIsLiveStreamGetValueJavaLangObjectNull = (liveViewModelIsLiveStreamGetValue) != null ? liveViewModelIsLiveStreamGetValue : false;

                        // !liveViewModel.isLiveStream().getValue()
                        liveViewModelIsLiveStreamGetValueInvLiveViewModelIsLiveStreamGetValueJavaLangObjectNull = (!liveViewModelIsLiveStreamGetValueLiveViewModelIsLiveStreamGetValueJavaLangObjectNull);

                        // playerView and bottomLayout receive this negation, while overlayLayout
                        // and surfaceViewRenderer receive the plain value, so the two pairs always
                        // get opposite flags. With no model or a null value, the plain value is
                        // false and the first pair receives true.
                        androidDatabindingViewDataBindingSafeUnboxLiveViewModelIsLiveStreamGetValue = androidx.databinding.ViewDataBinding.safeUnbox(liveViewModelIsLiveStreamGetValueInvLiveViewModelIsLiveStreamGetValueJavaLangObjectNull);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read liveViewModel != null ? liveViewModel.isCurrentVideoReady() : null
                    liveViewModelIsCurrentVideoReady = ((liveViewModel) != null) ? liveViewModel.isCurrentVideoReady() : null;

                    updateLiveDataRegistration(5, liveViewModelIsCurrentVideoReady);


                    if (liveViewModelIsCurrentVideoReady != null) {
                        // read liveViewModel.isCurrentVideoReady().getValue()
                        liveViewModelIsCurrentVideoReadyGetValue = liveViewModelIsCurrentVideoReady.getValue();
                    }


                        // liveViewModel.isCurrentVideoReady().getValue() != null ? liveViewModel.isCurrentVideoReady().getValue() : false
                        liveViewModelIsCurrentVideoReadyGetValueLiveViewModelIsCurrentVideoReadyGetValueJavaLangObjectNull = (liveViewModelIsCurrentVideoReadyGetValue) != null ? liveViewModelIsCurrentVideoReadyGetValue : false;

                        // !liveViewModel.isCurrentVideoReady().getValue()
                        liveViewModelIsCurrentVideoReadyGetValueInvLiveViewModelIsCurrentVideoReadyGetValueJavaLangObjectNull = (!liveViewModelIsCurrentVideoReadyGetValueLiveViewModelIsCurrentVideoReadyGetValueJavaLangObjectNull);

                        // The progress bar receives this negation, while resolutionText and
                        // zoomOutButton receive the plain value; a null readiness value gives
                        // false, so the progress bar receives true.
                        androidDatabindingViewDataBindingSafeUnboxLiveViewModelIsCurrentVideoReadyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(liveViewModelIsCurrentVideoReadyGetValueInvLiveViewModelIsCurrentVideoReadyGetValueJavaLangObjectNull);
            }
        }
        // Listeners are final and independent of the model, so they are attached only on
        // invalidateAll; a new model alone (0x40) does not re-attach them.
        if ((dirtyFlags & 0x80L) != 0) {
            // The id decides the action: controlsLayout 1 back, fullscreenButton 2 full screen,
            // muteButton 4 microphone, snapshotButton 8 more, recordButton 7 play, talkButton 3
            // replies, zoomOutButton 6 share, closeButton 5 sound.
            this.controlsLayout.setOnClickListener(backClickListener);
            this.fullscreenButton.setOnClickListener(fullScreenClickListener);
            this.muteButton.setOnClickListener(microphoneClickListener);
            this.snapshotButton.setOnClickListener(moreClickListener);
            this.recordButton.setOnClickListener(playClickListener);
            this.talkButton.setOnClickListener(repliesClickListener);
            this.zoomOutButton.setOnClickListener(shareClickListener);
            this.closeButton.setOnClickListener(soundClickListener);
        }
        // Runs on 0xd0, meaning a new model, invalidateAll or a change of the live-stream
        // LiveData.
        if ((dirtyFlags & 0xd0L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.playerView, androidDatabindingViewDataBindingSafeUnboxLiveViewModelIsLiveStreamGetValue);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.overlayLayout, liveViewModelIsLiveStreamGetValueLiveViewModelIsLiveStreamGetValueJavaLangObjectNull);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.bottomLayout, androidDatabindingViewDataBindingSafeUnboxLiveViewModelIsLiveStreamGetValue);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.surfaceViewRenderer, liveViewModelIsLiveStreamGetValueLiveViewModelIsLiveStreamGetValueJavaLangObjectNull);
        }
        // Runs on 0xe0, meaning a new model, invalidateAll or a change of the video-ready
        // LiveData.
        if ((dirtyFlags & 0xe0L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.mboundView3, androidDatabindingViewDataBindingSafeUnboxLiveViewModelIsCurrentVideoReadyGetValue);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.resolutionText, liveViewModelIsCurrentVideoReadyGetValueLiveViewModelIsCurrentVideoReadyGetValueJavaLangObjectNull);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.zoomOutButton, liveViewModelIsCurrentVideoReadyGetValueLiveViewModelIsCurrentVideoReadyGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // closeButton shows the sound icon, the same view whose click calls onSoundClick; the
            // value may be null.
            com.prilenia.ui.binding.ViewBindingAdapters.setImageResIfNotNull(this.closeButton, liveViewModelSoundIconGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // muteButton shows the microphone icon and its click calls onMicrophoneClick.
            com.prilenia.ui.binding.ViewBindingAdapters.setImageResIfNotNull(this.muteButton, liveViewModelMicrophoneIconGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // statusText receives the description as an int, which is 0 when the LiveData or its
            // value is null.
            com.prilenia.common.binding.TextViewBindingKt.setTextOrEmpty(this.statusText, liveViewModelPlayButtonDescriptionGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // recordButton shows the play icon and its click calls onPlayClick.
            com.prilenia.ui.binding.ViewBindingAdapters.setImageResIfNotNull(this.recordButton, liveViewModelPlayIconGetValue);
        }
    }
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean liveViewModelJavaLangObjectNull = false;
        // Read once so the null check and the call use the same model; with no model, every click
        // is dropped.
        com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveViewModel liveViewModel = mLiveViewModel;



        liveViewModelJavaLangObjectNull = (liveViewModel) != null;
        if (liveViewModelJavaLangObjectNull) {
            // Ids outside 1 to 8 match no case and are ignored.
            switch(sourceId) {
                case 1: {
                    liveViewModel.onBackClick();
                    break;
                }
                case 2: {

                    liveViewModel.onFullScreenClick();
                    break;
                }
                case 3: {

                    liveViewModel.onRepliesClick();
                    break;
                }
                case 4: {

                    liveViewModel.onMicrophoneClick();
                    break;
                }
                case 5: {

                    liveViewModel.onSoundClick();
                    break;
                }
                case 6: {

                    liveViewModel.onShareClick();
                    break;
                }
                case 7: {

                    liveViewModel.onPlayClick();
                    break;
                }
                case 8: {

                    liveViewModel.onMoreClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveViewModel.soundIcon
        flag 1 (0x2L): liveViewModel.microphoneIcon
        flag 2 (0x4L): liveViewModel.playButtonDescription
        flag 3 (0x8L): liveViewModel.playIcon
        flag 4 (0x10L): liveViewModel.liveStream
        flag 5 (0x20L): liveViewModel.currentVideoReady
        flag 6 (0x40L): liveViewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
