/*
 * Hosts the scan step and the TxId step in one content frame and relays wizard callbacks from its
 * parent. onCreate shows ScanStepFragment first. Its confirmed result arrives in onScanResult,
 * which swaps in a ButtonStepFragment built from this fragment's step argument and the TxId. Child
 * fragments that look for a WizardCallbackHub get the commands and actions of the hub found above
 * this fragment.
 */
package com.prilenia.ui8.adddevice.template;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui.toolbar.ToolbarFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.ui8.adddevice.inclusion.WizardActionCallbacks;
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.inclusion.WizardCommandCallbacks;
import com.prilenia.ui8.adddevice.inclusion.step.template.scan.ScanStepFragment;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.lordemex.android.R;

public class ButtonStepHostFragment extends ToolbarFragment<PresenterLifecycle> implements ScanStepFragment.ScanResultListener, WizardCallbackHub
{
    //region static
    public static ButtonStepHostFragment newInstance(BaseStepItem stepItem)
    {
        final ButtonStepHostFragment fragment = new ButtonStepHostFragment();
        Bundle args = new Bundle();
        // getStepItem reads this key, and onScanResult needs the step to build the next fragment.
        args.putParcelable("arg_step", stepItem);
        fragment.setArguments(args);
        return fragment;
    }
    //endregion static

    //region data
    private BaseStepItem getStepItem() {
        Bundle args = this.getArguments();
        if(args != null)
            return args.getParcelable("arg_step");
        return null;
    }
    //endregion data

    //region common helpers
    @Override
    public WizardCommandCallbacks getCommands() {
        // Delegates to the next WizardCallbackHub found above this fragment through
        // FragmentUtils.findParent.
        return FragmentUtils.findParent(this, WizardCallbackHub.class).getCommands();
    }

    @Override
    public WizardActionCallbacks getActions() {
        return FragmentUtils.findParent(this, WizardCallbackHub.class).getActions();
    }
    //endregion common helpers

    //region fragment override
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On recreation the child fragment manager restores its fragments, so adding the scanner
        // again would stack a second copy.
        if(bundle == null)
            FragmentUtils.showFragmentWithBackStack(new ScanStepFragment(), null, getChildFragmentManager(), R.id.contentFrame);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        return layoutInflater.inflate(R.layout.single_fragment, container, false);
    }

    @Override
    public void onScanResult(String txId) {
        BaseStepItem item = getStepItem();
        // Without a step argument the scan result is ignored.
        if(item == null) {
            return;
        }
        ButtonStepFragment fragment = ButtonStepFragment.newInstance(item, txId);
        FragmentUtils.showFragmentWithBackStack(fragment, null, getChildFragmentManager(), R.id.contentFrame);
    }
    //endregion fragment override

    //region create
    @Override
    protected PresenterLifecycle createViewModel() {
        // The host has no presenter of its own.
        return null;
    }
    //endregion create
}
