// Stand-in for the host platform's context of the UpdateDoc action.
package com.core.cbx.action.actionContext;

import com.core.cbx.data.entity.DynamicEntity;

public class UpdateDoc extends ActionContext {

    public UpdateDoc(DynamicEntity doc) {
        setDoc(doc);
    }
}
