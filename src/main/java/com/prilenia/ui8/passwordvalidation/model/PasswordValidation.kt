/*
 * Holds a password check result: validity, strength, message, hex color and failed validations.
 */
package com.prilenia.ui8.passwordvalidation.model

data class PasswordValidation(
        val isValid: Boolean,
        val strength: Double,
        val strengthMessage: Int,
        val hexColor: String,
        val failedValidations: List<Int>
)
