// Stand-in for the host platform's context of the SaveDoc action.
package com.core.cbx.action.actionContext;

import com.core.cbx.data.entity.DynamicEntity;

public class SaveDoc extends ActionContext {

    public SaveDoc(DynamicEntity doc) {
        setDoc(doc);
    }
}
