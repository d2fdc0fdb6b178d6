package com.lordemex.domain.rooms;

import com.lordemex.domain.repositories.base.RoomRepository;

import e.b.c_2;

import h.a.a_2;

/**
 * Provider-based factory: each get() builds a new GetRooms from a fresh repository lookup.
 */
public final class GetRoomsFactory implements c_2<GetRooms> {
    private final a_2<RoomRepository> roomsRepositoryProvider;

    public GetRoomsFactory(a_2<RoomRepository> roomsRepositoryProvider) {
        this.roomsRepositoryProvider = roomsRepositoryProvider;
    }

    public static GetRoomsFactory create(a_2<RoomRepository> roomsRepositoryProvider) {
        return new GetRoomsFactory(roomsRepositoryProvider);
    }

    /**
     * Lets callers that already hold a repository build the use case without a provider.
     */
    public static GetRooms newInstance(RoomRepository roomsRepository) {
        return new GetRooms(roomsRepository);
    }

    @Override
    public GetRooms get() {
        return newInstance(roomsRepositoryProvider.get());
    }
}
