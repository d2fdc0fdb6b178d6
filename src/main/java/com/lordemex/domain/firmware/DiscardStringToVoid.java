/*
 * Stateless mapper that turns every string into null, retyping a string stream as Void.
 */
package com.lordemex.domain.firmware;

public final class DiscardStringToVoid implements rx.functions.Func1<String, Void> {
	public static final DiscardStringToVoid INSTANCE = new DiscardStringToVoid();

	private DiscardStringToVoid() {}

	@Override public final Void call(String s) {
		return null;
	}
}
