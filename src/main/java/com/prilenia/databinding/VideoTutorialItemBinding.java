/*
 * Binds a single TextView, the layout's root, to a VideoItem. The item's title becomes the text,
 * the view gets strike-through, and a click passes the item's response to its selector.
 * setViewModel sets a bit in dirtyFlags and requests a rebind. executeBindings then reads and
 * clears the bits under the lock and applies only the parts those bits call for. Clicks go through
 * a ClickBinding into onViewClicked, which reads the current item at click time.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.videotutorial.VideoItem;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;

public class VideoTutorialItemBinding extends VideoTutorialHostBinding implements ClickBinding.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // With no includes and no id map, mapBindings returns a single slot that holds the root
        // TextView.
        INCLUDES = null;
        VIEW_ID_MAP = null;
    }

    private final View.OnClickListener clickListener;


    private final TextView titleView;
    /**
     * Bit 0x1 means the view model was set and 0x2 means a full invalidation. The constructor's
     * invalidateAll replaces the initial all-ones value with 0x2.
     */
    private long dirtyFlags = -1L;

    public VideoTutorialItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_ID_MAP));
    }

    private VideoTutorialItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because nothing observable is watched, so onFieldChange
        // always reports no change.
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        // The listener is created after the views are mapped and before invalidateAll, so the
        // first binding pass has a listener to attach.
        clickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag = 0;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        VideoItem viewModel = tutorial;
        java.lang.String viewModelTitle = null;
        // With a null item the title stays null, and null is what gets passed to setText.
        if ((dirtyFlag & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }
        }
        // The listener and strike-through do not depend on the item, so they are applied only on a
        // full invalidation. setViewModel alone sets 0x1, which skips this branch but still runs
        // the 0x3 text branch.
        if ((dirtyFlag & 0x2L) != 0) {

            titleView.setOnClickListener(clickListener);
            ViewBindingAdapters.setStrikeThrough(this.titleView, true);
        }
        if ((dirtyFlag & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // The item is read when the click happens rather than at bind time, so the selector and
        // response come from whatever item is bound at that moment.
        VideoItem viewModel = tutorial;
        boolean viewModel1 = (viewModel != null);
        // The click is ignored when no item is bound or the item has no selector; sourceId is not
        // consulted.
        if (viewModel1) {
            ValueHandler<VideoUrlResponse> taController = viewModel.selector;
            boolean taController1 = (taController != null);
            if (taController1) {
                taController.handle(viewModel.response);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VideoItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(VideoItem Model) {
        this.tutorial = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
