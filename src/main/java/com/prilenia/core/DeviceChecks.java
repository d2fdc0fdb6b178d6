/*
 * Blocks until the controller's using2G value arrives and returns true only for "1" in any case;
 * an error reads as "0".
 */
package com.prilenia.core;

import com.lordemex.data.application.Injection;

public class DeviceChecks {

	public static boolean isUsing2G(){
		return Injection.provideNonNullController().map( e -> e.getController().using2G)
			.onErrorReturn(e -> "0")
			.map("1"::equalsIgnoreCase)
			.toBlocking()
			.first();

	}
}
