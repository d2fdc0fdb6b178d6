package com.prilenia.ui8.pincodemanagement.pindevices;

import rx.functions.Func1;

// Maps any error to a null item, which is filtered out afterwards.
public final class NullOnErrorFunction implements Func1 {
	
	public final static NullOnErrorFunction INSTANCE = new NullOnErrorFunction();

	private NullOnErrorFunction() {
	}

	public Object call(Object ignored) {
		return null;
	}

	
}
