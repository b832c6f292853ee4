// Stand-in for the host platform's status change action: updates, stores and returns the document.
package com.core.cbx.action;

import com.core.cbx.action.actionContext.ActionContext;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;

public abstract class AbstractSetDocStatusWithVersionAction<T extends ActionContext> extends BaseAction<T> {

    @Override
    protected void process(T actionContext) throws ActionException {
        DynamicEntity doc = actionContext.getDoc();
        updateDocument(doc);
        DynamicEntityModel.saveEntity(doc);
        actionContext.setResult("docEntity", doc);
        actionContext.setResult("status", doc.get(getStatusFieldID()));
    }

    protected abstract String getStatusFieldID();

    protected abstract void updateDocument(DynamicEntity doc) throws ActionException;
}
