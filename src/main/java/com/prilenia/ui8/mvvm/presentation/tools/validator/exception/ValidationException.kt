/*
 * Base for validation errors: it has a fixed message, and each subclass supplies a string resource
 * id.
 */
package com.prilenia.ui8.mvvm.presentation.tools.validator.exception

abstract class ValidationException() : Exception("Validation failed") {
    abstract fun getMessageResId() : Int
}
