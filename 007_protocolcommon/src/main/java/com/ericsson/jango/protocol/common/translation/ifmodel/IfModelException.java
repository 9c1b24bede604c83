package com.ericsson.jango.protocol.common.translation.ifmodel;

/**
 * An interface model lacks what was asked of it, or holds something that cannot be used.
 */
public class IfModelException extends Exception {

    private static final long serialVersionUID = 1L;

    public IfModelException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying exception as the cause, so its stack trace is reported along with this
     * one.
     */
    public IfModelException(String message, Throwable cause) {
        super(message, cause);
    }
}
