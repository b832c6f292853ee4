// Stand-in for the host platform's entity definition: the entity's field ids.
package com.core.cbx.data.def.entity;

import org.apache.commons.lang.ArrayUtils;

public class EntityDefinition {

    private final String entityName;
    private final String[] fieldIds;

    public EntityDefinition(String entityName, String[] fieldIds) {
        this.entityName = entityName;
        this.fieldIds = fieldIds;
    }

    /**
     * Null for a field the entity does not have.
     */
    public FieldDefinition getFieldDefinition(String fieldId) {
        return ArrayUtils.contains(fieldIds, fieldId) ? new FieldDefinition(entityName + "." + fieldId) : null;
    }
}
