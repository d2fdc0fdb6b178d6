/*
 * Screen fragment that switches one container between the pin code list and the pin devices list.
 * Its presenter decides which tab is shown and calls back through the navigator methods. Those
 * methods flip the two flags in the tab state bound to the layout, then replace the container's
 * content with the matching child fragment under a fixed tag. The child fragments are created, or
 * found again by tag after recreation, while the view is being created. Both navigator methods
 * depend on that step having run first.
 */
package com.prilenia.ui8.pincodemanagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilenia.presenter.BaseScreenFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.PinCodeBinding;
import com.prilenia.ui8.pincodemanagement.pincodes.PinCodeListFragment;
import com.prilenia.ui8.pincodemanagement.pindevices.PinDevicesListFragment;
import com.lordemex.android.R;

public class PinCodeManagementFragment extends BaseScreenFragment<PinCodeManagementView> implements PinCodeManagementNavigator {

    /**
     * Holds the two visibility flags bound into the layout and is updated on every tab switch.
     */
    private PinCodeTabState tabState = new PinCodeTabState();

    /**
     * The id is stored as a string under the key that initFragments reads. It is later parsed with
     * Integer.parseInt, so it must be a decimal integer string; for example "42" becomes 42.
     */
    public static PinCodeManagementFragment newInstance(String deviceId){
        PinCodeManagementFragment fragment = new PinCodeManagementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DEVICE_ID_EXTRA", deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private PinCodeListFragment pinCodeListFragment;
    private PinDevicesListFragment pinDevicesFragment;

    // Reuses the fragments restored by the fragment manager, otherwise creates new ones
    private void initFragments(Bundle savedInstanceState){
        // After recreation, children added earlier may still be registered under their tags. Each
        // one found is reused, and only a missing one is built fresh.
        if(savedInstanceState != null && getParentFragmentManager()!=null) {
            if(getParentFragmentManager().findFragmentByTag("PIN_CODE_LIST_TAG") != null){
                pinCodeListFragment = (PinCodeListFragment) getParentFragmentManager().findFragmentByTag("PIN_CODE_LIST_TAG");
            } else {
                pinCodeListFragment = new PinCodeListFragment();
            }

            if(getParentFragmentManager().findFragmentByTag("PIN_DEVICES_LIST_TAG") != null){
                pinDevicesFragment = (PinDevicesListFragment) getParentFragmentManager().findFragmentByTag("PIN_DEVICES_LIST_TAG");
            } else {
                // newInstance stores the id with putString, so it is read back as a string and
                // parsed to the numeric id expected by the devices list.
                pinDevicesFragment = PinDevicesListFragment.newInstance(getArguments() != null && getArguments().containsKey("DEVICE_ID_EXTRA") ? Integer.parseInt(getArguments().getString("DEVICE_ID_EXTRA")) : -1);
            }

        } else {
            // On first creation both children are built new. The devices list gets -1 when no id
            // argument is present.
            pinCodeListFragment = new PinCodeListFragment();
            pinDevicesFragment = PinDevicesListFragment.newInstance(getArguments() != null && getArguments().containsKey("DEVICE_ID_EXTRA") ? Integer.parseInt(getArguments().getString("DEVICE_ID_EXTRA")) : -1);
        }
        setTitle(R.string.action_settings);
    }

    @Override
    public void showDevicesTab(boolean animate) {
        // The flags are set before the transaction, so the bound layout reflects the new tab even
        // though commit is carried out later.
        tabState.devicesListVisible.set(true);
        tabState.pinCodeListVisible.set(false);

        // Animated switches slide the devices list in from the right. The presenter asks for the
        // non-animated path when it reapplies a remembered tab.
        if(animate) {
            getParentFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                    .replace(R.id.placeFragment, pinDevicesFragment, "PIN_DEVICES_LIST_TAG")
                    .commit();
        } else {
            getParentFragmentManager()
                    .beginTransaction()
                    .replace(R.id.placeFragment, pinDevicesFragment, "PIN_DEVICES_LIST_TAG")
                    .commit();
        }
    }

    @Override
    public void showPinCodeTab(boolean animate) {
        tabState.devicesListVisible.set(false);
        tabState.pinCodeListVisible.set(true);

        // Mirrors showDevicesTab, with the slide running in the opposite direction.
        if(animate) {
            getParentFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                    .replace(R.id.placeFragment, pinCodeListFragment, "PIN_CODE_LIST_TAG")
                    .commit();
        } else {
            getParentFragmentManager()
                    .beginTransaction()
                    .replace(R.id.placeFragment, pinCodeListFragment, "PIN_CODE_LIST_TAG")
                    .commit();
        }
    }

    @Override
    protected PinCodeManagementView createViewModel() {
        // The presenter receives this fragment as its navigator, so its tab decisions come back
        // through showDevicesTab and showPinCodeTab.
        return new PinCodeManagementPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tab state is handed to the inflation helper and then set again explicitly as the
        // list view model. The presenter is bound as the item view model.
        final PinCodeBinding binding = (PinCodeBinding) FragmentUtils.inflateBinding(inflater, R.layout.fragment_pin_code_management_ui8, container, 31, tabState);
        binding.setListViewModel(tabState);
        binding.setItemViewModel(getPresenter());
        // The children must exist before either navigator method runs, because both pass them to
        // replace.
        initFragments(savedInstanceState);
        return binding.getRoot();
    }
}
