/*
 * Binds an enrollment-complete screen: the root RelativeLayout and a button, both found by binding
 * tag, plus an image view and a text view found by id. The only bound behaviour is a click
 * listener on the button, which the first binding pass installs. A click reads whatever presenter
 * was last passed to setEnrollment and calls its loadDevices. invalidateAll, setEnrollment and
 * executeBindings share the mDirtyFlags mask under the object's lock to track pending work.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ActivityVoiEnrollmentCompleteBindingImpl extends VoiceEnrollmentBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    // bit mask of bindings waiting to be re-executed
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Ids in this table put views into fixed slots of the mapped array, here 2 and 3; slots 0
        // and 1 are filled from views tagged for binding.
        sViewsWithIds.put(com.lordemex.android.R.id.voiImageView, 2);
        sViewsWithIds.put(com.lordemex.android.R.id.successTextView, 3);
    }

    public ActivityVoiEnrollmentCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root RelativeLayout, 1 the button, 2 the image view, 3 the text
        // view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityVoiEnrollmentCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.prilenia.listeners.ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces the initial -1L; 0x2 is the only bit
                // executeBindings acts on, so this forces the listener to be attached again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (20 == variableId) {
            setEnrollment((com.prilenia.ui8.voiceassistants.voienrollment.EnrollmentPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnrollment(@Nullable com.prilenia.ui8.voiceassistants.voienrollment.EnrollmentPresenter Enrollment) {
        this.enrollment = Enrollment;
        synchronized(this) {
            // Bit 0x1 schedules a rebind, but executeBindings does no work for it, because the
            // presenter is read only when the button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by another thread during the pass
            // survive and mark another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onViewClicked(int position, View callbackArg_0) {
        // enrollment
        com.prilenia.ui8.voiceassistants.voienrollment.EnrollmentPresenter enrollment = this.enrollment;
        // enrollment != null
        boolean enrollJavaLangObjectNull = false;

        enrollJavaLangObjectNull = (enrollment) != (null);
        // With no presenter set, the click does nothing.
        if (enrollJavaLangObjectNull) {

            enrollment.loadDevices();
        }
    }
}
