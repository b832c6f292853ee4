// Stand-in for the host platform's copy action: the inheritance of getInheritanceId() fills a new document.
package com.core.cbx.action;

import com.core.cbx.action.actionContext.CopyDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.data.entity.DynamicEntity;

public abstract class CopyDocAction<T extends CopyDoc> extends BaseAction<T> {

    @Override
    protected void process(T actionContext) throws ActionException {
        DynamicEntity source = actionContext.getDoc();
        InheritanceTask task = new InheritanceTask(getInheritanceId(), source,
                new DynamicEntity(source.getEntityName()), true);
        task.execute();
        actionContext.setDoc(task.getResultEntity());
    }

    protected abstract String getInheritanceId();
}
