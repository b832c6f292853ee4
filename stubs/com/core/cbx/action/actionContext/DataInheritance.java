// Stand-in for the host platform's context of a data inheritance run: the tasks to run.
package com.core.cbx.action.actionContext;

import com.core.cbx.action.inheritance.InheritanceTask;

import java.util.ArrayList;
import java.util.List;

public class DataInheritance extends ActionContext {

    private final List<InheritanceTask> inheritanceTasks = new ArrayList<InheritanceTask>();

    public void addInheritanceTask(InheritanceTask task) {
        inheritanceTasks.add(task);
    }

    public List<InheritanceTask> getInheritanceTasks() {
        return inheritanceTasks;
    }
}
