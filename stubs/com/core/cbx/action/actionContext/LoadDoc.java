// Stand-in for the host platform's context of the load action: which stored document to load.
package com.core.cbx.action.actionContext;

public class LoadDoc extends ActionContext {

    private final String entityName;
    private final String id;

    public LoadDoc(String entityName, String id) {
        this.entityName = entityName;
        this.id = id;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getId() {
        return id;
    }
}
