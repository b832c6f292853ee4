/*
 * Vendor copy action whose only change is returning the inheritance id vendorCopyDoc.
 */
package com.core.cbx.vendor.action;

import com.core.cbx.action.actionContext.CopyDoc;

public class CopyDocAction extends com.core.cbx.action.CopyDocAction<CopyDoc> {
	
	protected String getInheritanceId() {
		return "vendorCopyDoc";
	}

}
