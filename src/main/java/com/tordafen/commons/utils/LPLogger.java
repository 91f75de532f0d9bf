package com.tordafen.commons.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * Logger of a class, handing its messages on to java.util.logging.
 * 
 */
public final class LPLogger {
    // private data members
    private final Logger logger;

    /**
     * Constructor.
     * 
     * @param logger the java.util.logging logger to hand on to
     */
    private LPLogger(final Logger logger) {
        this.logger = logger;
    }

    /**
     * Get the logger of a class.
     * 
     * @param clazz the class that logs
     * @return the logger named after the class
     */
    public static LPLogger getLogger(final Class<?> clazz) {
        return new LPLogger(Logger.getLogger(clazz.getName()));
    }

    /**
     * Log an information message.
     * 
     * @param message the message
     */
    public void info(final String message) {
        logger.info(message);
    }

    /**
     * Log an error with its cause.
     * 
     * @param message the message
     * @param throwable the cause of the error
     */
    public void error(final String message, final Throwable throwable) {
        logger.log(Level.SEVERE, message, throwable);
    }
}
