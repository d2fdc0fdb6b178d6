/*
 * Classifies HTTP status codes, counting both 401 and 403 as unauthorized.
 */
package com.lordemex.data.service.mios.http.retrofit;

import java.util.Arrays;
import java.util.List;

public final class ResponseUtils {

    private static final List<Integer> UNAUTHORIZED_STATUSES = Arrays.asList(401, 403);

    private ResponseUtils() {
    }

    public static boolean isStatusUnauthorized(int code) {
        // Autoboxing lets contains compare by value: 403 gives true, 404 false.
        return UNAUTHORIZED_STATUSES.contains(code);
    }

}
