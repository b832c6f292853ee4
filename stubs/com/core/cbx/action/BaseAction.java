// Stand-in for the host platform's action: preprocess, process and postprocess on a context.
package com.core.cbx.action;

import com.core.cbx.action.actionContext.ActionContext;
import com.core.cbx.action.exception.ActionException;

public abstract class BaseAction<T extends ActionContext> {

    public void execute(T actionContext) throws ActionException {
        preprocess(actionContext);
        process(actionContext);
        postprocess(actionContext);
    }

    protected void preprocess(T actionContext) throws ActionException {
    }

    protected abstract void process(T actionContext) throws ActionException;

    protected void postprocess(T actionContext) throws ActionException {
    }
}
