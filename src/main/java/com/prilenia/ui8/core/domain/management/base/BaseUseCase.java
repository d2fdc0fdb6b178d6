package com.prilenia.ui8.core.domain.management.base;

/**
 * Common base of the controller management use cases (location, disconnect, Wi-Fi setup).
 */
public abstract class BaseUseCase {
}
