/*
 * Binds one parameter row, which has a title, display text and two icons. The view model is a
 * plain object, not an observable, so the row refreshes only when setViewModel or invalidateAll
 * marks it dirty. The click listeners are ClickBinding objects that report back through
 * onViewClicked with source id 1 or 2. onViewClicked then sends the click to the current view
 * model. The listeners are attached to the icons only on a full rebind.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.zwavesettings.ZwaveParameterItemViewData;

public class ZwaveSettingsItemBinding extends ZwaveItemBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no views found by id, mapBindings fills all five slots from tagged views.
     */
    private static final SparseIntArray viewsWithIds = null;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;
    private final RelativeLayout rootLayout;
    private final TextView titleView;
    private long dirtyFlags = -1;

    public ZwaveSettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ZwaveSettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
        );
        this.editIcon.setTag(null);
        this.deleteIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.displayText.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new ClickBinding(this, 2);
        this.firstClickListener = new ClickBinding(this, 1);
        invalidateAll();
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
            // 0x2 marks a full rebind. It is also the only bit that attaches the click listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 13 is the only one accepted. Any other id returns false.
        if (13 == variableId) {
            setViewModel((ZwaveParameterItemViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ZwaveParameterItemViewData ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Sets only 0x1, so a new view model refreshes the texts and the editIcon visibility
            // without attaching the listeners again.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String parameterStatus = null;
        String displayText = null;
        boolean viewModelDefaultParameter = false;
        ZwaveParameterItemViewData viewModel = this.viewModel;
        String viewModelDisplayText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelDefaultParameter = viewModel.isDefaultParameter();
                viewModelDisplayText = viewModel.getDisplayText();
                parameterStatus = viewModel.getParameterStatus();
            }
            // Inverts the flag, so editIcon visibility follows "not default". Example:
            // isDefaultParameter returns true, which becomes false before it reaches setVisibleIf.
            // With no view model, the default false becomes true.
            boolean viewModelNotDefaultParameter = !viewModelDefaultParameter;

            displayText = viewModelDisplayText;
            viewModelDefaultParameter = viewModelNotDefaultParameter;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // onViewClicked reads the view model at click time, so these listeners need attaching
            // only once and keep working after the view model is replaced.
            this.editIcon.setOnClickListener(firstClickListener);
            this.deleteIcon.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.editIcon, viewModelDefaultParameter);
            // titleView receives getParameterStatus and displayText receives getDisplayText. Both
            // are null when there is no view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, parameterStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayText, displayText);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Source id 1 comes from firstClickListener and source id 2 from secondClickListener. Each
        // case reads the view model held at the moment of the click.
        switch (sourceId) {
            case 1: {
                ZwaveParameterItemViewData viewModel = this.viewModel;
                // A click that arrives while no view model is set is ignored.
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {

                    viewModel.invokeDeleteClick();
                }
                break;
            }
            case 2: {
                ZwaveParameterItemViewData viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {

                    viewModel.invokeEditClick();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
