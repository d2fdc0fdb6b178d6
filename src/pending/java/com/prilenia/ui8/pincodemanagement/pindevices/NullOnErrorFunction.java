package com.prilenia.ui8.pincodemanagement.pindevices;

import l.n.f_2;

// Maps any error to a null item, which is filtered out afterwards.
public final class NullOnErrorFunction implements f_2 {
	
	public final static NullOnErrorFunction INSTANCE = new NullOnErrorFunction();

	private NullOnErrorFunction() {
	}

	public Object call(Object ignored) {
		return null;
	}

	
}
