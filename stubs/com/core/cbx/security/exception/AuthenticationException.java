// Stand-in for the host platform's sign-in exception.
package com.core.cbx.security.exception;

import com.core.cbx.common.exception.SystemException;

public class AuthenticationException extends SystemException {

    private static final long serialVersionUID = 1L;

    public AuthenticationException(String id, String message) {
        super(id, message);
    }

    public AuthenticationException(String id, Throwable cause) {
        super(id, cause);
    }
}
