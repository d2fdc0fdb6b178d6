/*
 * Binds one SmartStart list row from a SmartStartItemViewData. The name, DSK and status pair (text
 * plus color) go into the title, subtitle and badge views. Two click listeners route taps on the
 * icon and the arrow back to the model. State is two dirty bits, 0x1 for a new model and 0x2 for a
 * full rebind. No fields are observed, so the row updates only when setViewModel or invalidateAll
 * is called. Click handlers read the model at tap time, so they act on whichever model is current.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.smartstart.list.SmartStartItemViewData;
import com.lordemex.android.R;

import kotlin.Pair;

public class SmartStartDeviceItemBindingImpl extends SmartStartListItemBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only separatingLine1 is found by id (slot 6); slots 1 to 5 are tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separatingLine1, 6);
    }

    /**
     * Starts at -1 until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    /**
     * Routes arrow taps to onViewClicked with source id 2.
     */
    private final View.OnClickListener secondaryClickListener;
    /**
     * Routes icon taps to onViewClicked with source id 1.
     */
    private final View.OnClickListener primaryClickListener;

    public SmartStartDeviceItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirty;
        String deviceDsk = null;
        String statusText = null;
        Integer statusColor = null;
        String name = null;

        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        SmartStartItemViewData model = viewModel;

        // Either bit triggers a fresh read; with a null model or status, the texts and the color
        // stay null and are written as null.
        if ((dirty & 0x3L) != 0L) {
            Pair<String, Integer> status = null;

            if (model != null) {
                deviceDsk = model.getDeviceDsk();
                name = model.getName();
                status = model.getStatus();
            }

            if (status != null) {
                statusColor = status.getSecond();
                statusText = status.getFirst();
            }
        }

        // Listeners are attached only on a full rebind, since they never change after
        // construction.
        if ((dirty & 0x2L) != 0L) {
            ViewBindingAdapters.setOnThrottledClick(this.icon, this.primaryClickListener);
            ViewBindingAdapters.setOnThrottledClick(this.arrow, this.secondaryClickListener);
        }

        if ((dirty & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.title, name);
            TextViewBindingAdapter.setText(this.subtitle, deviceDsk);
            TextViewBindingAdapter.setText(this.badge, statusText);
            OldBaseTextBindingMethods.setTextColorOrKeep(this.badge, statusColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is in both masks of executeBindings, so this rewrites the texts and reattaches
            // the listeners.
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Source 1 comes from the icon and calls invokeOnDeleteClick; source 2 comes from the
        // arrow and calls invokeOnInfoClick. With a null model, or any other id, the tap does
        // nothing.
        switch (sourceId) {
            case 1: {
                SmartStartItemViewData model = viewModel;
                if (model != null) {
                    model.invokeOnDeleteClick();
                }
                break;
            }
            case 2: {
                SmartStartItemViewData model = viewModel;
                if (model != null) {
                    model.invokeOnInfoClick();
                }
                break;
            }
        }

    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;

        // Variable id 30 is the only one accepted, and setViewModel announces the same id.
        if (30 == variableId) {
            setViewModel((SmartStartItemViewData) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(SmartStartItemViewData model) {
        this.viewModel = model;
        synchronized (this) {
            // 0x1 alone refreshes the texts but leaves the listeners as they are.
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(30);
        super.requestRebind();
    }

    private SmartStartDeviceItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // There are zero observable slots; view slots 1 to 5 are the tagged views, and 6 is the
        // separator found by id.
        super(component, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (View) bindings[6], (TextView) bindings[5]);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.arrow.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the pass it schedules attaches
        // them.
        this.secondaryClickListener = new ClickBinding(this, 2);
        this.primaryClickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
