/*
 * Lists what the categories presenter can ask of its screen: show rows, report a category, open a
 * wizard dialog or remote wizard, show kit devices with videos, and open virtual-device or
 * SmartStart screens. CategoriesFragment implements it and forwards most calls to the host.
 */
package com.prilenia.ui8.adddevice.categories;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.adddevice.WizardParameters;
import com.prilenia.ui8.adddevice.categories.viewmodel.BaseCategoryViewModel;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;

import java.util.List;

public interface CategoriesView extends MainView {
  void showCategoryItems(List<BaseCategoryViewModel> presenterItems);

  void onCategorySelected(String category, String categoryId, List<VideoUrlResponse> videos);

  void showWizardDialog(WizardParameters wizardParameters);

  void showKitDevices(List<VideoUrlResponse> videos, List<KitDevice> kitDevices);

  void selectWizard(WizardParameters wizardParameters);

  void openVirtualDevices();

  void openSmartStart();
}
