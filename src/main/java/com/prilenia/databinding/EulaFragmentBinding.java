/*
 * Shows or hides the linear layout from the page model's continueEnabled boolean and forwards taps
 * on the accept button to the presenter's onAgreeClicked. Setters and observable callbacks only
 * set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and updates just the views they cover.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.prilenia.ui8.addcontroller.eula.EulaPresenter;
import com.lordemex.android.R;

public class EulaFragmentBinding extends FragmentCongratulationButtonUi8Binding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the view with this id into slot 3 of mapBindings, which is the FrameLayout handed
        // to the superclass.
        sViewsWithIds.put(R.id.fragment_country_privacy, 3);
    }

    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final Button acceptButton;
    // callbacks
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bit 1 is the continueEnabled observable, 2 the presenter, 4 the page model and 8 a full
     * invalidation; -1 keeps hasPendingBindings true until the constructor's invalidateAll
     * replaces it.
     */
    private long dirtyFlags = -1;

    public EulaFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EulaFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[3]);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.acceptButton = (Button) bindings[2];
        this.acceptButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.prilenia.listeners.ClickBinding(this, 1);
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
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setEulaItem((EulaPresenter) variable);
        } else if (4 == variableId) {
            setEulaPage((com.prilenia.ui8.addcontroller.eula.EulaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEulaPage(@Nullable com.prilenia.ui8.addcontroller.eula.EulaViewModel EulaPage) {
        this.eulaPage = EulaPage;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setEulaItem(@Nullable EulaPresenter EulaItem) {
        this.eulaItem = EulaItem;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelChecked(ObservableBoolean ViewModelChecked, int fieldId) {
        // Field id 0 is the whole-object change that ObservableBoolean.set reports; marking bit 1
        // makes the next pass re-read the value.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelChecked = null;
        boolean viewModelCheckedGet = false;
        com.prilenia.ui8.addcontroller.eula.EulaViewModel viewModel = eulaPage;

        // Mask 0xd covers bits 1, 4 and 8, so the visibility is recomputed when the boolean fires,
        // when the page model is replaced or when everything is invalidated, but not when only the
        // presenter changes: setEulaItem alone leaves flags at 2 and skips this block.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.continueEnabled
                    viewModelChecked = viewModel.continueEnabled;
                }
                // Moves the observer to the current model's boolean, or drops it when there is no
                // model, so a replaced model stops driving the layout.
                updateRegistration(0, viewModelChecked);


            if (viewModelChecked != null) {
                // read viewModel.checked.get()
                viewModelCheckedGet = viewModelChecked.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.linearLayout, viewModelCheckedGet);
        }
        // The click listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.acceptButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onViewClicked(int viewId, @NonNull View view) {
        // eulaItem
        EulaPresenter eulaItem = this.eulaItem;
        // eulaItem != null
        boolean eulaItemJavaLangObjectNull = false;



        eulaItemJavaLangObjectNull = (eulaItem) != (null);
        // The presenter is read at click time, so a tap before setEulaItem does nothing; the view
        // id is not checked because the accept button is the only view given this listener.
        if (eulaItemJavaLangObjectNull) {




            eulaItem.onAgreeClicked();
        }
    }

}
