/*
 * Builds, once when the class loads, a fixed table of delivery handling parameters for shipment
 * advice documents and hands it to the inherited copy handler through getDeliveryHandleParams. The
 * table maps the key "$docHeader" and the field definition IDs of the ShipmentAdvice vendor,
 * forwarder and customer fields to small parameter maps, each holding a synchronizeMode value.
 */
package com.core.cbx.domain.delivery.impl;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.def.entity.FieldDefinition;
import com.core.cbx.data.exception.DataException;

import java.util.HashMap;
import java.util.Map;

public class DeliveryHandlerImplShipmentAdvice extends DeliveryHandlerImplCopy {

	private static final CNTLogger LOGGER = LogFactory.getLogger(DeliveryHandlerImplShipmentAdvice.class);

	/**
	 * Class-wide table whose keys are "$docHeader" or a field definition ID and whose values are
	 * parameter maps.
	 */
	private static final Map<String, Object> DELIVERY_HANDLE_PARAMS = new HashMap<String, Object>();

	static {

		// Doc Header
		Map<String, Object> docHeaderParams = new HashMap<>();
		docHeaderParams.put("synchronizeMode", 1);

		// Put Delivery Handle Parameters to Map
		DELIVERY_HANDLE_PARAMS.put("$docHeader", docHeaderParams);

		// All three lookups run before any field entry is stored, so a DataException from any of
		// them leaves only the "$docHeader" entry; the error is logged and class loading still
		// completes.
		try {
			FieldDefinition shipmentAdviceVendorFieldDef = EntityDefManager.getFieldDefinition("ShipmentAdvice",
					"vendor");

			// Vendor
			Map<String, Object> shipmentAdviceVendorParams = new HashMap<>();
			// The three party fields use mode 2, while the header uses mode 1.
			shipmentAdviceVendorParams.put("synchronizeMode", 2);

			FieldDefinition shipmentAdviceForwarderFieldDef = EntityDefManager.getFieldDefinition("ShipmentAdvice",
					"forwarder");

			// Forwarder
			Map<String, Object> shipmentAdviceForwarderParams = new HashMap<>();
			shipmentAdviceForwarderParams.put("synchronizeMode", 2);

			FieldDefinition shipmentAdviceCustomerFieldDef = EntityDefManager.getFieldDefinition("ShipmentAdvice",
					"customer");

			// Customer
			Map<String, Object> shipmentAdviceCustomerParams = new HashMap<>();
			shipmentAdviceCustomerParams.put("synchronizeMode", 2);

			DELIVERY_HANDLE_PARAMS.put(shipmentAdviceVendorFieldDef.getId(), shipmentAdviceVendorParams);
			DELIVERY_HANDLE_PARAMS.put(shipmentAdviceForwarderFieldDef.getId(), shipmentAdviceForwarderParams);
			DELIVERY_HANDLE_PARAMS.put(shipmentAdviceCustomerFieldDef.getId(), shipmentAdviceCustomerParams);

		} catch (DataException e) {
			LOGGER.error("ERROR", "Cannot get Field Definition.", e);
		}

	}

	@Override
	protected Map<String, Object> getDeliveryHandleParams() {
		// Returns the same static map on every call, so a change made through it is seen by all
		// instances.
		return DELIVERY_HANDLE_PARAMS;
	}

}
