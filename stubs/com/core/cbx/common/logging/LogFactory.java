// Stand-in for the host platform's logger factory.
package com.core.cbx.common.logging;

public final class LogFactory {

    private LogFactory() {
    }

    public static CNTLogger getLogger(Class<?> clazz) {
        return new CNTLogger(clazz);
    }
}
