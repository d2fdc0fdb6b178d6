/*
 * Holds the views of a frame that contains a WebView and a loading ProgressBar, finds them by id
 * and passes them to the superclass. No data is bound. invalidateAll sets one dirty bit and
 * executeBindings only clears it, so the binding does nothing beyond finding and tagging views.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewFrameBinding extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final FrameLayout frameLayout;
    private long dirtyFlags = -1;

    static {
        // Slots 1 and 2 are filled by id lookup and cast in the constructor to WebView and
        // ProgressBar. Slot 0 is the root FrameLayout.
        viewsWithIds.put(com.lordemex.android.R.id.configuratorWebView, 1);
        viewsWithIds.put(com.lordemex.android.R.id.loadingPB, 2);
    }

    public WebViewFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private WebViewFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (WebView) bindings[1]
                , (ProgressBar) bindings[2]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is the whole pass, and hasPendingBindings then returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
