/*
 * Abstract binding for a layout with one FrameLayout, exposed as container, and two bindable
 * variables, a EulaViewModel and a EulaPresenter. A concrete subclass must supply both setters.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.prilenia.ui8.addcontroller.eula.EulaPresenter;
import com.prilenia.ui8.addcontroller.eula.EulaViewModel;

public abstract class FragmentCongratulationButtonUi8Binding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @Bindable
    protected EulaViewModel eulaPage;
    @Bindable
    protected EulaPresenter eulaItem;
    
    /**
     * Passes the component, root view and observable slot count to ViewDataBinding, and keeps the
     * container view.
     */
    protected FragmentCongratulationButtonUi8Binding(final Object o, final View view, final int n, final FrameLayout container) {
        super(o, view, n);
        this.container = container;
    }
    
    public abstract void setEulaPage(@Nullable final EulaViewModel eulaPage);
    
    public abstract void setEulaItem(@Nullable final EulaPresenter eulaItem);
}
