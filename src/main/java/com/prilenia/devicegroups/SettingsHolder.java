/*
 * Shared holder for one enabled flag. It is created on the first getInstance call, and the flag
 * starts false.
 */
package com.prilenia.devicegroups;

public class SettingsHolder {

	private static SettingsHolder instance;
	private boolean enabled;

	public static SettingsHolder getInstance(){
		if(instance == null){
			instance = new SettingsHolder();
		}
		return instance;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
