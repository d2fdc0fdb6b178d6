/*
 * Drives the EULA acceptance screen. The country id is resolved once at construction from the
 * country-code data and carrier info. Each resume either redisplays the EULA already held or
 * starts GetEulaContentUseCase for the device language; the result is handled by onEulaLoaded and
 * onEulaLoadFailed. SavedState keeps the content and checkbox state across recreation, so restored
 * content is shown without a new fetch. onContinue hides contact-us and asks the view to open the
 * EULA only when the box is checked and content is present.
 */
package com.prilenia.ui8.privacy.eula;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.shell.telephony.CarrierInfo;
import com.prilenia.ui8.common.ClientInfo;
import com.prilenia.ui8.utils.MarkupUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.privacy.EulaContent;
import com.lordemex.domain.privacy.GetEulaContentUseCase;

public class AcceptEulaPresenter extends BasePresenter<AcceptEulaView> implements AcceptEulaContract, StateHolder<AcceptEulaPresenter.SavedState> {

	/**
	 * Null until passed in or loaded; onViewResumed fetches when it is null and otherwise only
	 * redisplays it.
	 */
	private EulaContent eulaContent;
	/**
	 * Mirrors the checkbox: taken from the loaded EULA's own accepted flag, then updated by
	 * onAcceptedChanged.
	 */
	private boolean accepted;
	/**
	 * Not part of SavedState, so it is recomputed from the resource and carrier each time the
	 * presenter is built.
	 */
	private final int countryCode;

	AcceptEulaPresenter(AcceptEulaView view, EulaContent eulaContent, byte[] countryCodeResource, CarrierInfo carrierInfo) {
		super(view);
		this.eulaContent = eulaContent;
		this.countryCode = ClientInfo.getCountryId(ClientInfo.parseCountryPhoneData(countryCodeResource), carrierInfo);
	}

	private void onEulaLoaded(EulaContent eulaContent) {
		this.eulaContent = eulaContent;

		// A null response keeps eulaContent null, so the next onViewResumed requests it again and
		// onContinue stays a no-op.
		if (eulaContent != null) {
			this.accepted = eulaContent.accepted;

			// Results arriving while stopped are only stored; onViewResumed shows them on the next
			// start.
			if (isStarted()) {
				showEula(eulaContent, accepted);
			}
		} else {
			timber.log.Timber.e("GetEulaContentUseCase error: null eulaContent response");
		}
	}

	private void onEulaLoadFailed(Throwable throwable) {
		timber.log.Timber.e("GetEulaContentUseCase error: %s", throwable.getMessage());
		// eulaContent is not changed here, so the next resume retries the fetch.
		showMessage(R.string.error);
	}

	private void showEula(EulaContent eulaContent, boolean accepted) {
		// The EULA body is markup and is converted to spanned text before it is shown.
		presenterView.setEulaText(MarkupUtils.toSpannedText(eulaContent.eulaContent));
		presenterView.setAccepted(accepted);
	}

	@Override
	public SavedState saveState() {
		// countryCode is left out because the constructor derives it again.
		return new SavedState(this.eulaContent, this.accepted);
	}

	@Override
	public void restoreState(SavedState state) {
		if (state != null) {
			this.eulaContent = state.eulaContent;
			this.accepted = state.accepted;

			// Skipped when not started or nothing loaded yet; onViewResumed then shows or loads it.
			if (eulaContent != null && isStarted()) {
				showEula(eulaContent, accepted);
			}
		}
	}

	@Override
	public void onAcceptedChanged(boolean accepted) {
		this.accepted = accepted;
	}

	@Override
	public void onContinue() {
		// For example, if the box is checked while the fetch is still pending, eulaContent is null
		// and the tap does nothing.
		if (accepted && eulaContent != null) {
			presenterView.setContactUsVisible(false);
			presenterView.openEula(eulaContent.pkEula, this.countryCode);
		}
	}

	@Override
	public void onViewResumed() {
		super.onViewResumed();

		if (eulaContent == null) {
			int languageId = ClientInfo.getLanguageId();
			// Each resume that still has no content starts a new fetch for the current language.
			addSubscription(this.executeUseCaseWithLoading(new GetEulaContentUseCase(languageId), true)
					.subscribe(this::onEulaLoaded,
							this::onEulaLoadFailed));
		} else {
			// Redisplays on every resume, so the view matches the stored content and checkbox
			// state after it comes back.
			showEula(eulaContent, accepted);
		}
	}

	/**
	 * Parcelable snapshot of the content and checkbox state. The Parcel constructor must read the
	 * fields in the same order writeToParcel writes them: the EULA first, then the flag byte.
	 */
	static class SavedState implements Parcelable {
		private final EulaContent eulaContent;
		private final boolean accepted;

		SavedState(EulaContent eulaContent, boolean accepted){
			this.eulaContent = eulaContent;
			this.accepted = accepted;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(this.eulaContent, flags);
			// Written as 1 for true and 0 for false; reading treats any non-zero byte as true.
			dest.writeByte(this.accepted ? (byte) 1 : (byte) 0);
		}

		protected SavedState(Parcel in) {
			// The EulaContent class loader is needed so the nested parcelable can be rebuilt.
			this.eulaContent = in.readParcelable(EulaContent.class.getClassLoader());
			this.accepted = in.readByte() != 0;
		}

		/**
		 * Required by Parcelable so the platform can rebuild SavedState and arrays of it from a
		 * parcel.
		 */
		public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
			public SavedState createFromParcel(Parcel source) {
				return new SavedState(source);
			}

			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}
}
