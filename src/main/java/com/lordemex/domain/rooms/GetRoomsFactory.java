/*
 * Dagger factory for GetRooms. Each get call pulls a RoomRepository from the provider and builds a
 * fresh GetRooms through newInstance, so calls never share an instance. The static create and
 * newInstance let callers obtain the factory or a use case without the constructors.
 */
package com.lordemex.domain.rooms;

import com.lordemex.domain.repositories.base.RoomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoomsFactory implements Factory<GetRooms> {
    private final Provider<RoomRepository> roomsRepositoryProvider;

    public GetRoomsFactory(Provider<RoomRepository> roomsRepositoryProvider) {
        this.roomsRepositoryProvider = roomsRepositoryProvider;
    }

    public static GetRoomsFactory create(Provider<RoomRepository> roomsRepositoryProvider) {
        return new GetRoomsFactory(roomsRepositoryProvider);
    }

    public static GetRooms newInstance(RoomRepository roomsRepository) {
        return new GetRooms(roomsRepository);
    }

    @Override
    public GetRooms get() {
        return newInstance(roomsRepositoryProvider.get());
    }
}
