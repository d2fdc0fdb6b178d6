/*
 * Declares an empty model class that carries no fields, state or behaviour.
 */
package com.prilenia.ui8.passwordvalidation.model;

public class PasswordValidationModel {
}
