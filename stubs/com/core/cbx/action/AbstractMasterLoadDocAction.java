// Stand-in for the host platform's load action of master documents. It loads the stored document;
// merging external updates through getInheritanceActionId() is not rebuilt.
package com.core.cbx.action;

import com.core.cbx.action.actionContext.LoadDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.exception.DataException;

public abstract class AbstractMasterLoadDocAction extends BaseAction<LoadDoc> {

    @Override
    protected void process(LoadDoc actionContext) throws ActionException {
        try {
            actionContext.setDoc(DynamicEntityModel.getFullEntity(actionContext.getEntityName(),
                    actionContext.getId()));
        } catch (DataException e) {
            throw new ActionException(e.getId(), e);
        }
    }

    protected abstract String getInheritanceActionId();
}
