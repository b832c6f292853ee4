// Stand-in for the host platform's save-and-confirm action: marks the document confirmed and stores it.
package com.core.cbx.action;

import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;

public class SaveAndConfirmAction extends BaseAction<SaveAndConfirm> {

    @Override
    protected void process(SaveAndConfirm actionContext) throws ActionException {
        actionContext.getDoc().putValue("editingStatus", "confirmed");
        DynamicEntityModel.saveEntity(actionContext.getDoc());
    }
}
