/*
 * Defines an unchecked exception for a reply whose envelope reports a failure.
 */
package com.prinelio.friendread.app;

/**
 * A reply whose envelope status is an error; its message is the server's, shown to the user.
 */
public class TsHttpException extends RuntimeException {

    public TsHttpException(String message, int status) {
        super(message);
    }
}
