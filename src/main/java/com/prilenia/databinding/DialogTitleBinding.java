/*
 * Wires a dialog's action button to a presenter: on a rebind, the presenter is attached to a
 * reusable ButtonClickListener, and a click calls its onPositiveClick. setPresenter, reached
 * through BR.viewModel, stores the presenter and marks it dirty. invalidateAll marks the whole
 * layout dirty. executeBindings then sets the button's listener, or clears it.
 */
package com.prilenia.databinding;

public class DialogTitleBinding extends DialogControllerBelongsToAnotherUserBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.tv_dialog_title, 2);
    }

    private final androidx.cardview.widget.CardView cardRoot;

    public DialogTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter != null ? (mListener == null ? (mListener = new ButtonClickListener()) : mListener).bindPresenter(presenter) : null
        com.prilenia.databinding.DialogTitleBinding.ButtonClickListener mListenerPresenter = null;
        // localize variables for thread safety
        // presenter
        com.prilenia.ui8.base.dialog.ProgressDialogModel presenter = mPresenter;

        // Mask 0x3 covers a new presenter (0x1) and a full invalidate (0x2). The listener is
        // created on first need and kept in mListener1, so later rebinds point the same object at
        // the current presenter.
        if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
            // mListener
            com.prilenia.databinding.DialogTitleBinding.ButtonClickListener mListener = mListener1;
            if (mListener == null) {
                mListener = (mListener1 = new com.prilenia.databinding.DialogTitleBinding.ButtonClickListener());
            }
            mListenerPresenter = mListener.bindPresenter(presenter);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null presenter, mListenerPresenter stays null, so the button's listener is
            // removed instead of keeping an older presenter.
            this.actionButton.setOnClickListener(mListenerPresenter);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the presenter that clicks go to. bindPresenter returns null for a null value, so
         * its result can be passed straight to setOnClickListener to clear the listener.
         */
        private com.prilenia.ui8.base.dialog.ProgressDialogModel presenter;
        public com.prilenia.databinding.DialogTitleBinding.ButtonClickListener bindPresenter(com.prilenia.ui8.base.dialog.ProgressDialogModel value) {
            this.presenter = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onPositiveClick(arg0);
        }
    }
    /**
     * Lazily created in executeBindings and reused across rebinds.
     */
    private com.prilenia.databinding.DialogTitleBinding.ButtonClickListener mListener1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The presenter is accepted under BR.viewModel; other ids return false.
        if (com.lordemex.android.BR.viewModel == variableId) {
            setPresenter((com.prilenia.ui8.base.dialog.ProgressDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(com.prilenia.ui8.base.dialog.ProgressDialogModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.lordemex.android.BR.viewModel);
        super.requestRebind();
    }

    private DialogTitleBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               android.view.View view,
                               Object[] bindings
    ) {
        // Slot 1 is the action button and slot 2 the title text view; slot 0, the card root, is
        // kept by this class.
        super(bindingComponent, view, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.TextView) bindings[2]
        );

        this.actionButton.setTag(null);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(view);
        // Bind to view.
        invalidateAll();
    }
}
