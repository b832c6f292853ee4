/*
 * Fails validation when a shipment item's vendor PO names a vendor whose id differs from the
 * vendor in the header field fieldId. Subclasses supply only the id of the shipment item
 * collection. validate resets the error, runs the check, and builds an error with DEFAULT_ERROR_ID
 * on a mismatch.
 */
package com.core.cbx.validation.validator;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.validation.ValidationException;
import com.core.cbx.validation.entity.ValidationError;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

public abstract class AbstractVendorMatchValidator extends AbstractValidator {

	public static final String DEFAULT_ERROR_ID = "08020003";
	
	public static final String ERROR_MESAGE = "Vendor specified on Shipment Items tab must match with the Vendor specified on Header tab.";

	@Override
	public ValidationError validate() throws ValidationException {
		validationError = null;
		errorId = DEFAULT_ERROR_ID;
		boolean result = isShipmentItemVendorMatchHeaderVendor();
		// If the validation is failed, build validation error message
		if (!result) {
			buildValidationError();
		}
		return validationError;
	}
	
	/**
	 * Passes when there is no header vendor or no shipment items, and skips items with no vendor
	 * PO or no vendor on the PO. Returns false at the first mismatch: with header vendor V1 and
	 * item vendors V1 then V2, the second item ends the loop with false.
	 */
	private boolean isShipmentItemVendorMatchHeaderVendor() {
		DynamicEntity vendorInHeader = mainEntity.getEntity(fieldId);
		if (vendorInHeader != null) {
			Collection<DynamicEntity> shipmentItems = mainEntity.getEntityCollection(getShipmentItemGridId());
			if (!CollectionUtils.isEmpty(shipmentItems)) {
				for (DynamicEntity shipmentItem : shipmentItems) {
					DynamicEntity vpo = shipmentItem.getEntity("vendorPO");
					if (vpo != null) {
						DynamicEntity vendorInShipment = vpo.getEntity("vendorId");
						if (vendorInShipment != null) {
							if (!StringUtils.equals(vendorInShipment.getId(), vendorInHeader.getId())) {
								return false;
							}
						}
					}
				}
			}
		}
		return true;
	}
	
	protected abstract String getShipmentItemGridId();
}
