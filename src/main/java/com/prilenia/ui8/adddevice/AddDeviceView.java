/*
 * Declares the actions fragments ask of the add-device host: showing wizards, categories, the
 * network device list or any fragment, popping the back stack and closing. It also receives the
 * chosen IP through SelectIpListener.
 */
package com.prilenia.ui8.adddevice;

import androidx.fragment.app.Fragment;

import com.prilenia.ui8.adddevice.inclusion.steps.device.ip.ReportedIpDialog;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;

import java.util.List;

public interface AddDeviceView extends ReportedIpDialog.SelectIpListener {
  void showNetworkDevicesList();

  void showWizard(WizardParameters wizardParameters, int selectedIndex);

  void showFragment(Fragment frag, String tag);

  void onCategorySelected(String title, String categoryId, List<VideoUrlResponse> videos);

  void showRemoteWizard(WizardParameters wizardParameters);

  void showCategories();

  void popBackStack();

  void close();

}
