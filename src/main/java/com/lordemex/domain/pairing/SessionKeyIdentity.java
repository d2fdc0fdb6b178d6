/*
 * Stateless function that returns each session-key string unchanged, shared through one INSTANCE.
 */
package com.lordemex.domain.pairing;

public final class SessionKeyIdentity implements rx.functions.Func1<String, String> {
	public static final SessionKeyIdentity INSTANCE = new SessionKeyIdentity();

	private SessionKeyIdentity() {}

	@Override public final String call(String s) { return s; }
}
