package com.lordemex.data.service.mios.http;

import l.n.f_2;

/**
 * A stateless mapping function that forwards customer-care info to MiosRestCredentials. It returns
 * the input unchanged so it can sit inside a stream.
 */
public final class CustomerCareInfoHandler implements f_2 {

    public static final CustomerCareInfoHandler INSTANCE = new CustomerCareInfoHandler();

    private CustomerCareInfoHandler() {}

    @Override public Object call(Object o) {
        // Throws ClassCastException if the emitted item is not a String.
        String customerCareInfo = (String) o;
        MiosRestCredentials.onCustomerCareInfoReceived(customerCareInfo);
        return customerCareInfo;
    }
}
