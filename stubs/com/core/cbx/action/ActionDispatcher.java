// Stand-in for the host platform's action dispatcher; it runs the tasks of a data inheritance.
package com.core.cbx.action;

import com.core.cbx.action.actionContext.ActionContext;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;

public final class ActionDispatcher {

    private ActionDispatcher() {
    }

    public static void execute(ActionContext actionContext) throws ActionException {
        if (actionContext instanceof DataInheritance) {
            for (InheritanceTask task : ((DataInheritance) actionContext).getInheritanceTasks()) {
                task.execute();
            }
        }
    }
}
