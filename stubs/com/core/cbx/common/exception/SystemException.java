// Stand-in for the host platform's base checked exception, which carries an error id.
package com.core.cbx.common.exception;

public class SystemException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String id;

    public SystemException(String id, String message) {
        super(message);
        this.id = id;
    }

    public SystemException(String id, String message, Throwable cause) {
        super(message, cause);
        this.id = id;
    }

    public SystemException(String id, Throwable cause) {
        super(cause);
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
