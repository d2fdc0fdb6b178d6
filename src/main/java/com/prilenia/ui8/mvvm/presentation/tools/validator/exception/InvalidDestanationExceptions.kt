/*
 * Unchecked error carrying a fixed "Invalid Destination error" message and no resource id.
 */
package com.prilenia.ui8.mvvm.presentation.tools.validator.exception

class InvalidDestanationExceptions : RuntimeException("Invalid Destination error")
