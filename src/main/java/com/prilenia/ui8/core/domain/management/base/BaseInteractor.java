package com.prilenia.ui8.core.domain.management.base;

/**
 * Common base of the controller management interactors (controller and wizard managers).
 */
public abstract class BaseInteractor {
}
