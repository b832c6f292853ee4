/*
 * Supplies the inherited copy handler with a delivery parameter table for shipment booking
 * documents, built once in the static block. The "$docHeader" key maps to synchronizeMode 1, and
 * the field definition IDs of the ShipmentBooking vendor, forwarder and customer fields each map
 * to their own parameter map with synchronizeMode 2.
 */
package com.core.cbx.domain.delivery.impl;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.def.entity.FieldDefinition;
import com.core.cbx.data.exception.DataException;

import java.util.HashMap;
import java.util.Map;

public class DeliveryHandlerImplShipmentBooking extends DeliveryHandlerImplCopy {

	private static final CNTLogger LOGGER = LogFactory.getLogger(DeliveryHandlerImplShipmentBooking.class);

	/**
	 * Shared by every instance; filled only by the static block and read through
	 * getDeliveryHandleParams.
	 */
	private static final Map<String, Object> DELIVERY_HANDLE_PARAMS = new HashMap<String, Object>();

	static {
		// Doc Header
		Map<String, Object> docHeaderParams = new HashMap<>();
		docHeaderParams.put("synchronizeMode", 1);

		// Put Delivery Handle Parameters to Map
		DELIVERY_HANDLE_PARAMS.put("$docHeader", docHeaderParams);

		// The header entry is stored before this block, so it is present even when a lookup fails.
		try {

			FieldDefinition shipmentBookingVendorFieldDef = EntityDefManager.getFieldDefinition("ShipmentBooking",
					"vendor");

			// Vendor
			Map<String, Object> shipmentBookingVendorParams = new HashMap<>();
			shipmentBookingVendorParams.put("synchronizeMode", 2);

			FieldDefinition shipmentBookingForwarderFieldDef = EntityDefManager.getFieldDefinition("ShipmentBooking",
					"forwarder");

			// Forwarder
			Map<String, Object> shipmentBookingForwarderParams = new HashMap<>();
			shipmentBookingForwarderParams.put("synchronizeMode", 2);

			FieldDefinition shipmentBookingCustomerFieldDef = EntityDefManager.getFieldDefinition("ShipmentBooking",
					"customer");

			// Customer
			Map<String, Object> shipmentBookingCustomerParams = new HashMap<>();
			shipmentBookingCustomerParams.put("synchronizeMode", 2);

			// The puts come after all three lookups, so a DataException from any lookup stores
			// none of the party entries and only the logged error remains.
			DELIVERY_HANDLE_PARAMS.put(shipmentBookingVendorFieldDef.getId(), shipmentBookingVendorParams);
			DELIVERY_HANDLE_PARAMS.put(shipmentBookingForwarderFieldDef.getId(), shipmentBookingForwarderParams);
			DELIVERY_HANDLE_PARAMS.put(shipmentBookingCustomerFieldDef.getId(), shipmentBookingCustomerParams);
		} catch (DataException e) {
			LOGGER.error("ERROR", "Cannot get Field Definition.", e);
		}

	}

	@Override
	protected Map<String, Object> getDeliveryHandleParams() {
		// Hands back the static table itself rather than a copy.
		return DELIVERY_HANDLE_PARAMS;
	}

}
