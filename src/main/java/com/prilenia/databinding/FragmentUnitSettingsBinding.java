package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prilenia.ui8.unitsettings.UnitSettingsPresenter;
import com.prilenia.ui8.unitsettings.UnitSettingsViewModel;

import com.lordemex.android.R;

/**
 * Binds layout fragment_unit_settings: the unit settings page.
 */
public class FragmentUnitSettingsBinding extends UnitSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.switchOne, 2);
        sViewsWithIds.put(R.id.textOne, 3);
        sViewsWithIds.put(R.id.textTwo, 4);
        sViewsWithIds.put(R.id.textThree, 5);
        sViewsWithIds.put(R.id.textFour, 6);
        sViewsWithIds.put(R.id.textFive, 7);
        sViewsWithIds.put(R.id.textSix, 8);
        sViewsWithIds.put(R.id.switchTwo, 9);
        sViewsWithIds.put(R.id.switchThree, 10);
    }

    private long mDirtyFlags = -1L;

    public FragmentUnitSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentUnitSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (Switch) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (Switch) bindings[9]
                , (Switch) bindings[10]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        if (31 == variableId) {
            setState((UnitSettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setState(UnitSettingsViewModel state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(UnitSettingsPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
