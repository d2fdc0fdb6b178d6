/*
 * Domain model for the bridge device. Besides the shared identity fields it holds only the current
 * scene, which the mapper takes from the HomeMode state and leaves null when that state is absent.
 */
package com.lordemex.domain.Pella.controllers.models;

import com.lordemex.data.service.pella.models.PellaDeviceType;
import com.lordemex.domain.Pella.controllers.models.Properties.BlindState;
import com.lordemex.domain.Pella.controllers.models.Properties.LockState;
import com.lordemex.domain.Pella.controllers.models.Properties.SecurityState;

public class PellaBridge extends PellaDomainDevice {

    private String currentScene;


    public PellaBridge(String id, String name, String parentId,
                       PellaDeviceType type, PellaDeviceSubtype subtype, String currentScene) {
        super(id, name, parentId, type, subtype);
        this.currentScene = currentScene;
    }

    public String getCurrentScene() {
        return currentScene;
    }

    /**
     * A bridge holds no sensor state, so all three state getters return null.
     */
    @Override public SecurityState getSecurityState() {
        return null;
    }

    @Override public LockState getLockState() {
        return null;
    }

    @Override public BlindState getBlindState() {
        return null;
    }
}
