/*
 * Base fragment for one wizard step. A subclass factory packs the step into the argument bundle
 * with createArguments, and getStepItem reads it back from the arguments.
 */
package com.prilenia.ui8.adddevice.inclusion.step;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilenia.presenter.BaseFragment;
import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.databinding.AddDeviceStepListBinding;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;

public abstract class BaseStepFragment<T extends PresenterLifecycle>
        extends BaseFragment<T> implements StepView {
    public static final String FRAGMENT_TAG = BaseStepFragment.class.getName();
    public static final String ARG_STEP = "arg_step";
    private AddDeviceStepListBinding binding;

    protected static Bundle createArguments(BaseStepItem stepItem) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_STEP, stepItem);
        return bundle;
    }

    protected BaseStepItem getStepItem() {
        // Returns null when there are no arguments or no step key, so callers must handle a
        // missing step.
        return getArguments() != null
                && getArguments().containsKey(ARG_STEP)
                ? getArguments().getParcelable(ARG_STEP) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the shared step-list layout with no parent; subclasses can override this to
        // inflate their own layout.
        binding = AddDeviceStepListBinding.inflate(inflater);
        return binding.getRoot();
    }

}
