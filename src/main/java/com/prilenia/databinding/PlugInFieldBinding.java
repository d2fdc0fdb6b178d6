/*
 * Binds an AtomSetupStepViewModel to a scrolling wizard step. The icon is taken from an observable
 * resource id and the label text from observable instructions, and a fixed highlight string is
 * applied to the label on a full refresh. Field observers, setViewModel and invalidateAll set bits
 * in dirtyFlags (1 icon id, 2 instructions, 4 view model, 8 full refresh). executeBindings then
 * clears the bits and updates only the views whose masks overlap them.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom.AtomSetupStepViewModel;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.lordemex.android.R;

public class PlugInFieldBinding extends WizardGuidelineBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Guidelines take array indexes 3 to 7; the scroll view, icon and label take indexes 0 to 2.
     */
    private static final SparseIntArray viewsWithIds;
    private final ScrollView scrollView;
    private long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.startGuideH, 3);
        viewsWithIds.put(R.id.endGuideH, 4);
        viewsWithIds.put(R.id.startGuideV, 5);
        viewsWithIds.put(R.id.percent40GuideV, 6);
        viewsWithIds.put(R.id.endGuideV, 7);
    }

    public PlugInFieldBinding(DataBindingComponent bindingComponent, View view) {
        // The 8 is the array size, one more than the highest guideline index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private PlugInFieldBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 2 is the number of observable slots, the icon id at 0 and the instructions at 1.
        super(bindingComponent,
            view,
            2,
            (Guideline) objArr[4],
            (Guideline) objArr[7],
            (ImageView) objArr[1],
            (Guideline) objArr[6],
            (Guideline) objArr[3],
            (Guideline) objArr[5],
            (TextView) objArr[2]);
        this.dirtyFlags = -1;
        this.icon.setTag(null);
        this.scrollView = (ScrollView) objArr[0];
        this.scrollView.setTag(null);
        this.label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the only bit that reaches the highlight step, and it also satisfies both other
            // masks, so a full refresh redraws the icon, the text and the highlight.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNumber((ObservableField) object, fieldId);
            case 1 :
                return onChangeText((ObservableField) object, fieldId);
            default :
                return false;
        }
    }

    private boolean onChangeNumber(ObservableField<Integer> observableField, int fieldId) {
        // Only fieldId 0 counts as a change; other ids return false without marking the icon
        // dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeText(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        // Snapshot and clear under the lock so that changes made while binding set new bits for a
        // later pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer iconRes = null;
        String instructionsText = null;
        AtomSetupStepViewModel atomSetupStepViewModel = this.viewModel;
        if ((15 & j) != 0) {
            // 13 = 1|4|8: the icon id changed, the view model changed or all views were
            // invalidated.
            if ((j & 13) != 0) {
                ObservableField<Integer> iconResId = atomSetupStepViewModel != null ? atomSetupStepViewModel.getIconResId() : null;
                updateRegistration(0, iconResId);
                if (iconResId != null) {
                    // iconRes stays null when there is no view model or no field, and that null is
                    // passed on to setImageResIfNotNull.
                    iconRes = iconResId.get();
                }
            }
            // 14 = 2|4|8. A change to the instructions alone (bit 2) gives 2 & 13 = 0, so the icon
            // is not reread.
            if ((j & 14) != 0) {
                ObservableField<String> instructions = null;
                if (atomSetupStepViewModel != null) {
                    instructions = atomSetupStepViewModel.getInstructions();
                }
                // Registering null clears slot 1, so a replaced view model's instructions stop
                // triggering rebinds.
                updateRegistration(1, instructions);
                if (instructions != null) {
                    instructionsText = instructions.get();
                }
            }
        }
        if ((13 & j) != 0) {
            ViewBindingAdapters.setImageResIfNotNull(this.icon, iconRes);
        }
        if ((14 & j) != 0) {
            // The text is set before the highlight below in the same pass, so on a full refresh
            // the highlight is applied to the new text.
            TextViewBindingAdapter.setText(this.label, instructionsText);
        }
        // Only invalidateAll sets bit 8. setViewModel sets 4, and 4 & 8 = 0, so replacing the view
        // model does not reapply the highlight.
        if ((j & 8) != 0) {
            OldBaseTextBindingMethods.setHighlight(this.label,
                this.label.getResources()
                    .getString(R.string.ui7_screen_title_plughub_plug_in_field1_v2));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 32 is the variable id for the view model; the same id is announced in setViewModel.
        if (32 == variableId) {
            setViewModel((AtomSetupStepViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model, sets bit 4 so both the icon and the text are reread, notifies
     * listeners of id 32 and schedules a rebind.
     */
    public void setViewModel(AtomSetupStepViewModel atomSetupStepViewModel) {
        this.viewModel = atomSetupStepViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
}
