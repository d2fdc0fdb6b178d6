/*
 * Binds the HTTP request header editor: key and value EditTexts, a button enabled by the view
 * model's valid LiveData, and an included toolbar. executeBindings copies the key, value and valid
 * values from mItem into the views, and two InverseBindingListeners copy typed text back into the
 * key and value LiveData. Dirty bits: 0x1 key, 0x2 value, 0x4 valid, 0x8 toolbar, 0x10 new view
 * model, 0x20 full invalidation. A source is reread only when its own bit, 0x10 or 0x20 is set. A
 * button click calls markSaved on the view model.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.scenes.editor.action.httprequest.header.SceneHttpRequestHeaderViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class SceneHttpRequestHeaderFragmentBindingImpl extends HttpRequestHeaderBinding implements ClickBinding.ClickCallback {
    /**
     * Describes the single include: the toolbar_layout inside root slot 0 becomes slot 4, the
     * toolbar binding.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;

    private InverseBindingListener keyChangeCallback;
    private InverseBindingListener valueChangeCallback;

    private long mDirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        // Slots 5 and 6 of the 7-slot array are found by id; slot 0 is the root, and the other
        // slots are found by binding tags.
        INCLUDES.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{4}, new int[]{R.layout.toolbar_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.keyTV, 5);
        VIEW_IDS.put(R.id.valueTV, 6);
    }
    private final LinearLayout rootLayout;
    private final View.OnClickListener clickListener;

    public SceneHttpRequestHeaderFragmentBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, INCLUDES, VIEW_IDS));
    }

    private SceneHttpRequestHeaderFragmentBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // The 4 is the count of observed local fields. Per onFieldChange, these are the key, value
        // and valid LiveData at 0 to 2 and the toolbar binding at 3.
        super(component, root, 4
                , (EditText) objects[1]
                , (TextView) objects[5]
                , (Button) objects[3]
                , (ScheduleBackTitleBarBinding) objects[4]
                , (EditText) objects[2]
                , (TextView) objects[6]
        );
        // writes the edited key text back into the view model
        this.keyChangeCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String keyValue = TextViewBindingAdapter.getTextString(keyInput);
                SceneHttpRequestHeaderViewModel sceneHttpRequestHeaderViewModel = SceneHttpRequestHeaderFragmentBindingImpl.this.mItem;
                boolean sceneHttpRequestHeaderViewModel1 = sceneHttpRequestHeaderViewModel != null;
                // With no view model or no key LiveData, the typed text is dropped.
                if ((sceneHttpRequestHeaderViewModel1)) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> headerKey = sceneHttpRequestHeaderViewModel.getHeaderKey();
                    boolean headerKey2 = headerKey != null;
                    if ((headerKey2)) {
                        // setValue runs on the main thread, where text watchers fire. The LiveData
                        // then sets bit 0x1 and requests a rebind. TextViewBindingAdapter.setText
                        // leaves keyInput alone when the text is unchanged, so the round trip does
                        // not loop.
                        headerKey.setValue((keyValue));
                    }
                }
            }
        };
        // writes the edited value text back into the view model
        this.valueChangeCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String valueInput1 = TextViewBindingAdapter.getTextString(valueInput);
                SceneHttpRequestHeaderViewModel sceneHttpRequestHeaderViewModel = SceneHttpRequestHeaderFragmentBindingImpl.this.mItem;
                boolean sceneHttpRequestHeaderViewModel1 = sceneHttpRequestHeaderViewModel != null;
                if ((sceneHttpRequestHeaderViewModel1)) {
                    // Same path for the value field, though the local is named headerKey while
                    // holding getHeaderValue().
                    androidx.lifecycle.MutableLiveData<java.lang.String> headerKey = sceneHttpRequestHeaderViewModel.getHeaderValue();
                    boolean headerKey2 = headerKey != null;
                    if ((headerKey2)) {
                        headerKey.setValue((valueInput1));
                    }
                }
            }
        };
        // Overwritten with 0x20 by invalidateAll at the end of the constructor, so the first pass
        // runs with 0x20 only.
        this.mDirtyFlags = -1;
        this.keyInput.setTag(null);
        this.rootLayout = (LinearLayout) (objects[0]);
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        // Routes rebinds the toolbar requests through this binding.
        this.setContainedBinding(this.toolbarBinding);
        this.valueInput.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener = new ClickBinding(this, 1);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cases match the registration slots used in executeBindings: 0 key, 1 value,
                // 2 valid; slot 3 is the toolbar.
                return onChangeKeyText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeValueText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeHeaderState((ScheduleBackTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderState(ScheduleBackTitleBarBinding toolbarBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x8 is tested by no mask in executeBindings. It only keeps the binding
                // pending, and the pass rebinds the toolbar through executeBindingsOn regardless.
                this.mDirtyFlags = 8L | mDirtyFlags;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeKeyText(androidx.lifecycle.MutableLiveData<java.lang.String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // fieldId 0 is the id a LiveData change is reported with; any other id leaves the
                // flags unchanged and returns false.
                this.mDirtyFlags = 1L | mDirtyFlags;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeValueText(androidx.lifecycle.MutableLiveData<java.lang.String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 2L | mDirtyFlags;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeEnabled(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 4L | mDirtyFlags;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear happen under the lock, so bits set by a change during the pass
            // stay for the next rebind.
            this.mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.lifecycle.MutableLiveData<java.lang.String> sceneHttpRequestHeaderViewModelGetHeaderKey = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sceneHttpRequestHeaderViewModelGetHeaderValue = null;
        java.lang.String mItemHeaderValueGetValue = null;
        // mItem.getValid()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> sceneHttpRequestHeaderViewModelGetValid = null;
        java.lang.Boolean validValue = null;
        java.lang.String mItemHeaderKeyGetValue = null;
        // ViewDataBinding.safeUnbox(validValue)
        boolean mValueGetValue = false;
        SceneHttpRequestHeaderViewModel sceneHttpRequestHeaderViewModel = mItem;


        // 0x37 is the union of the three masks below: each source bit plus 0x10 and 0x20. For
        // example, after setItem the flags are 0x10, so key, value and valid are all reread, but
        // 0x10 & 0x20 is 0 and the watchers and click listener are not reattached.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // read mItem.getHeaderKey()
                    if (sceneHttpRequestHeaderViewModel != null) {
                        sceneHttpRequestHeaderViewModelGetHeaderKey = sceneHttpRequestHeaderViewModel.getHeaderKey();
                    }
                    // Points slot 0 at the current key LiveData and drops the old one. A null
                    // LiveData ends the observation, and LiveData is observed only once a
                    // lifecycle owner is set.
                    updateLiveDataRegistration(0, sceneHttpRequestHeaderViewModelGetHeaderKey);


                    if (sceneHttpRequestHeaderViewModelGetHeaderKey != null) {
                        // read mItem.getHeaderKey().getValue()
                        mItemHeaderKeyGetValue = sceneHttpRequestHeaderViewModelGetHeaderKey.getValue();
                    }
            }

            if ((dirtyFlags & 0x32L) != 0) {


                    // read mItem.getHeaderValue()
                    if (sceneHttpRequestHeaderViewModel != null) {
                        sceneHttpRequestHeaderViewModelGetHeaderValue = sceneHttpRequestHeaderViewModel.getHeaderValue();
                    }
                    // Same registration step for slot 1, the value LiveData.
                    updateLiveDataRegistration(1, sceneHttpRequestHeaderViewModelGetHeaderValue);


                    if (sceneHttpRequestHeaderViewModelGetHeaderValue != null) {
                        // read mItem.getHeaderValue().getValue()
                        mItemHeaderValueGetValue = sceneHttpRequestHeaderViewModelGetHeaderValue.getValue();
                    }
            }

            if ((dirtyFlags & 0x34L) != 0) {


                    // read mItem.getValid()
                    if (sceneHttpRequestHeaderViewModel != null) {
                        sceneHttpRequestHeaderViewModelGetValid = sceneHttpRequestHeaderViewModel.getValid();
                    }
                    // Same registration step for slot 2, the valid LiveData.
                    updateLiveDataRegistration(2, sceneHttpRequestHeaderViewModelGetValid);


                    if (sceneHttpRequestHeaderViewModelGetValid != null) {
                        // read mItem.getValid().getValue()
                        validValue = sceneHttpRequestHeaderViewModelGetValid.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(mItem.getValid().getValue())
                    mValueGetValue = ViewDataBinding.safeUnbox(validValue);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A key-only change (0x1) updates keyInput and skips valueInput and the button.
            TextViewBindingAdapter.setText(this.keyInput, mItemHeaderKeyGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only in a pass with 0x20 set, as after construction or invalidateAll. The
            // inverse listeners read mItem when they run, so a later setItem needs no reinstall.
            TextViewBindingAdapter.setTextWatcher(this.keyInput, null, null, null, keyChangeCallback);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.button, this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.valueInput, null, null, null, valueChangeCallback);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.button.setEnabled(mValueGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.valueInput, mItemHeaderValueGetValue);
        }
        // Runs the toolbar's pending bindings at the end of every pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is an assignment, not an OR: any other pending bits are dropped because
                // 0x20 is inside every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated with this binding so both redraw together.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The view model arrives under the viewModel variable id but is stored as mItem.
        if (BR.viewModel == variableId) {
            setItem((SceneHttpRequestHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(SceneHttpRequestHeaderViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x10 is in all three source masks, so a new view model rereads key, value and
            // valid and moves the three LiveData registrations.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceView, View view) {
        // sourceView is not checked, and a click with no view model does nothing.
        SceneHttpRequestHeaderViewModel sceneHttpRequestHeaderViewModel = SceneHttpRequestHeaderFragmentBindingImpl.this.mItem;
        boolean sceneHttpRequestHeaderViewModel1 = sceneHttpRequestHeaderViewModel != null;
        if ((sceneHttpRequestHeaderViewModel1) ) {
            (sceneHttpRequestHeaderViewModel).markSaved();
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
