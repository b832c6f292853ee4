// Stand-in for the host platform's UI exception handler: wraps a failure for ZK to show.
package com.core.cbx.ui.exception;

import org.zkoss.zk.ui.UiException;

public final class UIExceptionHandler {

    private static final UIExceptionHandler INSTANCE = new UIExceptionHandler();

    private UIExceptionHandler() {
    }

    public static UIExceptionHandler getInstance() {
        return INSTANCE;
    }

    public UiException handle(Exception e) {
        return new UiException(e);
    }
}
