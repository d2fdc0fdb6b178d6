/*
 * Reads the current Wi-Fi SSID and emits its last eight characters when they parse as an integer;
 * otherwise it emits an empty string after retrying.
 */
package com.lordemex.domain.setup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;

import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class WifiSsidSource implements UseCase<String>
{
	private boolean isNumeric(final String str)
	{
		if(str == null)
		{
			return false;
		}
		try
		{
			// parseInt also accepts a leading sign, so "-1234567" counts as numeric; eight digits
			// always fit in an int.
			Integer.parseInt(str);
			return true;
		}
		catch(NumberFormatException e)
		{
			return false;
		}
	}

	// the last eight characters of the SSID must be digits
	private String readSsidSuffix(WifiManager wifiManager)
	{
		final String ssid = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
		// For "CAM12345678" the suffix is "12345678". An SSID shorter than eight characters makes
		// substring throw, and that error is retried just like a non-numeric suffix.
		final String suffix = ssid.substring(ssid.length() - 8);

		if(isNumeric(suffix) == false)
		{
			throw rx.exceptions.Exceptions.propagate(new Throwable("HICK_VISON_NOT_FOUND"));
		}

		return suffix;
	}

	@Override
	@SuppressLint("MissingPermission")
	public Observable<String> execute()
	{
		final WifiManager wifiManager = (WifiManager) Injection.provideContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

		// retries once after three seconds, then falls back to an empty string
		return Observable.just(wifiManager)
			.map(manager -> readSsidSuffix(manager))
			.retryWhen(errors -> errors
				.zipWith(Observable.range(1, 2), RetryCountFunc.INSTANCE)
				.flatMap(attempt -> Observable.timer(3L, TimeUnit.SECONDS))
			)
			.onErrorReturn(throwable -> "")
			.compose(RxUtils.applySchedulers());
	}
}
