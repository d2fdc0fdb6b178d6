/*
 * Data binding for a search header made of an edit field, a title text, a clear icon and an
 * unbound focus view. Its variables are a SearchFields model, held in searchCallback, and a
 * SearchCallbacks listener, held in clearCallback. The model's query, placeholder and loading
 * observables are registered as local fields 0 to 2, and each change sets a dirty bit that
 * executeBindings uses to refresh only the affected views. Edits to the field flow back into query
 * through an inverse listener. Clicks go through ClickBinding source ids to onViewClicked, which
 * forwards them to clearCallback.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.utils.search.SearchCallbacks;
import com.prilenia.ui8.utils.search.SearchFields;
import com.lordemex.android.R;

public class SearchFieldBinding extends SearchHeaderBinding implements ClickBinding.ClickCallback {

    private static final IncludedLayouts sIncludes = null;
    /**
     * fakeFocusView carries no binding tag, so it is mapped by id to slot 4 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fakeFocusView, 4);
    }

    // Writes the text of the search field back into viewModel.query
    private InverseBindingListener hintChangedListener = new InverseBindingListener() {
        // Writes the text only when both searchCallback and its query field exist; otherwise the
        // edit is dropped.
        @Override
        public void onChange() {
            // text of the search field
            String queryGetValue = TextViewBindingAdapter.getTextString(searchEditText);
            // viewModel.query != null
            boolean viewModelQueryJavaLangObjectNull = false;
            // viewModel.query
            ObservableField<String> queryGetValue1 = null;
            // viewModel
            SearchFields viewModel = searchCallback;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                queryGetValue1 = viewModel.query;

                viewModelQueryJavaLangObjectNull = (queryGetValue1) != (null);
                if (viewModelQueryJavaLangObjectNull) {

                    // Setting query fires its change callback, which sets bit 0x1 and leads to a
                    // rebind of the same text; TextViewBindingAdapter.setText skips unchanged
                    // text, so this does not loop.
                    queryGetValue1.set(queryGetValue);
                }
            }
        }
    };
    private final RelativeLayout rootLayout;
    private final ImageView iconView;
    private final android.view.View.OnClickListener iconClickListener;
    private final android.view.View.OnClickListener editClickListener;
    private final android.view.View.OnClickListener clearClickListener;

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public SearchFieldBinding(DataBindingComponent bindingComponent, View root) {
        // 5 views are mapped: root 0, edit field 1, icon 2, title 3 and fakeFocusView 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields are reserved for the observables registered by updateRegistration at
        // indices 0, 1 and 2.
        super(bindingComponent, root, 3
                , (EditText) bindings[1], (TextView) bindings[3], (View) bindings[4]);
        this.searchEditText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);

        // Source ids are 1 for the edit field, 2 for the icon and 3 for the title; onViewClicked
        // switches on these numbers.
        this.iconClickListener = new ClickBinding(this, 2);
        this.editClickListener = new ClickBinding(this, 1);
        this.clearClickListener = new ClickBinding(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the initial-binding bit, the only bit that makes executeBindings attach the
            // listeners.
            mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // 14 selects clearCallback and 4 selects searchCallback; other ids are rejected with
        // false.
        if (14 == variableId) {
            setClearCallback((SearchCallbacks) variable);
        } else if (4 == variableId) {
            setSearchCallback((SearchFields) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration. By that index, 0 is
        // viewModel.query, 1 is placeholder and 2 is loading, whatever the handler names say.
        switch (localFieldId) {
            case 0:
                return onChangeHintText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeLabelText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHintText(ObservableField<String> HintText, int fieldId) {
        // fieldId 0 means the whole observable changed, as with set on an ObservableField; any
        // other property id is ignored and reported as no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelText(ObservableField<String> LabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        // Sets the loading bit 0x4, which is inside the 0x34 mask that refreshes the edit field's
        // editable state and the title's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // Read once per click, so a null clearCallback makes every click a no-op and a new
        // callback applies from the next click.
        final SearchCallbacks clearCallback = this.clearCallback;
        // clearCallback != null
        boolean clearCallbackJavaLangObjectNull = false;

        switch (sourceId) {
            // Tapping the edit field starts a search.
            case 1: {

                clearCallbackJavaLangObjectNull = (clearCallback) != (null);
                if (clearCallbackJavaLangObjectNull) {

                    clearCallback.onSearchStarted();
                }
                break;
            }
            // Tapping the icon, shown only when the query is non-empty, clears the search.
            case 2: {

                clearCallbackJavaLangObjectNull = (clearCallback) != (null);
                if (clearCallbackJavaLangObjectNull) {

                    clearCallback.onSearchCleared();
                }
                break;
            }
            // Tapping the title text finishes the search.
            case 3: {

                clearCallbackJavaLangObjectNull = (clearCallback) != (null);
                if (clearCallbackJavaLangObjectNull) {

                    clearCallback.onSearchFinished();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model used for all reads is the searchCallback field.
        SearchFields viewModel = searchCallback;
        java.lang.String queryGetValue = null;
        boolean queryGetValueInt0Long01 = false;
        java.lang.String HintTextGet = null;
        boolean viewModelEnabledGet = false;

        // 0x37 is 0x1, 0x2, 0x4, 0x10 and 0x20 together; 0x8 (clearCallback) is left out because
        // clicks read that field directly.
        if ((dirtyFlags & 0x37L) != 0) {

            // 0x31 is query, the viewModel itself and the initial binding.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> viewModelQuery = null;
                if (viewModel != null) {
                    // read viewModel.query
                    viewModelQuery = viewModel.query;
                }
                // Registering even a null value drops the previous model's query, so its later
                // changes stop dirtying this binding.
                updateRegistration(0, viewModelQuery);

                if (viewModelQuery != null) {
                    queryGetValue = viewModelQuery.get();
                }
                // read viewModel.query.get().length() > 0
                queryGetValueInt0Long01 = ((queryGetValue != null) ? queryGetValue.length() : 0) > 0;
            }
            // 0x32 re-reads the placeholder on its own change, a new viewModel or the initial
            // binding.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelPlaceholder = null;
                if (viewModel != null) {
                    // read viewModel.placeholder
                    viewModelPlaceholder = viewModel.placeholder;
                }
                updateRegistration(1, viewModelPlaceholder);

                if (viewModelPlaceholder != null) {
                    HintTextGet = viewModelPlaceholder.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Index 2 ties loading changes to onFieldChange case 2, which sets bit 0x4.
                updateRegistration(2, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelEnabledGet = viewModelLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.searchEditText.setHint(HintTextGet);
        }
        // Only the initial bit leads here, so listeners are attached once per invalidateAll and
        // not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.searchEditText.setOnClickListener(this.editClickListener);
            // Only the after-change inverse listener is passed, so every edit reaches
            // hintChangedListener and no other text callbacks are set.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, this.hintChangedListener);
            this.titleText.setOnClickListener(this.clearClickListener);
            this.iconView.setOnClickListener(this.iconClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.searchEditText, queryGetValue);
            // The icon is visible only while the query has at least one character.
            ViewBindingAdapters.setVisibleIf(this.iconView, queryGetValueInt0Long01);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The loading value controls both whether the field is editable and whether the title
            // text is shown.
            OldBaseTextBindingMethods.setEditableState(this.searchEditText, viewModelEnabledGet);
            ViewBindingAdapters.setVisibleIf(this.titleText, viewModelEnabledGet);
        }
    }

    // flag mapping
    //   flag 0 (0x1L): viewModel.query
    //   flag 1 (0x2L): viewModel.placeholder
    //   flag 2 (0x4L): viewModel.loading
    //   flag 3 (0x8L): clearCallback
    //   flag 4 (0x10L): viewModel
    //   flag 5 (0x20L): initial binding

    @Override
    public void setSearchCallback(SearchFields Callback) {
        this.searchCallback = Callback;
        synchronized (this) {
            // 0x10 is inside the 0x31, 0x32 and 0x34 masks, so a new model makes all three
            // observables be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);

        super.requestRebind();
    }

    @Override
    public void setClearCallback(SearchCallbacks ClearCallback) {
        this.clearCallback = ClearCallback;
        synchronized (this) {
            // Sets bit 0x8; no view depends on it, because onViewClicked reads clearCallback at
            // click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);

        super.requestRebind();
    }
}
