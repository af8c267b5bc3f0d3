/*
 * Defines an unchecked exception, which needs no throws clause, for a session that can only go on
 * after a new login.
 */
package com.prinelio.friendread.app;

/**
 * Thrown when the session can't go on without the user logging in again; ErrorMessageHandler
 * opens the login page for it.
 */
public class LoginAgainException extends RuntimeException {

    public LoginAgainException(String message, int code) {
        super(message);
    }
}
