/*
 * Binding for a legend layout that has no variables of its own. Its job is to wire up the included
 * layout_scenes_legend binding and keep it in step. mapBindings fills four slots: the root at 0,
 * the included QuadTextBinding at 1, and two id-tagged text views at 2 and 3. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding's single
 * dirty bit and then forward to the included binding.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lordemex.android.R;

public class LegendBinding extends TextPairBinding {

@Nullable
    private static final IncludedLayouts sIncludes;
@Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots match the four passed to mapBindings. The include at slot 1 sits inside the
        // view at slot 0, the root layout.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_scenes_legend"},
            new int[] {1},
            new int[] {R.layout.layout_scenes_legend});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.legendTextView, 2);
        sViewsWithIds.put(R.id.contentTextView, 3);
    }

@NonNull
private final LinearLayout rootLayout;

@NonNull
private final QuadTextBinding legendBinding;

private long dirtyFlags = -1;

public LegendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an Object[4] indexed by the slot
        // numbers set in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LegendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes slot 3 (contentTextView) before slot 2 (legendTextView).
        // Swapping them would attach each view to the other's field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.legendBinding = (QuadTextBinding) bindings[1];
        // Registers the included binding as a child of this one, so the library treats it as part
        // of this binding.
        setContainedBinding(this.legendBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, leaving the view's tag free
        // again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Dirty state starts at -1, and this replaces it with the single flag and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; any nonzero value counts as a pending
                // bind.
                dirtyFlags = 0x1L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately or
        // its views would keep stale values.
        legendBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (legendBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        legendBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed fields exist and no change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs. An invalidation that arrives during
            // execution then sets them again instead of being lost.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(legendBinding);
    }
}
