/*
 * Binds a legacy plan card: six observable fields of LegacyPlanViewModel feed the name,
 * description, icon, action and price views and the visibility of the plan layout, while one
 * button forwards clicks to a LegacyPlanActions. Each observable is a local field from 0 to 5, and
 * its change handler sets a matching low bit; setting either variable or invalidating sets a
 * higher bit. executeBindings swaps out the bits under the lock, re-reads and re-registers only
 * the fields whose masks match, then writes only the views those same masks cover. Which view a
 * change reaches is decided by the bit each handler sets, not by the handler's name.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.ClickBinding.ClickCallback;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.account.legacyplans.LegacyPlanActions;
import com.prilenia.ui8.account.legacyplans.LegacyPlanViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class FragmentLegacyPlansBindingImpl extends LegacyPlansBinding implements ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // One bit per observed field (0x01..0x20), the two variables (0x40, 0x80) and a full rebind (0x100).
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout planLayout;
    @NonNull
    private final Button selectButton;
  /**
   * Created once in the constructor with source id 1; onViewClicked ignores the id, since the
   * button is the only click source.
   */
  @Nullable
  private final View.OnClickListener mCallback;

  public FragmentLegacyPlansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the five text and image views, the plan layout, the button, and
        // the subtitle found by id at slot 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Serves local field 2, the priceText field; bit 4 selects mask 0x184, which updates
     * planPrice.
     */
    private boolean onChangeDescription(ObservableField<CharSequence> observableField, int index) {
        if (index == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local field 3, the startDateText field; bit 8 selects mask 0x188, which updates
     * planName.
     */
    private boolean onChangeSubtitle(ObservableField<CharSequence> observableField, int index) {
        if (index == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local field 5, the cancellable flag; bit 32 selects mask 0x1A0, which sets the
     * visibility of planLayout.
     */
    private boolean onChangeSelected(ObservableBoolean observableBoolean, int index) {
        if (index == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local field 1, the iconRes field; bit 2 selects mask 0x182, which updates planIcon.
     */
    private boolean onChangePlanPrice(ObservableField<Integer> observableField, int index) {
        if (index == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local field 0, the serviceName field; bit 1 selects mask 0x181, which updates
     * planDescription.
     */
    private boolean onChangePlanName(ObservableField<CharSequence> observableField, int index) {
        if (index == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local field 4, the statusText field; bit 16 selects mask 0x190, which updates
     * planAction.
     */
    private boolean onChangeFooter(ObservableField<CharSequence> observableField, int index) {
        if (index == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CharSequence footer = null;
        boolean selected = false;
        CharSequence serviceName = null;
        // Only plansViewModel is read during binding; planItemViewModel is used only when the
        // button is clicked.
        LegacyPlanViewModel it = plansViewModel;
        Integer iconRes = null;
        CharSequence planName = null;
        CharSequence price = null;
        // 0x1BF covers the six field bits, the view model bit 0x80 and the full rebind bit 0x100
        // but not 0x40, so setPlanItem alone runs no reads or view updates.
        if ((0x1BFL & dirtyFlags) != 0) {
            // Each mask is one field bit plus 0x80 and 0x100. Example: a new view model sets 0x80,
            // which all six masks contain, so every field is re-read and re-registered.
            if ((0x181L & dirtyFlags) != 0) {
                ObservableField<CharSequence> serviceNameField = it == null ? null : it.serviceName;
                // Re-registering each pass moves the listener to the current view model's field,
                // or removes it when the view model is null, in which case the view receives null.
                this.updateRegistration( 0, serviceNameField);
                if (serviceNameField != null) {
                    serviceName = serviceNameField.get();
                }
            }
            if ((0x182L & dirtyFlags) != 0) {
                ObservableField<Integer> iconResField = it == null ? null : it.iconRes;
                this.updateRegistration( 1, iconResField);
                if (iconResField != null) {
                    // iconRes stays null when the field or view model is missing, and that null is
                    // passed on to setImageResIfNotNull.
                    iconRes = iconResField.get();
                }
            }
            if ((0x184L & dirtyFlags) != 0) {
                ObservableField<CharSequence> priceField = it == null ? null : it.priceText;
                this.updateRegistration( 2, priceField);
                if (priceField != null) {
                    price = priceField.get();
                }
            }
            if ((0x188L & dirtyFlags) != 0) {
                ObservableField<CharSequence> planNameField = it == null ? null : it.startDateText;
                this.updateRegistration( 3, planNameField);
                if (planNameField != null) {
                    planName = planNameField.get();
                }
            }
            if ((0x190L & dirtyFlags) != 0) {
                ObservableField<CharSequence> footerField = it == null ? null : it.statusText;
                this.updateRegistration( 4, footerField);
                if (footerField != null) {
                    footer = footerField.get();
                }
            }
            if ((0x1A0L & dirtyFlags) != 0) {
                ObservableBoolean selectedField = it == null ? (ObservableBoolean) null : it.cancellable;
                this.updateRegistration( 5, selectedField);
                if (selectedField != null) {
                    // A null view model or field leaves selected false, which hides planLayout.
                    selected = selectedField.get();
                }
            }
        }
        if ((0x1A0L & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisibleIf(this.planLayout, selected);
        }
        // The button listener is attached only on a full rebind, since it is fixed for the
        // binding's lifetime.
        if ((0x100L & dirtyFlags) != 0) {
            this.selectButton.setOnClickListener(this.mCallback);
        }
        if ((0x188L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.planName, planName);
        }
        if ((0x181L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.planDescription, serviceName);
        }
        if ((0x182L & dirtyFlags) != 0) {
            ViewBindingAdapters.setImageResIfNotNull(this.planIcon, iconRes);
        }
        if ((0x190L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.planAction, footer);
        }
        if ((0x184L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.planPrice, price);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 256 is 0x100, which every mask in executeBindings contains, so a full rebind
            // rewrites every view and the button listener.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The casts rely on local ids 0 to 5 being registered in executeBindings with the matching
        // fields of the view model.
        switch(localFieldId) {
            case 0:
                return this.onChangePlanName(((ObservableField) observable), fieldId);
            case 1:
                return this.onChangePlanPrice(((ObservableField) observable), fieldId);
            case 2:
                return this.onChangeDescription(((ObservableField) observable), fieldId);
            case 3:
                return this.onChangeSubtitle(((ObservableField) observable), fieldId);
            case 4:
                return this.onChangeFooter(((ObservableField) observable), fieldId);
            case 5:
                return this.onChangeSelected(((ObservableBoolean) observable), fieldId);
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View localView) {
        LegacyPlanActions it = planItemViewModel;
        // A null planItemViewModel at click time makes the click do nothing.
        boolean result = false;
        if (it != null) {
            result = true;
        }
        if (result) {
            it.onCancelRequested();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // Variable id 20 is the plan item and the viewModel id is the plans view model; any other
        // id returns false.
        if (20 == variableId) {
            this.setPlanItem(((LegacyPlanActions) variable));
        } else if (BR.viewModel == variableId) {
            this.setPlansViewModel(((LegacyPlanViewModel) variable));
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setPlanItem(@Nullable LegacyPlanActions planItem) {
        this.planItemViewModel = planItem;
        synchronized(this) {
            // 0x40 lies outside every mask in executeBindings, so this only records the change;
            // the new value is picked up at the next click.
            this.mDirtyFlags |= 64;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setPlansViewModel(@Nullable LegacyPlanViewModel plansViewModel) {
        this.plansViewModel = plansViewModel;
        synchronized(this) {
            // 0x80 is in every field mask, so the next pass re-reads all six fields from the new
            // view model.
            this.mDirtyFlags |= 128;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The subtitle view has an id but no expression, so it is found by id into slot 8 and
        // handed to the base class without having its tag cleared.
        sViewsWithIds.put(R.id.subscribed_plan_subtitle, 8);
    }

    private FragmentLegacyPlansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] views) {
        // Six local fields for the six observables; the base class receives the text, icon and
        // subtitle views from their mapped slots.
        super(bindingComponent, root, 6, (TextView) views[2], (TextView) views[4], (ImageView) views[5], (TextView) views[3], (TextView) views[8], (TextView) views[1]);
        this.rootLayout = (FrameLayout) views[0];
        this.rootLayout.setTag(null);
        this.planLayout = (LinearLayout) views[6];
        this.planLayout.setTag(null);
        this.selectButton = (Button) views[7];
        this.selectButton.setTag( null);
        this.planName.setTag(null);
        this.planDescription.setTag(null);
        this.planIcon.setTag(null);
        this.planAction.setTag(null);
        this.planPrice.setTag(null);
        this.setRootTag(root);
        this.mCallback = new ClickBinding(this, 1);
        this.invalidateAll();
    }
}
