// Stand-in for the host platform's save action: stores the document.
package com.core.cbx.action;

import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;

public class SaveDocAction<T extends SaveDoc> extends BaseAction<T> {

    @Override
    protected void process(T actionContext) throws ActionException {
        DynamicEntityModel.saveEntity(actionContext.getDoc());
    }
}
