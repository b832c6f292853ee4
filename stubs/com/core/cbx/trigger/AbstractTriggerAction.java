// Stand-in for the host platform's trigger action: the trigger runner hands it a trigger record.
package com.core.cbx.trigger;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.trigger.exception.TriggerActionException;

public abstract class AbstractTriggerAction {

    private final DynamicEntity triggerActRecord;

    public AbstractTriggerAction(DynamicEntity triggerActRecord) {
        this.triggerActRecord = triggerActRecord;
    }

    public DynamicEntity getTriggerActRecord() {
        return triggerActRecord;
    }

    protected void setFinished() {
        triggerActRecord.putValue("status", "finished");
    }

    public abstract void execute() throws TriggerActionException;
}
