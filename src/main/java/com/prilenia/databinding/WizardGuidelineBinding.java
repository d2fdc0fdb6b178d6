/*
 * Holds the views of one layout (four edge guidelines, percent40GuideV, an icon and a label) as
 * public final fields, filled once by a subclass through the protected constructor. Setting the
 * view model is left entirely to the subclass.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom.AtomSetupStepViewModel;

/**
 * Base binding for the add atom information page.
 */
public abstract class WizardGuidelineBinding extends ViewDataBinding {

    public final Guideline endGuideH;
    public final Guideline endGuideV;
    public final ImageView icon;
    public final Guideline percent40GuideV;
    public final Guideline startGuideH;
    public final Guideline startGuideV;
    public final TextView label;

    /**
     * Left null by this class, since nothing here assigns it; only a subclass can fill it.
     */
    protected AtomSetupStepViewModel viewModel;

    protected WizardGuidelineBinding(Object bindingComponent, View root, int localFieldCount,
            Guideline endGuideH,
            Guideline endGuideV,
            ImageView icon,
            Guideline percent40GuideV,
            Guideline startGuideH,
            Guideline startGuideV,
            TextView label) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        // Every view field is final, so these references are set once here and never replaced.
        this.endGuideH = endGuideH;
        this.endGuideV = endGuideV;
        this.icon = icon;
        this.percent40GuideV = percent40GuideV;
        this.startGuideH = startGuideH;
        this.startGuideV = startGuideV;
        this.label = label;
    }

    /**
     * The subclass implements this; nothing in this class copies the argument into viewModel.
     */
    public abstract void setViewModel(AtomSetupStepViewModel atomSetupStepViewModel);
}
