/*
 * Binds a device-rediscovery screen to a RediscoverDeviceViewModel. A text view shows the view
 * model's status text, and a confirm button is enabled from its finished LiveData and calls
 * saveSetting when tapped. An included back-title-bar binding receives the same view model.
 * LiveData are observed under local ids 0 and 2, and their changes set dirty bits through
 * onFieldChange. executeBindings recomputes only the outputs whose mask shares a set bit, then
 * runs the title bar's bindings.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.zwavesettings.devicerediscovery.RediscoverDeviceViewModel;

public class ActivityRediscoverDeviceBindingImpl extends DeviceRediscoveryBinding implements ClickBinding.ClickCallback {

    /**
     * Six slots: the root in slot 0 contains the included title bar, which is bound into slot 3,
     * and two view ids map to slots 4 and 5.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray viewsWithIds;
    private final Button confirmButton;
    private final View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;
    private final TextView titleView;
    /**
     * -1 sets every bit, so the binding reports pending work before the first pass.
     */
    private long dirtyFlags = -1;

    static {
        includes.setIncludes(0, new String[]{"layout_back_title_bar"}, new int[]{3},
                new int[]{com.lordemex.android.R.layout.layout_back_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.lordemex.android.R.id.rediscoverLayout, 4);
        viewsWithIds.put(com.lordemex.android.R.id.contentLL, 5);
    }

    public ActivityRediscoverDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ActivityRediscoverDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable ids, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[4]
                , (LayoutBackTitleBarBinding) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.confirmButton = (Button) bindings[2];
        this.confirmButton.setTag(null);
        setContainedBinding(this.backTitleBar);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (backTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: a full invalidation clears the other bits, since every mask in
            // executeBindings includes 0x10 anyway.
            dirtyFlags = 0x10L;
        }
        backTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RediscoverDeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RediscoverDeviceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar's LiveData observation on the same lifecycle as this binding.
        backTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The casts follow the registration order in executeBindings: id 0 holds the
                // finished LiveData and id 2 the status text.
                return onChangeEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeBackTitleBar((LayoutBackTitleBarBinding) object, fieldId);
            case 2:
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabled(androidx.lifecycle.MutableLiveData<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBackTitleBar(LayoutBackTitleBarBinding BackTitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTitle = null;
        RediscoverDeviceViewModel viewModel = this.viewModel;
        boolean viewModelEnabled = false;
        // Raw LiveData types, so each value is cast to Boolean or String when read.
        LiveData _enabled = null;
        LiveData _title = null;

        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x19 covers finished, the view model and a full pass. For example, the finished
            // LiveData emitting a value sets only 0x1, so only the enabled state is recomputed and
            // the title is left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.finished
                    _enabled = viewModel.getFinished();
                }
                updateLiveDataRegistration(0, _enabled);

                Boolean viewModelEnabled_getValue = null;
                if (_enabled != null) {
                    viewModelEnabled_getValue = (Boolean) _enabled.getValue();
                }
                // A null view model, LiveData or value unboxes to false, keeping the confirm
                // button disabled until finished holds true.
                viewModelEnabled = ViewDataBinding.safeUnbox(viewModelEnabled_getValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusText
                    _title = viewModel.getStatusText();
                }
                // Moves the id-2 observation to the current statusText LiveData, or drops it when
                // the view model is null.
                updateLiveDataRegistration(2, _title);

                if (_title != null) {
                    viewModelTitle = (String) _title.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The throttled click listener is attached only on a full invalidation; it reads the
            // view model at click time.
            ViewBindingAdapters.setOnThrottledClick(this.confirmButton, clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.confirmButton.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.backTitleBar.setViewModel(viewModel);
        }
        // Executes the title bar's pending bindings on every pass, after it may have received a
        // new view model.
        ViewDataBinding.executeBindingsOn(this.backTitleBar);
    }

    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId, View view) {

        // Reads the field once, so the null check and the saveSetting call use the same view
        // model; with none set, taps do nothing.
        RediscoverDeviceViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {

            viewModel.saveSetting();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.finished
        flag 1 (0x2L): backTitleBar
        flag 2 (0x4L): viewModel.statusText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
