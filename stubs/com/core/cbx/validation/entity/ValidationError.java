// Stand-in for the host platform's validation error.
package com.core.cbx.validation.entity;

public class ValidationError {

    private final String errorId;
    private final String entityName;
    private final String fieldId;
    private final String message;

    public ValidationError(String errorId, String entityName, String fieldId, String message) {
        this.errorId = errorId;
        this.entityName = entityName;
        this.fieldId = fieldId;
        this.message = message;
    }

    public String getErrorId() {
        return errorId;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getMessage() {
        return message;
    }
}
