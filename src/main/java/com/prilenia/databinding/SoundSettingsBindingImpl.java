/*
 * Binds a SoundSettingsViewModel to a sound settings screen whose only data-driven view is the
 * volume SeekBar. All other views are only located and handed to the base class. The screen also
 * holds an included back_title_bar layout whose binding, headerRow, is kept in step: the lifecycle
 * owner, pending checks, invalidation and execution are all passed on to it. The volume comes from
 * the model's LiveData, watched as local field 1, and each pass sets the slider's progress from
 * its current value.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.soundsettings.SoundSettingsViewModel;

public class SoundSettingsBindingImpl extends SoundSettingsBinding {

    /**
     * There are thirteen slots in all, and index 0 is the root layout that contains the include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout settingsLayout;

    private long mDirtyFlags;

    static {
        // back_title_bar is included under root index 0, and its binding goes to slot 2, which the
        // constructor casts to ItemRowBinding.
        sIncludes.setIncludes(0, new String[]{"back_title_bar"}, new int[]{2}, new int[]{com.lordemex.android.R.layout.back_title_bar});
        // Views found by id fill slots 3 to 12. Slot 1, the SeekBar, has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.nameTv, 3);
        sViewsWithIds.put(org.videolan.R.id.line1, 4);
        sViewsWithIds.put(com.lordemex.android.R.id.settingsConstraintLayout, 5);
        sViewsWithIds.put(com.lordemex.android.R.id.volumeLevelTv, 6);
        sViewsWithIds.put(com.lordemex.android.R.id.volumeMuteIv, 7);
        sViewsWithIds.put(com.lordemex.android.R.id.volumeLoudIv, 8);
        sViewsWithIds.put(com.lordemex.android.R.id.line2, 9);
        sViewsWithIds.put(com.lordemex.android.R.id.selectSongTitleTv, 10);
        sViewsWithIds.put(com.lordemex.android.R.id.selectSongDescriptionTv, 11);
        sViewsWithIds.put(com.lordemex.android.R.id.detailsRecyclerView, 12);
    }

    public SoundSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SoundSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for headerRow and 1 for the volume LiveData.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[12]
                , (View) bindings[4]
                , (View) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (ConstraintLayout) bindings[5]
                , (ItemRowBinding) bindings[2]
                , (TextView) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (SeekBar) bindings[1]
        );
        this.mDirtyFlags = -1;
        this.settingsLayout = (ConstraintLayout) bindings[0];
        this.settingsLayout.setTag(null);
        // Links headerRow to this binding, so the header's rebind requests are handled through
        // this one.
        setContainedBinding(this.headerRow);
        this.volumeSlider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included header can observe LiveData as well.
        this.headerRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for the whole screen.
        if (headerRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 31 is the variable id of the bound sound settings model
        if (BR.viewModel == variableId) {
            setSoundSettings((SoundSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSoundSettings(SoundSettingsViewModel soundSettings) {
        this.soundSettings = soundSettings;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies within the mask 0xe, so the slider is reset. The header is invalidated
            // separately because it keeps its own flags.
            mDirtyFlags = 8;
        }
        headerRow.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBackTitleBar((ItemRowBinding) object, fieldId);
            case 1:
                return onChangeVolumeLevel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBackTitleBar(ItemRowBinding BackTitleBar, int fieldId) {
        switch (fieldId) {
            // Bit 0x1 is in no mask of executeBindings. It only makes a pass run, and during that
            // pass the header executes its own bindings.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeVolumeLevel(androidx.lifecycle.MutableLiveData<java.lang.Integer> VolumeLevel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Rebinds all child binding layouts.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SoundSettingsViewModel soundSettingsModel = this.soundSettings;
        LiveData<java.lang.Integer> volumeLevelLiveData = null;
        int volumeLevelMIN_VOLUME = 0;

        // 0xe is 0x2 | 0x4 | 0x8, so the volume is read again after a LiveData update, a new model
        // or a full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {
            if (soundSettingsModel != null) {
                // read soundSettings.volumeLiveData
                volumeLevelLiveData = soundSettingsModel.getVolumeLiveData();
            }
            // This is called even with null, so a replaced model's LiveData stops being observed.
            updateLiveDataRegistration(1, volumeLevelLiveData);

            // read safeUnbox(soundSettings.volumeLiveData.getValue())
            volumeLevelMIN_VOLUME = ViewDataBinding.safeUnbox(((volumeLevelLiveData != null) ? volumeLevelLiveData.getValue() : null));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.volumeSlider, volumeLevelMIN_VOLUME);
        }
        // This runs on every pass, outside the masks, so the header binds even when only bit 0x1
        // was set.
        ViewDataBinding.executeBindingsOn(headerRow);
    }
}
