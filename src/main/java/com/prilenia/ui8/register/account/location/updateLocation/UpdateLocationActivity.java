/*
 * Hosts the location setup step on its own screen for changing a location. On first creation it
 * reads an optional starting address from the intent and places a setup fragment in the content
 * frame. The fragment's back and next both ask the presenter to finish, and the presenter closes
 * the screen with an OK result once pending saves end. The presenter also serves as both save
 * flows the fragment asks for. Activity and permission results are rebroadcast as intents built by
 * the permission helper.
 */
package com.prilenia.ui8.register.account.location.updateLocation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilenia.presenter.BaseActivity;
import com.prilenia.ui8.register.account.AccountDataWrapperSaver;
import com.prilenia.ui8.register.account.LocationSaveActions;
import com.prilenia.ui8.register.account.SetupAccountStepFragment;
import com.prilenia.ui8.register.account.location.setup.SetupLocationFragment;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.lordemex.android.R;

public class UpdateLocationActivity extends BaseActivity<UpdateLocationPresenter> implements UpdateLocationView, SetupLocationFragment.SetupLocationHost {
  public static Intent createIntent(Context context, AppAddress address) {
    Intent intent = new Intent(context, UpdateLocationActivity.class);
    // The extra is added only when an address exists, so onCreate reads null without one.
    if (address != null) {
      intent.putExtra("initial_address", address);
    }

    return intent;
  }

  @Override
  public void onFinished() {
    // Goes through back handling instead of close, so this path does not set an OK result here.
    onBackPressed();
  }

  @Override
  public void onBack(Class<? extends SetupAccountStepFragment> setupFragmentClass) {
    // Back and next end this single step screen the same way.
    getPresenter().onFinishRequested();
  }

  @Override
  public void onNext(Class<? extends SetupAccountStepFragment> setupFragmentClass) {
    getPresenter().onFinishRequested();
  }

  @Override
  public void close() {
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override
  public AccountDataWrapperSaver getRegistrationFlow() {
    return getPresenter();
  }

  @Override
  protected UpdateLocationPresenter createPresenter() {
    return new UpdateLocationPresenterImpl(this);
  }

  @Override
  public LocationSaveActions getMailingFlow() {
    return getPresenter();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Rebroadcast so receivers can learn the outcome of the request.
    Intent intent = LocationPermissionHelper.buildResultIntent(requestCode, resultCode);
    sendBroadcast(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.single_frame_activity_ui8);

    // Skipped on recreation, since the fragment manager restores the fragment already placed.
    if (savedInstanceState == null) {
      AppAddress address = getIntent().getParcelableExtra("initial_address");
      SetupLocationFragment fragment = SetupLocationFragment.newInstance(address, false);
      // Place the fragment in the content frame
      replaceFragmentIn(fragment, null, R.id.contentFrame);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Permission results are rebroadcast the same way as activity results.
    Intent intent = LocationPermissionHelper.buildPermissionResultIntent(requestCode, permissions, grantResults);
    sendBroadcast(intent);
  }
}
