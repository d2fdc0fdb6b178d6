/*
 * Builds and sends a door-lock PIN validity action, choosing between a date-range window and a
 * weekly window based on a restriction model. The constructor picks the branch and fills the
 * parameter map once. execute() then posts that map through the controller's connection service
 * like the other PIN use cases, with schedulers applied.
 */
package com.lordemex.domain.pincodes;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes.AddRestrictionModel;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import rx.Observable;

public class PinValiditySetter implements UseCase<String> {

	private final Map<String, String> parameters = new HashMap<>();

	public PinValiditySetter(AddRestrictionModel restrictionModel)
	{
		// A null weekday string selects SetPinValidityDate with full start and stop date-times.
		// Any non-null value, even an empty one, selects SetPinValidityWeekly, which sends only
		// hours and minutes.
		if (restrictionModel.getWeekDays() == null) {
			buildValidityDateParams(restrictionModel.getDeviceNum(), restrictionModel.getUserCode(),
											  restrictionModel.getDateStart(), restrictionModel.getDateEnd(),
											  restrictionModel.getTimeZone());
		}
		else {
			buildValidityWeeklyParams(restrictionModel.getDeviceNum(), restrictionModel.getUserCode(),
											  restrictionModel.getDateStart(), restrictionModel.getDateEnd(),
											  restrictionModel.getWeekDays(), restrictionModel.getTimeZone());
		}
	}

	private void buildValidityDateParams(String deviceNum, String userId, Date startDate, Date stopDate, TimeZone timeZone)
	{
		// Without a time zone the device's default zone is used.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		if(timeZone != null){
			dateFormat.setTimeZone(timeZone);
		}
		parameters.put("id", "lu_action");
		parameters.put("serviceId", "urn:micasaverde-com:serviceId:DoorLock1");
		parameters.put("DeviceNum", deviceNum);
		parameters.put("UserCode", userId);
		parameters.put("action", "SetPinValidityDate");

		// Both dates go through the same formatter, so start and stop are expressed in one zone.
		// The pattern has minute precision, so seconds are dropped.
		parameters.put("StartDate", dateFormat.format(startDate));
		parameters.put("StopDate", dateFormat.format(stopDate));
	}

	private void buildValidityWeeklyParams(String deviceNum, String userId, Date fromTime, Date toTime, String days, TimeZone timeZone)
	{
		parameters.put("id", "lu_action");
		parameters.put("serviceId", "urn:micasaverde-com:serviceId:DoorLock1");
		parameters.put("DeviceNum", deviceNum);
		parameters.put("UserCode", userId);
		parameters.put("action", "SetPinValidityWeekly");
		// The days string is passed through as given, without checks.
		parameters.put("DayOfWeek", days);

		// One Calendar is reused for both times, so the zone set here applies to start and stop
		// alike. Only hour-of-day (0–23) and minute are read; the calendar dates of fromTime and
		// toTime are not sent.
		Calendar instance = Calendar.getInstance();
		if (timeZone != null) {
			instance.setTimeZone(timeZone);
		}
		instance.setTime(fromTime);
		// For example, a start time of 7:05 PM in the chosen zone gives StartHour "19" and
		// StartMinute "5". String.valueOf adds no zero padding.
		parameters.put("StartHour", String.valueOf(instance.get(Calendar.HOUR_OF_DAY)));
		parameters.put("StartMinute", String.valueOf(instance.get(Calendar.MINUTE)));

		instance.setTime(toTime);
		parameters.put("StopHour", String.valueOf(instance.get(Calendar.HOUR_OF_DAY)));
		parameters.put("StopMinute", String.valueOf(instance.get(Calendar.MINUTE)));
	}

	private Observable postValidityRequest(ControllerRequests requests) {
		return requests.postDataKeyPadPinCode(parameters);
	}

	private Observable executeRequest(ControllerConnectionService ccs) {
		return ccs.executeControllerRequest(this::postValidityRequest);
	}

	@Override
	public Observable<String> execute()
	{
		return Injection.provideNonNullController()
				.map(Controller::getControllerConnectionService)
				.flatMap(this::executeRequest)
				.compose(RxUtils.applySchedulers());
	}
}
