// Stand-in for the host platform's mandatory field validator.
package com.core.cbx.validation.validator;

import com.core.cbx.validation.ValidationException;
import com.core.cbx.validation.entity.ValidationError;

import org.apache.commons.lang.StringUtils;

public class MandatoryValidator extends AbstractValidator {

    @Override
    public ValidationError validate() throws ValidationException {
        validationError = null;
        if (StringUtils.isBlank(currentEntity.getString(fieldId))) {
            errorId = "08010001";
            buildValidationError();
        }
        return validationError;
    }
}
