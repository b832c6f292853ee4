// Stand-in for the host platform's data exception.
package com.core.cbx.data.exception;

import com.core.cbx.common.exception.SystemException;

public class DataException extends SystemException {

    private static final long serialVersionUID = 1L;

    public DataException(String id, String message) {
        super(id, message);
    }

    public DataException(String id, String message, Throwable cause) {
        super(id, message, cause);
    }
}
