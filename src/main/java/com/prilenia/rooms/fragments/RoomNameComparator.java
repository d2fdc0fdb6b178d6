/*
 * This singleton comparator orders rooms by name, ignoring case. For example, "attic" sorts before
 * "Bedroom" because 'a' comes before 'b'. A room with a null name throws a NullPointerException.
 */
package com.prilenia.rooms.fragments;

import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

import java.util.Comparator;

public final class RoomNameComparator implements Comparator<Room>
{
	public static final RoomNameComparator INSTANCE = new RoomNameComparator();

	private RoomNameComparator() {}

	@Override
	public final int compare(Room room1, Room room2)
	{
		return room1.name.compareToIgnoreCase(room2.name);
	}
}
