package com.prilenia.backend.geofence;

import java.io.Serializable;

/**
 * One geofence of the native backend; BackendWrapper returns them by id.
 */
public class GeoFence implements Serializable
{
	private static final long serialVersionUID = 100L;
}
