package com.prilenia.ui8.dagger.modules;

import android.content.Context;

import com.lordemex.data.application.Injection;
import com.lordemex.domain.util.AppRxSchedulers;
import com.prilenia.ui8.accounts.AccountsHolder;
import com.prilenia.ui8.housemode.pincode.HouseModeRepositoryImpl;
import com.prilenia.ui8.housemode.pincode.HubInfoRepository;
import com.prilenia.ui8.housemode.pincode.RoomRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * App-wide state holders: each call makes a new object on the given schedulers or context.
 */
public final class AppStateModule {

  public final HouseModeRepositoryImpl provideHouseModeRepositoryImpl(AppRxSchedulers schedulers) {
    Intrinsics.checkNotNullParameter(schedulers, "schedulers");
    return new HouseModeRepositoryImpl(schedulers);
  }

  public final HubInfoRepository provideHubInfoRepository(AppRxSchedulers schedulers) {
    Intrinsics.checkNotNullParameter(schedulers, "schedulers");
    return new HubInfoRepository(schedulers);
  }

  /** The rooms of the current controller's user data (MMS). */
  public final RoomRepository provideRoomRepositoryPinCode() {
    return new RoomRepository();
  }

  /** The accounts holder over the process-wide accounts store. */
  public final AccountsHolder provideAccountsHolder(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return new AccountsHolder(context, Injection.provideAccounts());
  }
}
