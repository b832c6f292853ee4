/*
 * Points the inherited vendor match validation at the shipment advice item grid and returns null
 * as its error message.
 */
package com.core.cbx.shipmentadvice.validator;

import com.core.cbx.validation.validator.AbstractVendorMatchValidator;

public class VendorMatchValidator extends AbstractVendorMatchValidator
{
    @Override
    protected String getShipmentItemGridId()
    {
        return "shipmentAdviceShipmentItems";
    }

    protected String getErrorMessage()
    {
        return null;
    }
}
