/*
 * Fails validation when the current entity's custId matches, ignoring case, the customer id of any
 * non-deleted row in the parent entity's itemCust collection. validate resets errorId and
 * validationError on every call and builds an error only when a match is found.
 */
package com.core.cbx.validation.validator;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.validation.ValidationException;
import com.core.cbx.validation.entity.ValidationError;

import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class ItemDependenceValidator extends AbstractValidator {

    public static final String ERROR_ID = "08010092";
    public static final String ERROR_MESSAGE = "My Error Message";

    @Override
    protected String getErrorMessage() {
        return ERROR_MESSAGE;
    }

    @Override
    public ValidationError validate() throws ValidationException {
        errorId = ERROR_ID;
        validationError = null;
        boolean result = true;
        // With no parent or current entity, result stays true and no error is built.
        if (this.parentEntity != null && this.currentEntity != null) {
            // The current entity's custId is read as a string, while each row holds custId as an
            // entity, so the comparison is against that entity's id.
            String targetCustId = currentEntity.getString("custId");

            Collection<DynamicEntity> itemCustMarketList = parentEntity.getEntityCollection("itemCust");
            if (CollectionUtils.isNotEmpty(itemCustMarketList)) {
                for (DynamicEntity itemCustMarket : itemCustMarketList) {
                    // Rows marked deleted are skipped, so a customer removed in the same edit is
                    // not counted as a match.
                    if(itemCustMarket.isDeletedEntity())        continue;

                    DynamicEntity custEntity = itemCustMarket.getEntity("custId");
                    // Each remaining row is expected to reference a customer entity, since getId
                    // is called on it directly. Case is ignored, so ids abc and ABC match.
                    if (StringUtils.equalsIgnoreCase(targetCustId, custEntity.getId())) {
                        result = false;
                        // One match is enough to fail, so the loop stops at the first one.
                        break;
                    }
                }
            }
        }

        // A matching customer was found, build validation error message
        if (!result) {
            buildValidationError();
        }
        return validationError;
    }
}
