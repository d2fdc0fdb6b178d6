package androidx.databinding;

import com.prilenia.ui8.databinding.adapters.ImageBinding;
import com.prilenia.ui8.databinding.adapters.ItemVisibilityBinding;
import com.prilenia.ui8.databinding.adapters.RecyclerViewBinding;
import com.prilenia.ui8.databinding.adapters.SpinnerBinding;
import com.prilenia.ui8.databinding.adapters.TextInputValidatorBinding;
import com.prilenia.ui8.databinding.adapters.TextStatusBinding;
import com.prilenia.ui8.databinding.adapters.ViewActivationBinding;

/**
 * The app's binding component: the getters of its instance binding adapters, which the binding
 * classes call through mBindingComponent and DataBindingComponentImpl supplies. It takes the
 * place of the empty interface that the data-binding runtime in stubs/ is compiled against.
 */
public interface DataBindingComponent {

    SpinnerBinding getSpinnerBindings();

    ImageBinding getWifiImageBindings();

    ItemVisibilityBinding getTextViewBindings();

    TextInputValidatorBinding getTextInputBindings();

    ViewActivationBinding getViewActivatedBindings();

    TextStatusBinding getTextStatusBindings();

    RecyclerViewBinding getRecyclerViewBindings();
}
