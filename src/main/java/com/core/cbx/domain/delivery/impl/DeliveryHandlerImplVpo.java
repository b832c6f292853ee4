/*
 * Supplies delivery handling parameters for VPO documents to the inherited copy handler: a header
 * entry and one entry for the itemId field of VpoItem, both with synchronizeMode 1, the item entry
 * also setting isForReference to false. The table is built once when the class loads.
 */
package com.core.cbx.domain.delivery.impl;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.def.entity.FieldDefinition;
import com.core.cbx.data.exception.DataException;

import java.util.HashMap;
import java.util.Map;

public class DeliveryHandlerImplVpo extends DeliveryHandlerImplCopy {

	private static final CNTLogger LOGGER = LogFactory.getLogger(DeliveryHandlerImplVpo.class);

	private static final Map<String, Object> DELIVERY_HANDLE_PARAMS = new HashMap<String, Object>();

	static {
		// Doc Header
		Map<String, Object> docHeaderParams = new HashMap<>();
		docHeaderParams.put("synchronizeMode", 1);
				
		// Put Delivery Handle Parameters to Map
		DELIVERY_HANDLE_PARAMS.put("$docHeader", docHeaderParams);

		// If the field lookup throws a DataException, the error is logged and the table keeps only
		// the "$docHeader" entry.
		try {
			FieldDefinition vpoItemItemIdFieldDef = EntityDefManager.getFieldDefinition("VpoItem", "itemId");
			
			// VPO Item itemId
			Map<String, Object> vpoItemItemIdParams = new HashMap<>();
			vpoItemItemIdParams.put("synchronizeMode", 1);
			vpoItemItemIdParams.put("isForReference", Boolean.FALSE);
			DELIVERY_HANDLE_PARAMS.put(vpoItemItemIdFieldDef.getId(), vpoItemItemIdParams);
		} catch (DataException e) {
			LOGGER.error("ERROR", "Cannot get Field Definition for: Entity<VpoItem>, Field<itemId>", e);
		}
	}

	@Override
	protected Map<String, Object> getDeliveryHandleParams() {
		return DELIVERY_HANDLE_PARAMS;
	}

}
