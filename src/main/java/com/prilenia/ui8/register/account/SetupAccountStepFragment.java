/*
 * Base for one setup step screen that forwards back and forward navigation to whichever parent
 * implements NavigationListener. The listener is looked up on attach and cleared on detach. Before
 * notifying it, both step methods hide the soft keyboard from the step's root view and pass the
 * concrete step class, so the parent can tell which step moved.
 */
package com.prilenia.ui8.register.account;

import android.content.Context;
import android.view.View;

import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.ui8.baseviews.FilterableActivity;

public abstract class SetupAccountStepFragment<T extends SetupAccountStepView, Y extends Enum>
        extends FilterableActivity<T, Y>

        implements SetupAccountStepPresenter {

    private NavigationListener navigationListener;

    @Override
    public void onStepBack() {
        View currentFocus = getView();
        if (currentFocus != null) {
            KeyboardUtils.INSTANCE.hideKeyboard(currentFocus);
        }
        if (navigationListener != null) {
            navigationListener.onBack(getClass());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the host is SetupAccountActivity, an attached step starts with its loading state
        // cleared; steps without a view model skip this.
        if (getHostActivity() instanceof SetupAccountActivity && getViewModel() != null) {
            ((SetupAccountStepView) getViewModel()).setLoading(false);
        }
        navigationListener = FragmentUtils.findParent(this, NavigationListener.class);
    }

    @Override
    public void onDetach() {
        // Once the reference is cleared, onStepBack and onStepForward reach no listener because
        // both check for null.
        navigationListener = null;
        super.onDetach();
    }

    @Override
    public void onStepForward() {
        View currentFocus = getView();
        if (currentFocus != null) {
            KeyboardUtils.INSTANCE.hideKeyboard(currentFocus);
        }
        if (navigationListener != null) {
            navigationListener.onNext(getClass());
        }
    }

    public interface NavigationListener {
        void onNext(Class<? extends SetupAccountStepFragment> stepClass);

        void onBack(Class<? extends SetupAccountStepFragment> stepClass);
    }
}
