// Stand-in for the host platform's action exception.
package com.core.cbx.action.exception;

import com.core.cbx.common.exception.SystemException;

public class ActionException extends SystemException {

    private static final long serialVersionUID = 1L;

    public ActionException(String id, String message) {
        super(id, message);
    }

    public ActionException(String id, String message, Throwable cause) {
        super(id, message, cause);
    }

    public ActionException(String id, Throwable cause) {
        super(id, cause);
    }
}
