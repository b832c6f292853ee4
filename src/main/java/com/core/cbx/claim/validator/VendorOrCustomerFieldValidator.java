/*
 * Mandatory check that, when "vendorOrCustomer" on the current entity is null, sets its error id
 * and builds the validation error. In every case it returns the inherited validationError field.
 */
package com.core.cbx.claim.validator;

import com.core.cbx.validation.ValidationException;
import com.core.cbx.validation.entity.ValidationError;
import com.core.cbx.validation.validator.MandatoryValidator;

@Deprecated
public class VendorOrCustomerFieldValidator extends MandatoryValidator {

    @Override
    public ValidationError validate() throws ValidationException {
        Object fieldObj = currentEntity.get("vendorOrCustomer");
        boolean result = fieldObj != null;

        if (!result) {
            errorId = "08010001";
            buildValidationError();
        }

        return validationError;
    }

}
