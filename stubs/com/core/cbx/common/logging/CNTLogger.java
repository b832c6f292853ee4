// Stand-in for the host platform's logger, written over java.util.logging.
package com.core.cbx.common.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class CNTLogger {

    private final Logger logger;

    CNTLogger(Class<?> clazz) {
        this.logger = Logger.getLogger(clazz.getName());
    }

    public void debug(String message) {
        logger.fine(message);
    }

    public void info(String message) {
        logger.info(message);
    }

    public void warn(String title, String message) {
        warn(title, message, null);
    }

    public void warn(String title, String message, Throwable cause) {
        logger.log(Level.WARNING, title + ": " + message, cause);
    }

    public void error(String title, String message) {
        error(title, message, null);
    }

    public void error(String title, String message, Throwable cause) {
        logger.log(Level.SEVERE, title + ": " + message, cause);
    }
}
