/*
 * Exposes a custom-parameter edit screen as an abstract ViewDataBinding: the name, value and unit
 * inputs, close and clear icons, save button, scroll view, help text and an included title-bar
 * binding. It holds one bound variable, an EditCustomParameterViewModel. A concrete subclass
 * passes every view to the protected constructor and implements setSettings to receive the model.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.zwavesettings.editcustomparameter.EditCustomParameterViewModel;

public abstract class EditCustomParameterBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView closeIcon;
    public final EditText nameInput;
    public final ImageView clearIcon;
    public final EditText valueInput;
    public final EditText unitInput;
    public final Button saveButton;
    public final ScrollView scrollView;
    public final TextView helpText;
    /**
     * A nested binding rather than a view, so the title bar's own views are reached through this
     * binding's fields.
     */
    public final LayoutBackTitleBarBinding relativeImage;
    /**
     * Protected so the subclass's setSettings implementation can keep the model here for its
     * binding code.
     */
    protected EditCustomParameterViewModel mSettings;

    protected EditCustomParameterBinding(Object bindingComponent,
                                         View root,
                                         int localFieldCount,
                                         LinearLayout rootLayout,
                                         ImageView closeIcon,
                                         EditText nameInput,
                                         ImageView clearIcon,
                                         EditText valueInput,
                                         EditText unitInput,
                                         Button saveButton,
                                         ScrollView scrollView,
                                         TextView helpText,
                                         LayoutBackTitleBarBinding relativeImage) {
        // Java requires the base constructor first; it records the root view and how many
        // observable local fields the subclass tracks, before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.nameInput = nameInput;
        this.clearIcon = clearIcon;
        this.valueInput = valueInput;
        this.unitInput = unitInput;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.helpText = helpText;
        this.relativeImage = relativeImage;
    }

    public abstract void setSettings(EditCustomParameterViewModel viewModel);
}
