/*
 * Binds a layout with the root in slot 0 and a VideoView in slot 1, and hands the VideoView to the
 * base class. setTutorial and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings clears those bits without touching any view, so hasPendingBindings turns false
 * after each pass.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prilenia.ui8.videotutorial.VideoTutorialState;

import com.lordemex.android.R;

/**
 * Binds layout activity_video_tutorial_ui8: the video player of a tutorial.
 */
public class VideoTutorialActivityUi8BindingImpl extends VideoTutorialPlayerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 1);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings pass clears it.
     */
    private long mDirtyFlags = -1L;

    public VideoTutorialActivityUi8BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private VideoTutorialActivityUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (VideoView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the tutorial can be set only through setTutorial.
        return false;
    }

    @Override
    public void setTutorial(VideoTutorialState tutorial) {
        this.tutorial = tutorial;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class is given 0 local fields, so there is never an observed field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
