/*
 * Hosts the emergency contact list fragment, building it from intent extras for the location, the
 * finish-button flag and the service id. It shows progress with a loading message. Its extra keys
 * match those used by ConfigurePrimaryContactActivity, so the location and service id pass
 * straight through from that screen.
 */
package com.prilenia.ui8.services.configure.contacts.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.prilenia.ui8.services.configure.location.ServiceLocationData;
import com.lordemex.android.R;

public class EmergencyContactsListActivity extends BaseActivity {

  private static final String SHOW_FINISH_BUTTON_INTENT_EXTRA = "SHOW_FINISH_BUTTON_INTENT_EXTRA";
  private static final String RESULT_EXTRA_SERVICE_ID =  "RESULT_EXTRA_SERVICE_ID";


  public static Intent createIntent(Context context, ServiceLocationData monitoredLocation,
                                    boolean hasPlan, long serviceId){
    Intent intent = new Intent(context, EmergencyContactsListActivity.class);
    intent.putExtra("MonitoredLocation", monitoredLocation);
    intent.putExtra(SHOW_FINISH_BUTTON_INTENT_EXTRA, hasPlan);
    intent.putExtra(RESULT_EXTRA_SERVICE_ID, serviceId);
    return intent;
  }

  /**
   * Yields -1 when the intent has no extras or has no id under this key.
   */
  private long getServiceId() {
    return getIntent().getExtras()!=null ?
        getIntent().getLongExtra(RESULT_EXTRA_SERVICE_ID,-1) : -1;
  }

  @Override
  public void showProgressBar(boolean visible) {
    showProgressBar(visible, R.string.loading_protect);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.single_frame_activity_ui8);
    final Intent intent = getIntent();
    // The finish button defaults to hidden when its extra is absent.
    replaceFragment(
        EmergencyContactListFragment.newInstance(intent.getBooleanExtra(
            SHOW_FINISH_BUTTON_INTENT_EXTRA, false), intent
            .getParcelableExtra("MonitoredLocation"), getServiceId()),
        "CONTACT_LIST_FRAGMENT_TAG");
  }

  /**
   * The activity supplies no presenter of its own.
   */
  @Override
  protected PresenterLifecycle createPresenter() {
    return null;
  }
}
