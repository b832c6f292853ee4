// Stand-in for the host platform's context of the new-document action.
package com.core.cbx.action.actionContext;

import com.core.cbx.data.entity.DynamicEntity;

public class NewDoc extends ActionContext {

    private final String entityName;
    private final DynamicEntity parentEntity;

    public NewDoc(String entityName, DynamicEntity parentEntity) {
        this.entityName = entityName;
        this.parentEntity = parentEntity;
    }

    public String getEntityName() {
        return entityName;
    }

    public DynamicEntity getParentEntity() {
        return parentEntity;
    }
}
