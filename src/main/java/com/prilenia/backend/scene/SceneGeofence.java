package com.prilenia.backend.scene;

import java.io.Serializable;

/**
 * Serializable holder for one geofence of a scene; SceneComponent keeps them in a list.
 */
public class SceneGeofence implements Serializable
{
    private static final long serialVersionUID = 500L;
}
