/*
 * Changes which users one house mode notifies, and saves the result. execute queries the house
 * mode settings and takes the entry for modeType. resolveSetting works out the new user list and
 * notify-all flag. The setting is then written with HouseModeSettingsUpdate on the io scheduler,
 * and the stored entry for that mode is emitted from the returned map. When the mode notifies
 * everyone and users are being removed, the full account user list is fetched first, so the
 * remaining users can be listed one by one.
 */
package com.lordemex.domain.housemode;

import com.lordemex.data.service.mios.models.account.AccountUsersListItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.GeneralHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.account.tasks.AccountUsersUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Applies user selection to "notify certain/all users" section of the house mode settings
 */
public class HouseModeSettingsApplier implements UseCase<GeneralHouseModeSetting> {
	private final HouseMode.ModeType modeType;
	/**
	 * True adds userIds to the notified users; false removes them.
	 */
	private final boolean addUsers;
	private final Integer[] userIds;

	public HouseModeSettingsApplier(HouseMode.ModeType modeType, boolean addUsers, Integer... userIds) {
		this.modeType = modeType;
		this.userIds = userIds;
		this.addUsers = addUsers;
	}

	/**
	 * Appends each id not already present, so no id is added twice, then returns the same list it
	 * was given, now changed. Example: [1, 2] with ids 2, 3 becomes [1, 2, 3].
	 */
	private static List<Integer> addUserIds(List<Integer> usersList, Integer... ids) {
		for (Integer id : ids) {
			if (!usersList.contains(id)) {
				usersList.add(id);
			}
		}

		return usersList;
	}

	private static GeneralHouseModeSetting buildSetting(GeneralHouseModeSetting defaultSetting, boolean shouldNotifyAll, List<Integer> userIds) {
		// notifyCentralStation is carried over from the old setting, or is false when there was
		// none.
		return new GeneralHouseModeSetting(true, defaultSetting != null && defaultSetting.notifyCentralStation, shouldNotifyAll, userIds);
	}

	private static Observable<List<Integer>> fetchUserIds() {
		// A null response or a null users list yields an empty id list; each userPK is narrowed to
		// int.
		return new AccountUsersUseCase().execute().map(it -> it == null ? null : it.users).map(users -> {
			final List<Integer> usersIds = new ArrayList<>();
			if (users != null) {
				int size = users.size();
				for (int i = 0; i < size; i++) {
					AccountUsersListItem user = users.get(i);
					usersIds.add((int) user.userPK);
				}
			}

			return usersIds;
		});
	}

	private Observable<GeneralHouseModeSetting> resolveSetting(GeneralHouseModeSetting currentSetting) {
		Observable<List<Integer>> usersIdsObservable;
		boolean shouldNotifyAll = currentSetting != null && currentSetting.notifyAllUsers;

		if (shouldNotifyAll) {
			// if all users are notified and we should add - keep the user ids in the setting and notify all
			// if all users are notified and we should NOT add:
				// fetch users with account users request
				// remove the given ones and notify only the remaining users
			if (!addUsers) {
				// Example: account users 1, 2, 3 with userIds 2 give [1, 3], and notify-all is
				// turned off, so everyone except the removed users stays notified.
				usersIdsObservable = fetchUserIds().map(this::removeConfiguredUsers);
				shouldNotifyAll = false;
			} else {
				// Adding to a setting that already notifies all users changes nothing but the
				// stored list is kept.
				usersIdsObservable = Observable.just(currentSetting.usersList);
				shouldNotifyAll = true;
			}
		} else {
			// should not notify all users - simply apply user ids to the list
			List<Integer> usersIds = currentSetting == null ? null : currentSetting.usersList;
			if (usersIds == null) {
				usersIds = new ArrayList<>();
			}
			// The current setting's own usersList object is edited in place here, not a copy of
			// it.
			List<Integer> resolvedUserIds = addUsers ? addUserIds(usersIds, userIds) : removeUserIds(usersIds, userIds);
			usersIdsObservable = Observable.just(resolvedUserIds);
		}

		final boolean finalShouldNotifyAll = shouldNotifyAll;
		return usersIdsObservable.map(usersList -> buildSetting(currentSetting, finalShouldNotifyAll, usersList));
	}

	private List removeConfiguredUsers(List users) {
		return removeUserIds(users, userIds);
	}

	private Observable<Map<HouseMode.ModeType, GeneralHouseModeSetting>> applyModeSetting(GeneralHouseModeSetting setting) {
		return new HouseModeSettingsUpdate(modeType, setting).execute();
	}

	private GeneralHouseModeSetting getModeSetting(Map<HouseMode.ModeType, GeneralHouseModeSetting> modes) {
		return modes.get(modeType);
	}

	private Observable<GeneralHouseModeSetting> loadModeSetting(Map<HouseMode.ModeType, GeneralHouseModeSetting> modes) {
		return resolveSetting(modes.get(modeType))
				.observeOn(rx.schedulers.Schedulers.io())
				.flatMap(this::applyModeSetting)
				.map(this::getModeSetting);
	}

	/**
	 * Because id is an Integer, List.remove(Object) is chosen, so the matching value is removed
	 * rather than the element at that index; ids not in the list are skipped.
	 */
	private static List<Integer> removeUserIds(final List<Integer> currentUserIds, Integer... ids) {
		for (Integer id : ids) {
			if (currentUserIds.contains(id)) {
				currentUserIds.remove(id);
			}
		}

		return currentUserIds;
	}

	@Override
	public Observable<GeneralHouseModeSetting> execute() {
		return new HouseModeSettingsQuery(1, true)
				.execute()
				.map(settings -> settings == null ? null : settings.houseModeSetting)
				.flatMap(this::loadModeSetting);
	}
}
