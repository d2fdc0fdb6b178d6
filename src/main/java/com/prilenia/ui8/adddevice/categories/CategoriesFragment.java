/*
 * Shows the add-device category list and passes the user's choices up to the host. createViewModel
 * builds a CategoriesPresenterImpl from resource flags and an optional preset category. The
 * presenter pushes rows through showCategoryItems into one adapter object bound to the layout.
 * Selections go to an AddDeviceView or WizardParamsReceiver found among parents or the context,
 * and kit device lists go into a child fragment inside the search layout. binding exists only
 * between onCreateView and onDestroyView.
 */
package com.prilenia.ui8.adddevice.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prilenia.ui.toolbar.ToolbarFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.FragmentCategoriesBinding;
import com.prilenia.ui8.adddevice.AddDeviceView;
import com.prilenia.ui8.adddevice.WizardParameters;
import com.prilenia.ui8.adddevice.categories.viewmodel.AddDeviceCategoriesViewModel;
import com.prilenia.ui8.adddevice.categories.viewmodel.BaseCategoryViewModel;
import com.prilenia.ui8.adddevice.wizard.WizardParamsReceiver;
import com.prilenia.ui8.adddevice.ui.AddDeviceFragment;
import com.prilenia.uipro.smartstart.SmartStartActivity;
import com.prilenia.uipro.virtualdevices.addvirtualdevices.AddVirtualDeviceActivity;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;

import java.util.List;

public class CategoriesFragment extends ToolbarFragment<CategoriesPresenter>
    implements CategoriesView {
  public static final String TAG = CategoriesFragment.class.getName();

  /**
   * One adapter object lasts for the whole fragment, so its items outlive the view; onCreateView
   * passes it to the binding.
   */
  private final AddDeviceCategoriesViewModel adapter = new AddDeviceCategoriesViewModel();
  /**
   * Last list received, kept to skip repeated calls with the same object.
   */
  private List<BaseCategoryViewModel> categoryItems;

  private FragmentCategoriesBinding binding;

  public static Fragment newInstance() {
    return new CategoriesFragment();
  }

  public static Fragment newInstanceWithCategory(String title, String categoryId) {
    Fragment fragment = new CategoriesFragment();
    Bundle bundle = new Bundle();
    bundle.putString("CATEGORY_ITEM", title);
    bundle.putString("CATEGORY_ID", categoryId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void openSmartStart() {
    startActivity(SmartStartActivity.newIntent(this.getContext()));
  }

  @Override
  public void showCategoryItems(List<BaseCategoryViewModel> presenterItems) {
    // Identity check only: the same list object is ignored, while an equal but new list is copied
    // again.
    if (presenterItems == categoryItems) {
      return;
    }
    categoryItems = presenterItems;
    adapter.items.clear();
    adapter.items.addAll(presenterItems);
    // Notifies only when the list view already has an adapter; binding must exist, so this needs a
    // live view.
    if (binding.list.getAdapter() != null) {
      binding.list.getAdapter().notifyDataSetChanged();
    }
  }

  @Override
  public void onCategorySelected(String title, String categoryId, List<VideoUrlResponse> videos) {
    // Searches parent fragments or the context; with no match, the selection is dropped.
    AddDeviceView activity = FragmentUtils.findParentOrContext(this, AddDeviceView.class, false);
    if (activity != null) {
      activity.onCategorySelected(title, categoryId, videos);
    }
  }

  @Override
  public void showWizardDialog(WizardParameters wizardParameters) {
    WizardParamsReceiver paramsReceiver =
        FragmentUtils.findParentOrContext(this, WizardParamsReceiver.class, false);
    if (paramsReceiver != null) {
      paramsReceiver.setParameters(wizardParameters);
    }
  }

  @Override
  protected CategoriesPresenter createViewModel() {
    // False while there is no host activity.
    boolean hasPermissionFilter =
        (getHostActivity() != null)
            && (getHostActivity().getResources().getBoolean(R.bool.hasAddDeviceWizard_PermissionFilter));
    String title = null;
    String id = null;
    // Arguments exist only for newInstanceWithCategory; otherwise title and id stay null and the
    // presenter gets nulls.
    if (getArguments() != null && getArguments().containsKey("CATEGORY_ITEM")) {
      title = getArguments().getString("CATEGORY_ITEM");
      id = getArguments().getString("CATEGORY_ID");
    }
    return new CategoriesPresenterImpl(
        this,
        hasPermissionFilter,
        getString(R.string.firmware_language),
        getResources().getBoolean(R.bool.hasGuideAndVideoButtons),
        title,
        id,
        getString(R.string.kitDeviceOemName),
        getResources().getString(R.string.environment),
        getResources().getInteger(R.integer.wizardVersion),
        getResources().getBoolean(R.bool.hasSmartStart),
        getResources().getBoolean(R.bool.hasVirtualDevices));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.devices_wizard_title);
    setHasOptionsMenu(true);
    adapter.empty.set(false);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_search_bar, menu);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Binds the shared adapter object as the layout variable.
    binding =
        (FragmentCategoriesBinding)
            FragmentUtils.inflateBinding(
                inflater, R.layout.fragment_categories, container, 31, adapter);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    binding.unbind();
    // binding is null from here on, so showCategoryItems and showKitDevices need the view to
    // exist.
    binding = null;
    super.onDestroyView();
  }

  @Override
  public void showKitDevices(List<VideoUrlResponse> videos, List<KitDevice> kitDevices) {
    Fragment fragment = AddDeviceFragment.newInstance(videos, kitDevices);
    // The child transaction commits asynchronously; the container is then set INVISIBLE, which
    // keeps its space in the layout.
    getChildFragmentManager().beginTransaction().replace(binding.searchLayout.getId(), fragment).commit();
    binding.searchLayout.setVisibility(View.INVISIBLE);
  }

  @Override
  public void selectWizard(WizardParameters wizardParameters) {
    AddDeviceView activity = FragmentUtils.findParentOrContext(this, AddDeviceView.class, false);
    if (activity != null) {
      // Takes the remote wizard path on the host, which also stores the remote kit id.
      activity.showRemoteWizard(wizardParameters);
    }
  }

  @Override
  public void openVirtualDevices() {
    startActivity(AddVirtualDeviceActivity.newInstance(this.getContext(), true));
  }
}
