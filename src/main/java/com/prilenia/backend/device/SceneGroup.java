package com.prilenia.backend.device;

import java.io.Serializable;

/**
 * One scene group of a device's static data; StaticDeviceData keeps them by id.
 */
public class SceneGroup implements Serializable
{
	private static final long serialVersionUID = 100L;
}
