/*
 * Holds the views of a dialog card, a close control, title text, message text and delete button,
 * found by resource id, with no variables or expressions to bind. The dirty-flag methods only
 * track whether the first binding pass is still pending.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lordemex.android.R;

public class DeleteDialogBinding extends DeleteSceneItemDialogBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIds;
    
    static {
        (viewsIds = new SparseIntArray()).put(R.id.close_btn, 1);
        // Each id maps to the mapBindings slot the private constructor casts: close_btn 1,
        // dialog_title_tv 2, dialog_message_tv 3, delete_btn 4. The root card takes slot 0.
        DeleteDialogBinding.viewsIds.put(R.id.dialog_title_tv, 2);
        DeleteDialogBinding.viewsIds.put(R.id.dialog_message_tv, 3);
        DeleteDialogBinding.viewsIds.put(R.id.delete_btn, 4);
    }
    
    @NonNull
    private final CardView cardView;
    private long dirtyFlags;
    
    public DeleteDialogBinding(@NonNull final DataBindingComponent dtb, @NonNull final View view) {
        // Five slots: the root plus the four mapped ids.
        this(dtb, view, ViewDataBinding.mapBindings(dtb, view, 5, DeleteDialogBinding.includes, DeleteDialogBinding.viewsIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only clears the flags so hasPendingBindings turns
            // false.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used here, and it just marks a pending pass.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    private DeleteDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View rootView, @NonNull final Object[] array) {
        super(bindingComponent, rootView, 0, (ImageView)array[1], (Button)array[4], (TextView)array[2], (TextView)array[3]);
        // Stays -1 only until invalidateAll resets it to 1.
        this.dirtyFlags = -1L;
        (this.cardView = (CardView)array[0]).setTag((Object)null);
        this.setRootTag(rootView);
        this.invalidateAll();

    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so field changes never rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
