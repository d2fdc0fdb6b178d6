/*
 * Shared, stateless Rx map function that hands each received customer-care string to a static
 * handler on MiosRestCredentials and passes the string on unchanged.
 */
package com.lordemex.data.service.mios.http;

import rx.functions.Func1;

public final class CustomerCareInfoHandler implements Func1 {

    public static final CustomerCareInfoHandler INSTANCE = new CustomerCareInfoHandler();

    private CustomerCareInfoHandler() {}

    @Override public Object call(Object o) {
        String customerCareInfo = (String) o;
        MiosRestCredentials.onCustomerCareInfoReceived(customerCareInfo);
        return customerCareInfo;
    }
}
