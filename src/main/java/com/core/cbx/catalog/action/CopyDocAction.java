/*
 * Copies a catalog document using the inheritance rules registered under "catalogCopyDoc".
 */
package com.core.cbx.catalog.action;

import com.core.cbx.action.actionContext.CopyDoc;

public class CopyDocAction extends com.core.cbx.action.CopyDocAction<CopyDoc> {

    @Override
    protected String getInheritanceId() {
        return "catalogCopyDoc";
    }

}
