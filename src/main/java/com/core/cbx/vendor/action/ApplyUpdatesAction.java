/*
 * Save-and-confirm action for vendors that runs the master profile update worker on the saved
 * document before the parent's postprocessing.
 */
package com.core.cbx.vendor.action;

import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.MasterProfileUpdateWorkerAction;
import com.core.cbx.data.entity.DynamicEntity;

public class ApplyUpdatesAction extends SaveAndConfirmAction {
	
	@Override
	protected void postprocess(SaveAndConfirm actionContext) throws ActionException {
	    DynamicEntity doc = actionContext.getDoc();
	    // The worker runs before super.postprocess, so it acts on the document before the parent's
	    // post-save steps.
	    new MasterProfileUpdateWorkerAction(doc).execute();
	    
		super.postprocess(actionContext);
	}
	
}
