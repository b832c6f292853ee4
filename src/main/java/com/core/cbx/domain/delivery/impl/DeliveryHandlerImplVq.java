/*
 * Builds, once when the class loads, the delivery handling parameters that the inherited copy
 * handler reads for VQ documents. A "$docHeader" entry gets synchronizeMode 1, and the rfqId,
 * briefId, requestedSpecId, itemId and vendorId fields of Vq each get an entry, keyed by field
 * definition ID, with synchronizeMode 2.
 */
package com.core.cbx.domain.delivery.impl;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.def.entity.FieldDefinition;
import com.core.cbx.data.exception.DataException;

import java.util.HashMap;
import java.util.Map;

public class DeliveryHandlerImplVq extends DeliveryHandlerImplCopy {

	private static final CNTLogger LOGGER = LogFactory.getLogger(DeliveryHandlerImplVq.class);

	/**
	 * Class-wide table, filled only by the static block below and read through
	 * getDeliveryHandleParams.
	 */
	private static final Map<String, Object> DELIVERY_HANDLE_PARAMS = new HashMap<String, Object>();

	static {

		// Doc Header
		Map<String, Object> docHeaderParams = new HashMap<>();
		docHeaderParams.put("synchronizeMode", 1);

		// Put Delivery Handle Parameters to Map
		DELIVERY_HANDLE_PARAMS.put("$docHeader", docHeaderParams);

		// All five lookups run before any of the five puts, so a DataException from any lookup
		// stores none of the field entries; only the header entry survives and the error is
		// logged.
		try {
			FieldDefinition vqRfqIdFieldDef = EntityDefManager.getFieldDefinition("Vq", "rfqId");

			// VQ rfqId
			Map<String, Object> vqRfqIdParams = new HashMap<>();
			vqRfqIdParams.put("synchronizeMode", 2);

			FieldDefinition vqBriefIdFieldDef = EntityDefManager.getFieldDefinition("Vq", "briefId");

			// VQ briefId
			Map<String, Object> vqBriefIdParams = new HashMap<>();
			vqBriefIdParams.put("synchronizeMode", 2);

			FieldDefinition vqRequestedSpecIdFieldDef = EntityDefManager.getFieldDefinition("Vq", "requestedSpecId");

			// VQ requestedSpecId
			Map<String, Object> vqRequestedSpecIdParams = new HashMap<>();
			vqRequestedSpecIdParams.put("synchronizeMode", 2);

			FieldDefinition vqItemIdFieldDef = EntityDefManager.getFieldDefinition("Vq", "itemId");

			// VQ itemId
			Map<String, Object> vqItemIdParams = new HashMap<>();
			vqItemIdParams.put("synchronizeMode", 2);

			FieldDefinition vqVendorIdFieldDef = EntityDefManager.getFieldDefinition("Vq", "vendorId");

			// VQ vendorId
			Map<String, Object> vqVendorIdParams = new HashMap<>();
			vqVendorIdParams.put("synchronizeMode", 2);

			DELIVERY_HANDLE_PARAMS.put(vqRfqIdFieldDef.getId(), vqRfqIdParams);
			DELIVERY_HANDLE_PARAMS.put(vqBriefIdFieldDef.getId(), vqBriefIdParams);
			DELIVERY_HANDLE_PARAMS.put(vqRequestedSpecIdFieldDef.getId(), vqRequestedSpecIdParams);
			DELIVERY_HANDLE_PARAMS.put(vqItemIdFieldDef.getId(), vqItemIdParams);
			DELIVERY_HANDLE_PARAMS.put(vqVendorIdFieldDef.getId(), vqVendorIdParams);

		} catch (DataException e) {
			LOGGER.error("ERROR", "Cannot get Field Definition.", e);
		}

	}

	@Override
	protected Map<String, Object> getDeliveryHandleParams() {
		// Returns the shared static table itself, not a copy, for every instance.
		return DELIVERY_HANDLE_PARAMS;
	}

}
