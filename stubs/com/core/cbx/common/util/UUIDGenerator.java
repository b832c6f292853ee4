// Stand-in for the host platform's id generator.
package com.core.cbx.common.util;

import java.util.UUID;

public final class UUIDGenerator {

    private UUIDGenerator() {
    }

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
