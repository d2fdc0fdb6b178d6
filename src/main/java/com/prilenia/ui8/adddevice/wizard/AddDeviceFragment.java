/*
 * Fragment listing the kit devices of one wizard category and passing navigation on to its host.
 * newInstance stores the category id, code and video tutorials as arguments, which createViewModel
 * passes to an AddDevicePresenter. The presenter pushes diffed DeviceItem lists into showDevices,
 * which turns them into row models bound through DeviceListBindings. Each row model is given the
 * presenter, a ValueHandler of row items. openWizard and openAdvancedWizard hand WizardParameters
 * to the nearest parent or context implementing the matching interface. binding and adapter exist
 * only between onCreateView and onDestroyView.
 */
package com.prilenia.ui8.adddevice.wizard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.prilenia.ui.toolbar.ToolbarFragment;
import com.prilenia.core.viewmodel.DiffCallbackBase;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.core.viewmodel.ResourceUtils;
import com.prilenia.databinding.BaseAddDeviceListBinding;
import com.prilenia.ui8.adddevice.AddDeviceView;
import com.prilenia.ui8.adddevice.WizardParameters;
import com.prilenia.ui8.adddevice.categories.items.DeviceCategoryItem;
import com.prilenia.ui8.adddevice.model.DeviceListBindings;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class AddDeviceFragment extends ToolbarFragment<DeviceWizardView> implements WizardNavigator {

  public static final String TAG = AddDeviceFragment.class.getName();

  /**
   * Argument keys written by newInstance and read back by getStringArgument and getVideoTutorials.
   */
  private static final String CATEGORY_CODE = "category_code";
  private static final String CATEGORY_ID = "category_id";
  private static final String ALL_VIDEO_TUTORIALS = "all_video_tutorials";

  private DeviceListBindings adapter;
  private BaseAddDeviceListBinding binding;


  /**
   * Builds the row model from the kit device id, resolved model name, display name and protocol,
   * with the presenter as the row's handler.
   */
  private com.prilenia.ui8.adddevice.model.DeviceItem createRowItem(DeviceItem item) {
    KitDevice kitDevice = item.kitDevice;
    return new com.prilenia.ui8.adddevice.model.DeviceItem(kitDevice.pkKitDevice, getModelName(kitDevice), getDeviceName(kitDevice), kitDevice.protocol, getViewModel());
  }

  /**
   * Static constructor
   *
   * @param categoryId - ID of category to show
   * @return AddDeviceFragment
   */
  public static Fragment newInstance(String categoryId, String categoryCode, List<VideoUrlResponse> videoTutorials) {
    Fragment fragment = new AddDeviceFragment();
    Bundle args = new Bundle();
    args.putString(CATEGORY_ID, categoryId);
    args.putString(CATEGORY_CODE, categoryCode);
    // Wrapped in an ArrayList because putParcelableArrayList takes an ArrayList.
    args.putParcelableArrayList(ALL_VIDEO_TUTORIALS, new ArrayList<>(videoTutorials));
    fragment.setArguments(args);
    return fragment;
  }

  public static String getDeviceName(KitDevice kitDevice) {
    // Resolves the display name from the name's lang tag and text.
    String deviceName = ResourceUtils.resolveString(Injection.provideContext(), kitDevice.name.langTag, kitDevice.name.text);
    String mft = kitDevice.manufacturer;
    // The manufacturer is prefixed only when it is non-empty and the name doesn't already start
    // with it, ignoring case, e.g. "Acme" with "Plug" gives "Acme Plug", but with "ACME Plug" it
    // stays "ACME Plug".
    return (TextUtils.isEmpty(mft) || deviceName.toLowerCase().startsWith(mft.toLowerCase())) ?
        deviceName :
        mft + " " + deviceName;
  }

  private String getModelName(KitDevice kitDevice) {
    String model = kitDevice.model;
    // Only models containing "_" are treated as string keys, with the raw model as the fallback; a
    // detached fragment (null context) keeps the raw model.
    if (model != null && model.contains("_") && getContext() != null) {
      model = ResourceUtils.resolveString(getContext(), model, model);
    }
    return model;
  }

  private String getStringArgument(String argument) {
    Bundle args = getArguments();
    // A missing bundle or key yields "" rather than null, for both the presenter's category id and
    // the title lookup.
    if (args != null && args.containsKey(argument)) {
      return args.getString(argument);
    }
    return "";
  }

  private List<VideoUrlResponse> getVideoTutorials() {
    Bundle args = getArguments();
    if (args != null && args.containsKey(ALL_VIDEO_TUTORIALS)) {
      // Falls back to an empty immutable list when the argument is absent.
      return args.getParcelableArrayList(ALL_VIDEO_TUTORIALS);
    }
    return Collections.emptyList();
  }


  @Override
  public void showDevices(DiffCallbackBase.DiffResultHolder<DeviceItem> deviceItemDiffResultHolder) {
    // Rows are updated only when the holder has both a diff result and items; the binding step
    // below runs either way.
    if (deviceItemDiffResultHolder.result != null && deviceItemDiffResultHolder.items != null) {
      // Maps the presenter items to row models synchronously through a blocking Rx chain; the raw
      // List cast bridges the Observable's element type.
      List<com.prilenia.ui8.adddevice.model.DeviceItem> rows = (List) Observable.from(deviceItemDiffResultHolder.items)
          .map(this::createRowItem)
          .filter(c -> c != null)
          .toList()
          .toBlocking()
          .first();
      adapter.adapter.update(rows, deviceItemDiffResultHolder.result);
    }
    // The adapter is attached to onItemBind only while it reports zero items, so later calls just
    // update the adapter through the diff.
    if (adapter.onItemBind.getItemCount() == 0) {
      adapter.onItemBind.setItems(adapter.adapter);
    }
  }

  @Override
  protected DeviceWizardView createViewModel() {
    // The category id comes from the arguments; firmware language, OEM name, environment and
    // wizard version come from app resources.
    return new AddDevicePresenter(this, getStringArgument(CATEGORY_ID), getVideoTutorials(),
        getString(R.string.firmware_language),
        getString(R.string.kitDeviceOemName),
        getResources().getString(R.string.environment),
        getResources().getInteger(R.integer.wizardVersion));
  }

  @Override
  public void openWizard(WizardParameters params) {
    // When no parent or context implements WizardParamsReceiver, the parameters are dropped
    // without notice.
    WizardParamsReceiver paramsReceiver = FragmentUtils.findParentOrContext(this, WizardParamsReceiver.class, false);
    if (paramsReceiver != null) {
      paramsReceiver.setParameters(params);
    }
  }

  @Override
  public void openAdvancedWizard(WizardParameters params) {
    // Same lookup as openWizard, but for AddDeviceView, which receives the parameters through
    // showRemoteWizard.
    AddDeviceView paramsReceiver = FragmentUtils.findParentOrContext(this, AddDeviceView.class, false);
    if (paramsReceiver != null) {
      paramsReceiver.showRemoteWizard(params);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The title is chosen from the category code; a missing code is passed as "".
    setTitle(DeviceCategoryItem.getTitleRes(getStringArgument(CATEGORY_CODE)));
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_search_bar, menu);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A new bindings holder is created on every view creation, since onDestroyView clears it.
    adapter = new DeviceListBindings();
    binding = BaseAddDeviceListBinding.inflate(inflater);
    binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    binding.setViewModel(adapter);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    // Both fields stay null until the next onCreateView.
    binding.unbind();
    binding = null;
    adapter = null;
    super.onDestroyView();
  }

  @Override
  public void showVideoTutorials(List<VideoUrlResponse> videoTutorials, List<KitDevice> kitDevices) {
    // A different AddDeviceFragment class, built from the tutorials and the kit devices, replaces
    // whatever the container held on each call; the container is then made INVISIBLE, keeping its
    // layout space.
    Fragment f = com.prilenia.ui8.adddevice.ui.AddDeviceFragment.newInstance(videoTutorials, kitDevices);
    getChildFragmentManager().beginTransaction().replace(binding.container.getId(), f).commit();
    binding.container.setVisibility(View.INVISIBLE);
  }
}
