/*
 * Binds one recording entry to a RecordingItem. setRecordingItem stores the item and requests a
 * rebind; executeBindings then reads the thumbnail URL, the hour text and the item's
 * RecordingType. The type's colour, name and drawable resources fill the divider background, the
 * title text and deleteIcon. Nothing is observed, so a change inside an existing item shows only
 * after setRecordingItem or invalidateAll runs again. The swipe layout, delete frame, data
 * container and separator are located by id and handed to DoorbellHistoryItemBinding with no
 * further setup.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecordingItemBinding extends DoorbellHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Id-mapped views take slots 6 to 9, after the root (slot 0) and the five tagged views
        // (slots 1 to 5), giving mapBindings 10 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.lordemex.android.R.id.swipeToRevealL, 6);
        viewsWithIds.put(com.lordemex.android.R.id.deleteFl, 7);
        viewsWithIds.put(com.lordemex.android.R.id.dataCL, 8);
        viewsWithIds.put(com.lordemex.android.R.id.separatorV, 9);
    }
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidate; executeBindings acts on either
     * through mask 0x3.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public RecordingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private RecordingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by slot index in the superclass's parameter order; swapping indices of
        // two views of the same type would bind the wrong view without any cast error.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.view.View) bindings[9]
                , (com.prilenia.base.utils.swipetoreveal.SwipeRevealLayout) bindings[6]
        );
        this.dividerView.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.deleteIcon.setTag(null);

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, which mask 0x3 includes, so a full bind redraws the entry from the
            // current item.
            dirtyFlags = 2;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the literal variable id 21, the same id that notifyPropertyChanged uses in
        // setRecordingItem, so the two must stay equal.
        if (21 == variableId) {
            setRecordingItem((com.prilenia.cameras.ezlodoorbellhistory.model.RecordingItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecordingItem(@Nullable com.prilenia.cameras.ezlodoorbellhistory.model.RecordingItem RecordingItem) {
        // Stores into the inherited recordingItem field; null is accepted and binds the default
        // values.
        this.recordingItem = RecordingItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int recordingItemRecordingTypeTypeNameRes = 0;
        com.prilenia.cameras.ezlodoorbellhistory.model.RecordingItem recordingItem = this.recordingItem;
        int recordingItemRecordingTypeDrawableResId = 0;
        java.lang.String recordingItemRecordingHour = null;
        int recordingItemRecordingTypeColorResId = 0;
        com.prilenia.cameras.ezlodoorbellhistory.RecordingType recordingItemRecordingType = null;
        java.lang.String recordingItemThumbnailUrl = null;

        // With a null item or a null type, every value keeps its default: null URL and hour, and 0
        // for the three resource ids. Example: an item with hour "10:42" and no type sets timeText
        // to "10:42" while the divider, title and icon get resource id 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (recordingItem != null) {
                    // read recordingItem.thumbnailUrl
                    recordingItemThumbnailUrl = recordingItem.getThumbnailUrl();
                    // read recordingItem.recordingHour
                    recordingItemRecordingHour = recordingItem.getRecordingHour();
                    // read recordingItem.recordingType
                    recordingItemRecordingType = recordingItem.getRecordingType();
                }

                if (recordingItemRecordingType != null) {
                    // read recordingItem.recordingType.typeNameRes
                    recordingItemRecordingTypeTypeNameRes = recordingItemRecordingType.getTypeNameRes();
                    // read recordingItem.recordingType.drawableResId
                    recordingItemRecordingTypeDrawableResId = recordingItemRecordingType.getDrawableResId();
                    // read recordingItem.recordingType.colorResId
                    recordingItemRecordingTypeColorResId = recordingItemRecordingType.getColorResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The colour resource id is used as a background resource, so the divider shows that
            // colour; 0 removes the background.
            this.dividerView.setBackgroundResource(recordingItemRecordingTypeColorResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, recordingItemRecordingHour);
            // Uses the int overload, so the value is looked up as a string resource rather than
            // shown as a number.
            this.titleText.setText(recordingItemRecordingTypeTypeNameRes);
            com.prilenia.ui.binding.ViewBindingAdapters.setImageResIfNotNull(this.deleteIcon, recordingItemRecordingTypeDrawableResId);
            // thumbnailImage receives the thumbnail URL, with the camera background drawable passed
            // as the fallback image.
            com.prilenia.ui.binding.ViewBindingAdapters.loadImage(this.thumbnailImage, recordingItemThumbnailUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnailImage.getContext(), com.lordemex.android.R.drawable.camera_background));
        }
    }
}
