/*
 * Binds a section row of the dashboard configuration list to a SectionViewModel: an editable name
 * field mirrors the model's observable title both ways, and a remove icon calls the model's
 * remove. setViewModel and sets on the title field mark dirty bits. executeBindings then rereads
 * the title, moves observable slot 0 to the current field and writes the title into the input. An
 * inverse listener and the click handler are installed in the pass after invalidateAll, and both
 * read the model when their event fires.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.configuredashboard.model.SectionViewModel;
import com.lordemex.android.R;

public class ConfigureDashboardSectionItemUiProBindingImpl extends DashboardConfigureBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The item image has an id but no expression, so it is mapped to slot 3; slot 2 is the
        // name input, slot 1 the remove icon and slot 0 the root.
        sViewsWithIds.put(R.id.itemImageView, 3);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private androidx.databinding.InverseBindingListener textChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The edited text is read before the model; the write is skipped when the model or its
            // title field is null, with one flag reused for both checks.
            String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // Inverse of viewModel.text
            SectionViewModel viewModel = ConfigureDashboardSectionItemUiProBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.text
            androidx.databinding.ObservableField<java.lang.String> text = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                text = viewModel.getTitle();

                viewModelJavaLangObjectNull = (text) != (null);
                if (viewModelJavaLangObjectNull) {
                    text.set(textValue);
                }
            }
        }
    };
    /**
     * 0x1 marks a set on the title field, 0x2 a new model and 0x4 a full invalidation; the
     * constructor's invalidateAll replaces the -1 start.
     */
    private long dirtyFlags = -1L;
    private final android.view.View.OnClickListener clickListener;

    public ConfigureDashboardSectionItemUiProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConfigureDashboardSectionItemUiProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used to observe the title field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.nameInput.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.removeIcon.setTag(null);
        setRootTag(root);
        this.clickListener = new com.prilenia.listeners.ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        // ObservableField reports a set as field id 0; other ids return false and leave the flags
        // as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // This local shadows the field, hence this.dirtyFlags below; taking and clearing it under
        // the lock leaves marks made during binding for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textViewModelTextGet = null;
        com.prilenia.uipro.dashboard.configuredashboard.model.SectionViewModel viewModel = this.viewModel;

        // Any of the three bits rereads the title. For example, an edit stores into the title, the
        // field fires with id 0 and flags become 0x1; this pass rewrites the input while the 0x4
        // branch is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.text
                    androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelText = viewModel.getTitle();
                    }
                    // Slot 0 follows the current title field, or is cleared when there is none, so
                    // an earlier model's field no longer triggers rebinds.
                    updateRegistration(0, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.get()
                        textViewModelTextGet = viewModelText.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter skips views already holding the same text, so the value the inverse
            // listener just stored does not echo back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, textViewModelTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse listener is passed; the before, on and after hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, textChangedListener);
            this.removeIcon.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onViewClicked(int callbackArg0, android.view.View callbackArg1) {
        // localize variables for thread safety
        // viewModel
        com.prilenia.uipro.dashboard.configuredashboard.model.SectionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model the tap does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.remove();
        }
    }

    @Override
    public void setViewModel(SectionViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Announces the change under id 30, the same id setVariable accepts.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (30 == variableId) {
            setViewModel((com.prilenia.uipro.dashboard.configuredashboard.model.SectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
