package com.core.cbx.domain.delivery.impl;

import com.core.cbx.common.exception.SystemException;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.domain.delivery.entity.DeliveryDocument;
import com.core.cbx.domain.externalAccess.ExternalAccessModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Copy delivery handler for RFQs that keeps only vendors in the received RFQ's domain before
 * synchronizing.
 */
public class DeliveryHandlerImplRfq extends DeliveryHandlerImplCopy {

	private static final CNTLogger LOGGER = LogFactory.getLogger(DeliveryHandlerImplRfq.class);

	/**
	 * Filled once in the static block and shared by every instance. Keys are "$docHeader" or field
	 * definition ids.
	 */
	private static final Map<String, Object> DELIVERY_HANDLE_PARAMS = new HashMap<String, Object>();

	static {
		// Doc Header
		Map<String, Object> docHeaderParams = new HashMap<>();
		docHeaderParams.put("synchronizeMode", 1);
		// RFQ Item Item ID
		Map<String, Object> rfqItemItemIdParams = new HashMap<>();
		rfqItemItemIdParams.put("isForReference", Boolean.FALSE);
		rfqItemItemIdParams.put("synchronizeMode", 1);
		// Put Delivery Handle Parameters to Map
		DELIVERY_HANDLE_PARAMS.put("$docHeader", docHeaderParams);
		// If the RfqItem itemId lookup fails, the error is logged and only the header entry is
		// registered, so class loading still succeeds.
		try {
			DELIVERY_HANDLE_PARAMS.put(EntityDefManager.getFieldDefinition("RfqItem", "itemId").getId(),
					rfqItemItemIdParams);
		} catch (DataException e) {
			LOGGER.error("ERROR", "Cannot get Field Definition for: Entity<RfqItem>, Field<itemId>", e);
		}
	}

	/**
	 * Filter rfq vendors according to the received RFQ's domain id.
	 * 
	 * @param deliveryDocument Delivery Document
	 * @param receivedRfq      Received RFQ data
	 * @throws SystemException
	 */
	@Override
	protected void preprocessSynchronizeReceivedDoc(DeliveryDocument deliveryDocument, DynamicEntity receivedRfq)
			throws SystemException {
		// The RFQ's own domain id is used as the vendor domain to keep.
		filterRfqVendorList(receivedRfq, receivedRfq.getDomainId());
	}

	/**
	 * Filter RFQ Vendor List. Remove vendors that doesn't belong to vendor domain
	 * id.
	 * 
	 * @param rfq      RFQ entity
	 * @param vendorDomainID Vendor Domain ID
	 * @throws DataException
	 */
	private void filterRfqVendorList(DynamicEntity rfq, String vendorDomainID) throws DataException {
		Collection<DynamicEntity> rfqVendors = rfq.getEntityCollection("rfqVendor");
		Collection<DynamicEntity> filteredRfqVendors = new ArrayList<DynamicEntity>();
		// Vendors with no external domain are dropped as well. An empty vendor collection gives an
		// empty result.
		for (DynamicEntity rfqVendor : rfqVendors) {
			DynamicEntity vendor = rfqVendor.getEntity("vendorId");
			DynamicEntity vendorDomain = ExternalAccessModel.getExternalDomain(vendor);
			if(vendorDomain != null && StringUtils.equals(vendorDomain.getId(), vendorDomainID))
				filteredRfqVendors.add(rfqVendor);
		}
		// Replaces the whole collection. An RFQ with no matching vendors ends up with an empty
		// one.
		rfq.put("rfqVendor", filteredRfqVendors);
	}

	@Override
	protected Map<String, Object> getDeliveryHandleParams() {
		return DELIVERY_HANDLE_PARAMS;
	}

	private CNTLogger getLog() {
		return LogFactory.getLogger(DeliveryHandlerImplRfq.class);
	}
}
