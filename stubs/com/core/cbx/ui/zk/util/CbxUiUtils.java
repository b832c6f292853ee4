// Stand-in for the host platform's UI helpers. The label bundle is not rebuilt: a status label is the
// status with its first letter upper-cased.
package com.core.cbx.ui.zk.util;

import org.apache.commons.lang.StringUtils;

public final class CbxUiUtils {

    private CbxUiUtils() {
    }

    public static String getStatusLabel(String module, String status) {
        return StringUtils.capitalize(status);
    }
}
