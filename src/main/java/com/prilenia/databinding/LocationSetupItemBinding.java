package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.register.account.location.setup.search.PredictionItemViewModel;

/**
 * Binds a PredictionItemViewModel: full text to the title, primary text to the second line, with
 * separate clicks for the row and the icon.
 */
public class LocationSetupItemBinding extends ImageTextBindingBase implements ClickBinding.ClickCallback {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }

    // 0x1: fullText, 0x2: primaryText, 0x4: viewModel, 0x8: initial bind
    private long dirtyFlags = -1L;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final RelativeLayout root;

    public LocationSetupItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 4 must match the bindings array: root at 0, primary text at 1, title at 2,
        // icon at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private LocationSetupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: 0 for fullText and 1 for primaryText, matching
        // onFieldChange.
        super(bindingComponent, root, 2 , (android . widget.ImageView) bindings[3], (android . widget.TextView) bindings[2], (android . widget.TextView) bindings[1]);

        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.root = (android . widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 route row and icon clicks to separate branches of
        // onViewClicked.
        this.mCallback1 = new ClickBinding(this, 1);
        this.mCallback2 = new ClickBinding(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PredictionItemViewModel viewModel = this.viewModel;
        java.lang.CharSequence textViewTextMma = null;
        java.lang.CharSequence textViewTextMma1 = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> textViewTextCompactITYFullTextAsString = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelPrimaryTextAsCharSequence = null;

        long dirtyFlags_4 = dirtyFlags & 0xfL;
        if (dirtyFlags_4 != 0) {

            // 0xd is fullText, viewModel and initial bind; a primaryText-only change (0x2) skips
            // this block.
            if ((dirtyFlags_4 & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fullText
                        textViewTextCompactITYFullTextAsString = viewModel.fullText;
                    }
                    // Re-registers slot 0 on every pass so a replaced ObservableField is watched
                    // and the old one is dropped; null unregisters.
                    updateRegistration(0, textViewTextCompactITYFullTextAsString);

                    if (textViewTextCompactITYFullTextAsString != null) {
                        // read viewModel.fullText.get()
                        textViewTextMma = textViewTextCompactITYFullTextAsString.get();
                    }
            }
            // 0xe is primaryText, viewModel and initial bind, mirroring the 0xd mask used for
            // fullText.
            if ((dirtyFlags_4 & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryText
                        viewModelPrimaryTextAsCharSequence = viewModel.primaryText;
                    }
                    updateRegistration(1, viewModelPrimaryTextAsCharSequence);

                    if (viewModelPrimaryTextAsCharSequence != null) {
                        // read viewModel.primaryText.get()
                        textViewTextMma1 = viewModelPrimaryTextAsCharSequence.get();
                    }
            }
        }
        // Listeners are attached only on the initial bind; they read this.viewModel when clicked,
        // so they need no rebinding.
        if ((dirtyFlags & 0x8L) != 0) {

            this.iconView.setOnClickListener(mCallback2);
            this.root.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags_4 & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, textViewTextMma);
        }
        if ((dirtyFlags_4 & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, textViewTextMma1);
        }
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
                // 8 is the initial-bind bit, which satisfies both masks and forces every view to
                // be written.
                dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PredictionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextITYFullText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelPrimaryText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextITYFullText(androidx.databinding.ObservableField<java.lang.CharSequence> TextITYFullText, int fieldId) {
        // Field id 0 means the whole observable changed; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelPrimaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.listener != null
        boolean viewModelListenerJavaLangObjectNull = false;
        // viewModel
        PredictionItemViewModel viewModel = this.viewModel;
        // viewModel.listener
        ValueHandler viewModelListener = null;
        // viewModel.listener
        PredictionItemViewModel.PredictionClickListener viewModelPredictionListener = null;



        switch(sourceId) {
            // Row click: passes the prediction to the listener's handle only when both viewModel
            // and its listener are non-null; otherwise the click does nothing.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.listener != null
                    viewModelListenerJavaLangObjectNull = (viewModel.listener) != (null);
                    if (viewModelListenerJavaLangObjectNull) {


                        viewModelListener = viewModel.listener;

                        viewModelListener.handle(viewModel.prediction);
                    }
                }
                break;
            }
            // Icon click reaches onPredictionClicked with the same null guards as the row click.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.listener != null
                    viewModelListenerJavaLangObjectNull = (viewModel.listener) != (null);
                    if (viewModelListenerJavaLangObjectNull) {


                        viewModelPredictionListener = viewModel.listener;

                        viewModelPredictionListener.onPredictionClicked(viewModel.prediction);
                    }
                }
                break;
            }
        }


    }

    public void setViewModel(PredictionItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
