// Stand-in for the host platform's context of the copy action; its doc is the source until the copy replaces it.
package com.core.cbx.action.actionContext;

import com.core.cbx.data.entity.DynamicEntity;

public class CopyDoc extends ActionContext {

    public CopyDoc(DynamicEntity source) {
        setDoc(source);
    }
}
