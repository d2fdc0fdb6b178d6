package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.lordemex.android.R;

public class CopyrightFooterBinding extends IndexedItemBinding implements ClickBinding.ClickCallback {

    /**
     * With no included layouts and no id-only views, mapBindings fills the three slots from the
     * layout's binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Holds the corresponding view reference.
    private final TextView copyrightIcon;
    private final TextView copyrightText;
    private final FrameLayout frameLayout;
    // Callbacks for click listeners.
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public CopyrightFooterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CopyrightFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.copyrightText =
                (TextView) bindings[1];
        this.copyrightText.setTag(null);
        this.copyrightIcon =
                (TextView) bindings[2];
        this.copyrightIcon.setTag(null);

        setRootTag(root);

        // Listeners.
        mCallback = new ClickBinding(this, 1);
        // Schedules the first binding pass, so the views get their values even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and clear happen together under the lock, so a setter that runs during the
        // pass leaves its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int secondaryId = this.secondaryId;

        int primaryId = this.primaryId;

        int tertiaryId = this.tertiaryId;

        String tertiaryIdJavaLangObjectCopyrightTextGetResourcesGetStringR_stringWelcome_screen_copyrightPrimaryId = null;


        if ((dirtyFlags & 0x14L) != 0) {
            // read copyrightText.getResources().getString(R.string.welcome_screen_copyright, primaryId)
            tertiaryIdJavaLangObjectCopyrightTextGetResourcesGetStringR_stringWelcome_screen_copyrightPrimaryId =
                    copyrightText.getResources().getString(R.string.welcome_screen_copyright, primaryId);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setBackground(this.frameLayout, Converters.convertColorToDrawable(
                    secondaryId));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter
                    .setText(this.copyrightText,
                            tertiaryIdJavaLangObjectCopyrightTextGetResourcesGetStringR_stringWelcome_screen_copyrightPrimaryId);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.copyrightText.setTextColor(tertiaryId);
            this.copyrightIcon.setTextColor(tertiaryId);
        }
        // Runs only on a full refresh, because the listener and the resource-driven icon
        // visibility depend on no setter value.
        if ((dirtyFlags & 0x10L) != 0) {
            this.copyrightIcon.setOnClickListener(mCallback);

            // read copyrightIcon.getResources().getBoolean(R.bool.showCopyrightFooterHelpIcon)
            boolean copyrightTextGetResourcesBoolR_bool_showCopyrightFooterHelpIcon =
                    copyrightIcon.getResources().getBoolean(R.bool.showCopyrightFooterHelpIcon);
            ViewBindingAdapters.setVisibleIf(
                    this.copyrightIcon,
                    copyrightTextGetResourcesBoolR_bool_showCopyrightFooterHelpIcon);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A binding counts as pending while any bit is set, including 0x2 from setUnit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no field change can dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false, which tells the caller this layout has no such variable.
        boolean variableSet = true;
        if (1 == variableId) {
            setPrimaryId((java.lang.Integer) variable);
        }
        else if (14 == variableId) {
            setUnit((rx.functions.Action0) variable);
        }
        else if (34 == variableId) {
            setTertiaryId((java.lang.Integer) variable);
        }
        else if (26 == variableId) {
            setSecondaryId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryId(int primaryId) {
        this.secondaryId = primaryId;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setUnit(rx.functions.Action0 unit) {
        this.unit = unit;
        synchronized (this) {
            // No mask in executeBindings tests 0x2; a new action still takes effect because
            // onViewClicked reads unit at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setSecondaryId(int secondaryId) {
        this.tertiaryId = secondaryId;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setTertiaryId(int tertiaryId) {
        this.primaryId = tertiaryId;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int callbackArg, View callbackView) {
        // With a single ClickBinding, callbackArg isn't consulted; a null unit turns the click
        // into a no-op.
        rx.functions.Action0 unit = this.unit;
        boolean unitNotNull = false;

        unitNotNull = (unit) != (null);
        if (unitNotNull) {
            unit.call();
        }
    }
}
