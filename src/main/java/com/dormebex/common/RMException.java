package com.dormebex.common;

/**
 * RM Exception class.
 * 
 */
public class RMException extends Exception {

    /**
     * Constructor for RMException.
     */
    public RMException() {
        super();

    }

    /**
     * Constructor for RMException.
     * 
     * @param message Message
     */
    public RMException(String message) {
        super(message);
    }

    /**
     * Constructor for RMException.
     * 
     * @param cause Throwable
     */
    public RMException(Throwable cause) {
        // Throwable(Throwable) sets the message to cause.toString() when cause is non-null, so
        // getMessage() is not null in that case.
        super(cause);

    }

    /**
     * Construct a new exception with the specified detail message and cause.
     * 
     * @param message Message
     * @param cause Throwable
     * 
     */
    public RMException(String message, Throwable cause) {
        super(message, cause);
    }
}
