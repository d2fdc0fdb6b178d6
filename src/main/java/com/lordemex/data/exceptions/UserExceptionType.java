/*
 * Categories of UserException failure; NOT_FOUND is the only one listed.
 */
package com.lordemex.data.exceptions;

public enum UserExceptionType {
    NOT_FOUND
}
