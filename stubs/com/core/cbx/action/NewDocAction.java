// Stand-in for the host platform's new-document action: creates an empty document of the context's entity.
package com.core.cbx.action;

import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;

public class NewDocAction<T extends NewDoc> extends BaseAction<T> {

    @Override
    protected void process(T actionContext) throws ActionException {
        actionContext.setDoc(new DynamicEntity(actionContext.getEntityName()));
    }
}
