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

import l.e_2;

public class AccountAddressUseCase implements UseCase<AccountAddress> {
  /**
   * Either source may be null; the matching fields are then left unset on the builder, so an
   * address can lack mailing fields, coordinates, or both.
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
   * Flattens the geo tags of every geofence and keeps the first one flagged as home; with no such
   * tag the result is null.
   */
  private static GeoTag findHomeTag(Iterable<UserGeofence> fence) {
    if (fence == null) {
      return null;
    }
    return e_2.N(fence)
        .H(geoFence -> e_2.N(geoFence.geoTags))
        .C(geoTag -> ValueConverters.isOne(geoTag.isHome))
        .M0()
        .c(null);
  }

  @Override
  public e_2<AccountAddress> execute() {
    // Errors from each source are swallowed so one failing fetch does not stop the address being
    // built from the other.
    e_2<Mailing> mailingObs = ErrorUtils.swallowErrors(new AccountDataUseCase())
                                        .W(data -> data == null ? null : data.mailing);
    e_2<GeoTag> homeTag = ErrorUtils.swallowErrors(new FetchUserGeofencesUseCase())
                                    .W(AccountAddressUseCase::findHomeTag);
    // Pairs the mailing and home tag streams and builds one address per pair.
    return e_2
        .Y0(mailingObs, homeTag, AccountAddressUseCase::buildAddress)
        .e(RxUtils.<AccountAddress>applySchedulers());
  }
}
