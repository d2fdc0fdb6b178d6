/*
 * Shows three controller security toggles (secure mode, unsafe Lua and UPnP) that are loaded from
 * the controller when the view is created and written back when the user taps them. Each load
 * feeds one checkbox. Each click shows the shared progress overlay, sends the box's new state, and
 * hides the overlay when the write emits, including the null that its error handler returns on
 * failure. Only the Lua and UPnP load subscriptions are kept in fields and cancelled in
 * onDestroyView; the secure-mode load and the writes are not kept.
 */
package com.prilenia.security;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prilenia.devicegroups.KeyboardUtils;
import com.lordemex.android.R;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.account.tasks.ControllerTimezoneUseCase;
import com.lordemex.domain.controller.SecureModeSetter;
import com.lordemex.domain.controller.ControllerVariableSetter;
import com.lordemex.domain.status.v1.UnsafeLuaQuery;
import com.lordemex.domain.status.v1.UPnPEnabledQuery;

import rx.Subscription;
import timber.log.Timber;

public class SecurityFragment extends Fragment {

  private View progressLayout;
  private CheckBox secureControllerCheckBox;
  private CheckBox luaCheckBox;
  private CheckBox upnpCheckBox;
  private Subscription luaEnabledSubscription;
  private Subscription upnpEnabledSubscription;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_security, container, false);
    initViews(view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cancels pending loads so that their callbacks stop reaching checkboxes of a view that is
    // gone.
    RxJavaUtils.unSubscribe(luaEnabledSubscription);
    RxJavaUtils.unSubscribe(upnpEnabledSubscription);
  }

  private void initViews(View view) {
    ((TextView) view.findViewById(R.id.titleTextView))
        .setText(getString(R.string.ui7_secure_settings));

    progressLayout = view.findViewById(R.id.progressLayout);
    secureControllerCheckBox = view.findViewById(R.id.secureControllerCheckBox);
    luaCheckBox = view.findViewById(R.id.luaCheckBox);
    upnpCheckBox = view.findViewById(R.id.upnpCheckBox);

    setupSecureControllerCheckBox();
    setupLuaCheckBox();
    setupUpnpCheckBox();

    // getContext is checked first because the fragment may be detached; the drawer is locked only
    // on layouts configured with bottom navigation.
    if (getContext() != null && getContext().getResources().getBoolean(R.bool.hasBottomNavigation))
      KeyboardUtils.lockDrawer(view);
  }

  private void setupSecureControllerCheckBox() {
    secureControllerCheckBox.setOnClickListener(this::onSecureControllerClicked);

    loadSecureControllerState();
  }

  public void loadSecureControllerState() {
    new ControllerTimezoneUseCase()
        .execute()
        .compose(RxUtils.applySchedulers())
        .map(model -> model.secureUnit)
        .subscribe(
            this::setSecureControllerState,
            throwable -> Timber.e("ControllerTimezoneUseCase error %s", throwable.getMessage()));
  }

  private void setSecureControllerState(String secureUnit) {
    // A value that does not parse falls back to the default 0, so only a parsed 1 checks the box:
    // "1" checks it, while "0" or "2" clears it.
    int secureState = ParseUtils.safeParseInt(secureUnit, 0);
    secureControllerCheckBox.setChecked(secureState == 1);
  }

  private void onSecureControllerClicked(View view) {
    progressLayout.setVisibility(View.VISIBLE);
    // The checkbox has already toggled when the click listener runs, so isChecked is the state the
    // user asked for. The error handler turns a failure into a null emission, so
    // onSecureControllerSet still hides the overlay.
    new SecureModeSetter(secureControllerCheckBox.isChecked())
        .execute()
        .onErrorReturn((rx.functions.Func1<Throwable, Void>) (rx.functions.Func1) SecureControllerErrorHandler.INSTANCE)
        .subscribe(this::onSecureControllerSet);
  }

  private void onSecureControllerSet(Void aVoid) {
    progressLayout.setVisibility(View.GONE);
  }

  private void setupLuaCheckBox() {
    luaCheckBox.setVisibility(View.VISIBLE);
    luaCheckBox.setOnClickListener(this::onLuaClicked);
    // Starts the query only when no subscription is held yet; a failed query counts as 0, which
    // leaves the box unchecked.
    if (luaEnabledSubscription == null) {
      luaEnabledSubscription =
          new UnsafeLuaQuery()
              .execute()
              .onErrorReturn(
                  throwable -> {
                    Timber.e("GetLuaEnabledUseCase error %s", throwable.getMessage());
                    return 0;
                  })
              .subscribe(this::setLuaState);
    }
  }

  private void setLuaState(Integer luaState) {
    // A null value or any value other than 1 clears the box; the null check avoids unboxing a null
    // Integer.
    luaCheckBox.setChecked(luaState != null && (luaState == 1));
  }

  private void onLuaClicked(View view) {
    progressLayout.setVisibility(View.VISIBLE);
    // Writes the controller variable as the string "1" or "0", taken from the already toggled box.
    new ControllerVariableSetter("UnsafeLua", luaCheckBox.isChecked() ? "1" : "0")
        .execute()
        .onErrorReturn((rx.functions.Func1<Throwable, Void>) (rx.functions.Func1) UnsafeLuaErrorHandler.INSTANCE)
        .subscribe(this::onUnsafeLuaSet);
  }

  private void onUnsafeLuaSet(Void aVoid) {
    progressLayout.setVisibility(View.GONE);
  }

  private void setupUpnpCheckBox() {
    upnpCheckBox.setVisibility(View.VISIBLE);
    upnpCheckBox.setOnClickListener(this::onUpnpClicked);
    // Same load pattern as Lua: the query starts once, and an error becomes 0, which shows as
    // unchecked.
    if (upnpEnabledSubscription == null) {
      upnpEnabledSubscription =
          new UPnPEnabledQuery()
              .execute()
              .onErrorReturn(
                  throwable -> {
                    Timber.e("GetUPnPEnabledUseCase error %s", throwable.getMessage());
                    return 0;
                  })
              .subscribe(this::setUpnpState);
    }
  }

  private void setUpnpState(Integer upnpState) {
    upnpCheckBox.setChecked(upnpState != null && (upnpState == 1));
  }

  private void onUpnpClicked(View view) {
    progressLayout.setVisibility(View.VISIBLE);
    // Same write pattern as Lua, applied to the UPnP variable; its own error handler keeps the
    // overlay-hiding callback running.
    new ControllerVariableSetter("EnableUPnP", upnpCheckBox.isChecked() ? "1" : "0")
        .execute()
        .onErrorReturn((rx.functions.Func1<Throwable, Void>) (rx.functions.Func1) UpnpErrorHandler.INSTANCE)
        .subscribe(this::onUpnpSet);
  }

  private void onUpnpSet(Void aVoid) {
    progressLayout.setVisibility(View.GONE);
  }
}
