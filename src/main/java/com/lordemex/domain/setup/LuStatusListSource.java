package com.lordemex.domain.setup;

import com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.LuStatusResponse;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.qrcode.DeviceStatusTracker;

import java.util.List;

import rx.Observable;

/**
 * Emits the tracked id list each time a status update arrives.
 */
public class LuStatusListSource implements UseCase<List<String>>
{
	private final DeviceStatusTracker listHolder;

	public LuStatusListSource(final List<String> ids)
	{
		this.listHolder = new DeviceStatusTracker(ids);
	}

	private Observable<List<String>> unwrapList(final LuStatusResponse luStatusResponse)
	{
		return listHolder.getIdsStream();
	}

	@Override
	public Observable<List<String>> execute()
	{
		// Each status response is fed to the tracker before its id stream is read;
		// distinctUntilChanged() then drops repeated emissions, so unchanged lists are not re-sent.
		return new LuStatusSource()
			.execute()
			.doOnNext(listHolder::publishStatus)
			.flatMap(statusResponse -> unwrapList(statusResponse))
			.distinctUntilChanged()
			.compose(RxUtils.applySchedulers());
	}
}
