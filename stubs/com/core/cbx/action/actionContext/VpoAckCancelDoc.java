// Stand-in for the host platform's context of the VpoAckCancelDoc action.
package com.core.cbx.action.actionContext;

import com.core.cbx.data.entity.DynamicEntity;

public class VpoAckCancelDoc extends ActionContext {

    public VpoAckCancelDoc(DynamicEntity doc) {
        setDoc(doc);
    }
}
