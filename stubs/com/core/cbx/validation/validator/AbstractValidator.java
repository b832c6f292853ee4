// Stand-in for the host platform's field validator: the host calls init, then validate.
package com.core.cbx.validation.validator;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.validation.ValidationException;
import com.core.cbx.validation.entity.ValidationError;

public abstract class AbstractValidator {

    protected String errorId;
    protected ValidationError validationError;
    protected DynamicEntity currentEntity;
    protected DynamicEntity mainEntity;
    protected DynamicEntity parentEntity;
    protected String entityName;
    protected String fieldId;
    protected Object fieldData;

    public void init(DynamicEntity mainEntity, DynamicEntity parentEntity, DynamicEntity currentEntity,
            String fieldId) {
        this.mainEntity = mainEntity;
        this.parentEntity = parentEntity;
        this.currentEntity = currentEntity;
        this.entityName = currentEntity == null ? null : currentEntity.getEntityName();
        this.fieldId = fieldId;
    }

    /**
     * Null when the field passes.
     */
    public abstract ValidationError validate() throws ValidationException;

    protected String getErrorMessage() {
        return null;
    }

    protected void buildValidationError() {
        validationError = new ValidationError(errorId, entityName, fieldId, getErrorMessage());
    }
}
