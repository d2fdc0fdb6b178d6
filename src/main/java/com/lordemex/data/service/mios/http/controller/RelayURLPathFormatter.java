package com.lordemex.data.service.mios.http.controller;

/**
 * interface for formatting local servers path.
 */
public interface RelayURLPathFormatter {
    String provideCompleteRelayPath(String domain, Object... args);
}
