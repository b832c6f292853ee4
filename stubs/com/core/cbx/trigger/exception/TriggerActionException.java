// Stand-in for the host platform's trigger exception.
package com.core.cbx.trigger.exception;

import com.core.cbx.common.exception.SystemException;

public class TriggerActionException extends SystemException {

    private static final long serialVersionUID = 1L;

    public TriggerActionException(String id, String message) {
        super(id, message);
    }

    public TriggerActionException(String id, String message, Throwable cause) {
        super(id, message, cause);
    }
}
