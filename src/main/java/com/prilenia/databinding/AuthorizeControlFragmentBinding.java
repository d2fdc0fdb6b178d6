/*
 * Binds an authorization screen's view model to a text input, a clickable struck-through label, a
 * button, a loading overlay frame and an included back title bar. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits and updates just the views whose inputs changed. Typed text flows back into
 * the view model's authorization code through an inverse binding listener, and clicks are routed
 * through ClickBinding ids to onViewClicked. The included title bar binding is kept in step by
 * forwarding invalidation, pending checks, the lifecycle owner and execution to it.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.authorizecontrol.AuthorizeViewModel;

public class AuthorizeControlFragmentBinding extends TextEntryBinding
        implements ClickBinding.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public AuthorizeControlFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Root slot 0 includes the back title bar layout, whose binding lands in slot 5 of the
        // six-slot array that mapBindings fills.
        sIncludes.setIncludes(0,
                new String[]{"back_title_bar"},
                new int[]{5},
                new int[]{com.lordemex.android.R.layout.back_title_bar});
        // No views are mapped by id here.
        sViewsWithIds = null;
    }

    private final ItemRowBinding backTitleBar;
    private final LinearLayout mContainer;
    private final FrameLayout mContainerFrame;

    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Dirty bits are 1 for loading, 2 for authorization code, 4 for authorize-enabled, 8 for a
     * replaced view model and 16 for a full refresh. Starting at all ones marks everything pending
     * until the constructor's invalidateAll narrows it to 16.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 16 is inside every mask in executeBindings, so it
            // alone forces every view to refresh and every LiveData to be re-registered.
            mDirtyFlags = 16L;
        }
        // The included title bar is invalidated too, so it rebinds together with this layout.
        backTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, even when this layout's own flags
        // are clear.
        if (backTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // 31 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException when the value is not an AuthorizeViewModel; any
            // other variable id returns false.
            setViewModel((AuthorizeViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Forwarded so the included title bar's LiveData observers follow the same lifecycle as
        // this layout.
        this.backTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    // Observed fields: loading state, authorization code and enabled state
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // loading, 1 for authorization code and 2 for authorize-enabled. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeEnabled((MutableLiveData<Boolean>) object, fieldId);
        }

        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> loading, int fieldId) {
        // Only field id 0 marks the loading bit; any other id returns false and schedules no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(MutableLiveData<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(MutableLiveData<Boolean> enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AuthorizeViewModel viewModel) {
        // Bit 8 makes all three LiveData sources be re-read and moves their registrations to the
        // new model's instances. notifyPropertyChanged then tells observers of this binding that
        // the variable changed.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyBits = 0;
        boolean loading = false;
        boolean enabled = false;
        String title = null;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes arriving during the update
            // set fresh bits for the next pass instead of being lost.
            dirtyBits = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AuthorizeViewModel inner = viewModel;

        // Example: only the authorization code changed, so dirtyBits is 2. Masks 0x19 and 0x1c
        // miss and 0x1a hits, so only the code is re-read and written into input, while the
        // listeners, label and frame are left alone.
        if ((dirtyBits & 0x1f) != 0) {
            if ((dirtyBits & 0x19) != 0) {
                // With no view model, the registration slot is cleared with null and loading stays
                // false, which is then passed to setVisibleIf for the frame.
                LiveData<Boolean> field = inner != null ? inner.isLoading() : null;
                updateLiveDataRegistration(0, field);
                if (field != null) {
                    // safeUnbox turns a null LiveData value into false.
                    loading = safeUnbox(field.getValue());
                }
            }

            if ((dirtyBits & 0x1a) != 0) {
                LiveData<String> field = inner != null ? inner.getAuthorizationCode() : null;
                updateLiveDataRegistration(1, field);
                if (field != null) {
                    title = field.getValue();
                }
            }

            if ((dirtyBits & 0x1c) != 0) {
                LiveData<Boolean> field = inner != null ? inner.getAuthorizeEnabled() : null;
                updateLiveDataRegistration(2, field);
                if (field != null) {
                    enabled = safeUnbox(field.getValue());
                }
            }
        }

        if ((dirtyBits & 0x1a) != 0) {
            // This also runs when the model is replaced, so a new model's code overwrites the old
            // text.
            TextViewBindingAdapter.setText(this.input, title);
        }

        // Only bit 16 reaches this block. The text watcher and click listeners are attached once
        // per full refresh, because they never depend on the view model's values.
        if ((dirtyBits & 0x10) != 0) {

            // Writes the typed text back to the authorization code
            TextViewBindingAdapter.setTextWatcher(
                    this.input,
                    null,
                    null,
                    null,
                    textWatcher);

            // Label clicks use callback id 1 and button clicks use id 2; onViewClicked maps these
            // to fireAuthorizeEvent and authorize.
            ViewBindingAdapters.setOnThrottledClick(this.label, this.mCallback1);
            ViewBindingAdapters.setStrikeThrough(this.label, true);
            ViewBindingAdapters.setOnThrottledClick(this.button, this.mCallback2);
        }

        if ((dirtyBits & 0x1c) != 0) {
            // The label's visibility follows the authorize-enabled flag, and the frame below
            // follows the loading flag.
            ViewBindingAdapters.setVisibleIf(this.label, enabled);
        }
        if ((dirtyBits & 0x19) != 0) {
            ViewBindingAdapters.setVisibleIf(this.mContainerFrame, loading);
        }

        // Runs any pending bindings of the included title bar after this layout's own views are
        // updated.
        executeBindingsOn(this.backTitleBar);
    }

    @Override
    public final void onViewClicked(int callbackId, View view) {
        // A click does nothing when no view model is set, and unknown callback ids are ignored.
        AuthorizeViewModel model = viewModel;
        boolean viewModelNonNull = model != null;
        switch (callbackId) {
            case 1:
                if (viewModelNonNull) {
                    model.fireAuthorizeEvent();
                }
                break;
            case 2:
                if (viewModelNonNull) {
                    model.authorize();
                }
                break;
        }
    }

    private AuthorizeControlFragmentBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The superclass takes the EditText from slot 3, the TextView from slot 2 and the Button
        // from slot 4. The 3 is the number of local observable slots used by onFieldChange.
        super(bindingComponent, root, 3, (android.widget.EditText) bindings[3],
                (android.widget.TextView) bindings[2], (android.widget.Button) bindings[4]
        );
        // The tags used while mapping are cleared on every view this binding keeps.
        this.input.setTag(null);
        this.label.setTag(null);
        this.backTitleBar = (com.prilenia.databinding.ItemRowBinding) bindings[5];
        // Registers the title bar as a child binding so the base class treats it as part of this
        // layout.
        setContainedBinding(this.backTitleBar);
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mContainerFrame = (android.widget.FrameLayout) bindings[1];
        this.mContainerFrame.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // ClickBinding forwards each click to onViewClicked with the id given here.
        mCallback1 = new ClickBinding(this, 1);
        mCallback2 = new ClickBinding(this, 2);
        // Marks a full refresh so the first executeBindings wires the listeners and reads every
        // value.
        invalidateAll();
    }

    /**
     * Java runs this initializer after the superclass constructor and before the constructor body,
     * so textWatcher is set by the time invalidateAll schedules the first executeBindings.
     */
    private androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Each text change writes the EditText's current text into the authorization code
            // LiveData. Because that LiveData is registered in slot 1, the change sets bit 2 and
            // requests a rebind.
            String textValue = TextViewBindingAdapter.getTextString(input);
            AuthorizeViewModel viewModel = AuthorizeControlFragmentBinding.this.viewModel;

            boolean viewModelNonNull = viewModel != null;
            // Without a view model or a code LiveData, the typed text is dropped.
            if (viewModelNonNull) {
                MutableLiveData<String> liveString = viewModel.getAuthorizationCode();
                boolean liveStringNonNull = liveString != null;
                if (liveStringNonNull) {
                    liveString.setValue(textValue);
                }
            }
        }
    };

}
