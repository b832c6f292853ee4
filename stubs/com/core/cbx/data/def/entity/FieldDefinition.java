// Stand-in for the host platform's field definition, identified as "Entity.field".
package com.core.cbx.data.def.entity;

public class FieldDefinition {

    private final String id;

    public FieldDefinition(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
