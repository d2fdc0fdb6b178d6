/*
 * Creates RoomSelectViewModel instances for ViewModelProvider, supplying the application object
 * and a RoomRepository. The app component injects that repository into this factory when the
 * factory is constructed.
 */
package com.prilenia.uipro.scenes.details.room;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.domain.repositories.base.RoomRepository;

import javax.inject.Inject;

public final class RoomSelectViewModelFactory implements ViewModelProvider.Factory {

    @Inject
    public RoomRepository roomRepository;

    public RoomSelectViewModelFactory() {
        // Injection runs in the constructor, so roomRepository is set before create is ever
        // called.
        DependencyProvider.instance.getAppComponent()
            .injectRoomSelect(this);
    }

    public final RoomRepository getRoomRepository() {
        return this.roomRepository;
    }

    /**
     * Returns the requested ViewModel
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Application application = HomeAutomationApplication.Companion.getInstance();

        // isAssignableFrom also accepts supertypes such as ViewModel itself; any unrelated class
        // ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(RoomSelectViewModel.class)) {
            RoomSelectViewModel roomSelectViewModel = new RoomSelectViewModel(application,
                getRoomRepository());
            return (T) roomSelectViewModel;
        } else {
            throw new IllegalArgumentException("ViewModel Not Found");
        }
    }
}
