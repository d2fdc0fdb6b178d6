/*
 * Wraps the room use cases as RxJava 2 types. Create, rename and delete report true when their use
 * case emits and false when it fails, while getRooms emits the rooms list from each non-null
 * user-data item.
 */
package com.prilenia.ui8.housemode.pincode;

import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.data.utils.ObjectUtils;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.rooms.CreateRoom;
import com.lordemex.domain.rooms.DeleteRoom;
import com.lordemex.domain.rooms.RenameRoom;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RoomRepository {

	public final Single<Boolean>  createRoom(String name) {
		Intrinsics.checkNotNullParameter(name, "name");
		// onErrorReturn sits before toSingle, so an error becomes false, but a use case that emits
		// nothing or more than one item still fails the Single; the same holds for deleteRoom and
		// updateRoom.
		Single single = RxJavaInterop.toV2Single(new CreateRoom(name).execute()
				.map(this::mapCreateRoomSuccess)
				.onErrorReturn(this::mapCreateRoomError)
				.toSingle());
		Intrinsics.checkNotNullExpressionValue(single, "toV2Single(createRoomObservable.toSingle())");
		return single;
	}

	public final Single<Boolean> deleteRoom(String id) {
		Intrinsics.checkNotNullParameter(id, "id");
		Single single = RxJavaInterop.toV2Single(new DeleteRoom(id).execute()
				.map(this::mapDeleteRoomSuccess)
				.onErrorReturn(this::mapDeleteRoomError)
				.toSingle());
		Intrinsics.checkNotNullExpressionValue(single, "toV2Single(deleteRoomObservable.toSingle())");
		return single;
	}

	public final Observable<List<Room>> getRooms() {
		// Null user-data items are dropped before extractRooms, so it never dereferences null; the
		// list itself is passed on as held.
		Observable rooms = RxJavaInterop.toV2Observable(new CurrentUserDataLoader().execute()
				.filter(ObjectUtils::nonNull)
				.map(this::extractRooms));
		Intrinsics.checkNotNullExpressionValue(rooms, "toV2Observable(roomsObservable)");
		return rooms;
	}

	public final Single<Boolean> updateRoom(String id, String name) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(name, "name");
		Single single = RxJavaInterop.toV2Single(new RenameRoom(id, name).execute()
				.map(this::mapUpdateRoomSuccess)
				.onErrorReturn(this::mapUpdateRoomError)
				.toSingle());
		Intrinsics.checkNotNullExpressionValue(single, "toV2Single(updateRoomObservable.toSingle())");
		return single;
	}

	/**
	 * The response text is not inspected; any emitted item counts as success, as in the delete and
	 * update mappers.
	 */
	private final Boolean mapCreateRoomSuccess(String response) {
		return true;
	}

	/**
	 * The cause is dropped, so callers see only false, not why the call failed.
	 */
	private final Boolean mapCreateRoomError(Throwable error) {
		return false;
	}

	private final Boolean mapDeleteRoomSuccess(String response) {
		return true;
	}

	private final Boolean mapDeleteRoomError(Throwable error) {
		return false;
	}

	private final List<Room> extractRooms(HttpUserData dto) {
		return dto.rooms;
	}

	private final Boolean mapUpdateRoomSuccess(String response) {
		return true;
	}

	private final Boolean mapUpdateRoomError(Throwable error) {
		return false;
	}
}
