/*
 * Produces an AccountAddress by pairing the account's mailing data with the home geotag found
 * among the user's geofences. Each source use case is wrapped with ErrorUtils.swallowErrors, the
 * two streams are zipped into buildAddress, and RxUtils schedulers are applied to the result.
 */
package com.lordemex.domain.useCases.location;

import com.lordemex.data.service.mios.models.account.Mailing;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.account.tasks.AccountDataUseCase;
import com.lordemex.domain.geofence.FetchUserGeofencesUseCase;
import com.lordemex.domain.util.ErrorUtils;
import com.lordemex.domain.util.ValueConverters;

import rx.Observable;

public class AccountAddressUseCase implements UseCase<AccountAddress> {
  /**
   * Either argument may be null: a null mailing leaves the postal fields unset and a null tag
   * leaves latitude and longitude unset, so two nulls give an address from an empty builder.
   */
  private static AccountAddress buildAddress(Mailing mailing, GeoTag homeGeoTag) {
    AccountAddress.Builder builder = new AccountAddress.Builder();
    if (mailing != null) {
      builder.setCity(mailing.city)
             .setCountry(mailing.country)
             .setAddress1(mailing.address1)
             .setPostalCode(mailing.postalCode)
             .setState(mailing.state);
    }
    if (homeGeoTag != null) {
      builder.setLatitude(homeGeoTag.latitude).setLongitude(homeGeoTag.longitude);
    }
    return builder.build();
  }

  /**
   * Walks the tags of every geofence in order and returns the first one ValueConverters.isOne
   * marks as home, or null when there is none or the list is null; toBlocking runs this on the
   * mapping thread.
   */
  private static GeoTag findHomeTag(Iterable<UserGeofence> fence) {
    if (fence == null) {
      return null;
    }
    return Observable.from(fence)
        .flatMap(geoFence -> Observable.from(geoFence.geoTags))
        .filter(geoTag -> ValueConverters.isOne(geoTag.isHome))
        .toBlocking()
        .firstOrDefault(null);
  }

  @Override
  public Observable<AccountAddress> execute() {
    Observable<Mailing> mailingObs = ErrorUtils.swallowErrors(new AccountDataUseCase())
                                        .map(data -> data == null ? null : data.mailing);
    Observable<GeoTag> homeTag = ErrorUtils.swallowErrors(new FetchUserGeofencesUseCase())
                                    .map(AccountAddressUseCase::findHomeTag);
    // zip pairs the n-th mailing with the n-th home tag, so it emits only as many addresses as the
    // shorter source emits items.
    return Observable
        .zip(mailingObs, homeTag, AccountAddressUseCase::buildAddress)
        .compose(RxUtils.<AccountAddress>applySchedulers());
  }
}
