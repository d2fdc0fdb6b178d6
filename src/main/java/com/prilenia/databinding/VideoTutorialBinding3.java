/*
 * Binds a video tutorial layout to a VideoTutorialState. Its videoUrl sets the VideoView's path,
 * its loading flag drives the progress bar's visibility, and its host supplies the media
 * controller plus the error and prepared listeners. setTutorial and the two observed fields only
 * set bits in mDirtyFlags and request a rebind. executeBindings then reads the bits, re-registers
 * the observed fields and updates only the views whose inputs changed. The bits are 0x1 videoUrl
 * changed, 0x2 loading changed, 0x4 new tutorial and 0x8 full invalidation.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.videotutorial.VideoPlayerHost;
import com.prilenia.ui8.videotutorial.VideoTutorialState;

public class VideoTutorialBinding3 extends VideoTutorialPlayerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final IncludedLayoutBinding mActionButtons;
    private final LinearLayout rootLayout;
    private final ProgressBar progressBar;
    private long mDirtyFlags;

    public VideoTutorialBinding3(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeObservableString((ObservableField<String>)object, fieldId);
            }
            case 1: {
                return this.onChangeObservableBoolean((ObservableBoolean)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeObservableString(final ObservableField<String> observableString, final int fieldId) {
        // Only a change reported with field id 0 sets the bit. Any other id returns false and
        // schedules nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onChangeObservableBoolean(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VideoTutorialState tutorial = this.tutorial;
        // 0xF covers every bit, so when no bits are pending nothing is read or set.
        long n = (mDirtyFlags & 0xFL);
        if (n != 0L) {
            // 0xD covers a videoUrl change, a new tutorial or full invalidation. For example, a
            // loading-only change gives flags 0x2, and 0x2 & 0xD = 0, so the video path is left
            // alone.
            n = (mDirtyFlags & 0xDL);
            String videoPath;
            if (n != 0L) {
                ObservableField<String> observableField;
                if (tutorial != null) {
                    observableField = tutorial.videoUrl;
                }
                else {
                    observableField = null;
                }
                // Re-registering on each pass moves the slot-0 observation to the current
                // tutorial's videoUrl field.
                this.updateRegistration(0, observableField);
                if (observableField != null) {
                    videoPath = observableField.get();
                }
                else {
                    videoPath = null;
                }
            }
            else {
                videoPath = null;
            }
            // 0xE covers a loading change, a new tutorial or full invalidation. loading stays
            // false when the tutorial or its field is null, so false is then passed to
            // setVisibleIf.
            n = (mDirtyFlags & 0xEL);
            boolean loading = false;
            if (n != 0L) {
                ObservableBoolean observableBoolean;
                if (tutorial != null) {
                    observableBoolean = tutorial.loading;
                }
                else {
                    observableBoolean = null;
                }
                this.updateRegistration(1, observableBoolean);
                if (observableBoolean != null) {
                    loading = observableBoolean.get();
                }
            }
            VideoPlayerHost loader = null;
            // host is not observed, so the values derived from it are refreshed only for a new
            // tutorial or full invalidation (0xC).
            n = (mDirtyFlags & 0xCL);
            MediaController mediaController;
            if (n != 0L) {
                if (tutorial != null) {
                    loader = tutorial.host;
                }
                if (loader != null) {
                    mediaController = loader.getVideoController();
                }
                else {
                    mediaController = null;
                }
            }
            else {
                mediaController = null;
            }
            if ((mDirtyFlags & 0xEL) != 0x0L) {
                ViewBindingAdapters.setVisibleIf(this.progressBar, loading);
            }
            if ((mDirtyFlags & 0xCL) != 0x0L) {
                this.videoView.setMediaController(mediaController);
                // The host object serves as both the error and the prepared listener. With no
                // tutorial or no host, null is passed here and the controller is null as well.
                this.videoView.setOnErrorListener(loader);
                this.videoView.setOnPreparedListener(loader);
            }
            if ((mDirtyFlags & 0xDL) != 0x0L) {
                ViewBindingAdapters.setVideoPath(this.videoView, videoPath);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask that executeBindings checks, so the next pass refreshes
            // all views.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object tutorial) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setTutorial((VideoTutorialState)tutorial);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTutorial(final VideoTutorialState tutorial) {
        this.tutorial = tutorial;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private VideoTutorialBinding3(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 2 matches the two updateRegistration slots, and array[1] is the VideoView.
        super(dataBindingComponent, view, 2, (VideoView)array[1]);
        this.mDirtyFlags = -1L;
        IncludedLayoutBinding mActionButtons;
        // When slot 3 is null, mActionButtons stays null.
        if (array[3] != null) {
            mActionButtons = IncludedLayoutBinding.bind((View)array[3]);
        }
        else {
            mActionButtons = null;
        }
        this.mActionButtons = mActionButtons;
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.progressBar = (ProgressBar)array[2];
        this.progressBar.setTag((Object)null);
        this.videoView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
