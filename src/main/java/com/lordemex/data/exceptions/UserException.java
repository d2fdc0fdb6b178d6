/*
 * Unchecked exception that wraps a cause and carries a UserExceptionType, whose name goes into the
 * message.
 */
package com.lordemex.data.exceptions;

public class UserException extends RuntimeException {

    public final UserExceptionType type;

    public UserException(UserExceptionType type, Throwable e) {
        super(String.format("User exception of type %s", type.name()), e);
        this.type = type;
    }

}
