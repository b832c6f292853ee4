package com.core.cbx.domain.delivery.impl;

import com.core.cbx.common.exception.SystemException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.domain.delivery.DocumentExtractor;
import com.core.cbx.domain.externalAccess.ExternalAccessModel;
import com.core.cbx.security.AuthenticationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes a shipment advice to the vendor and forwarder domains that are spokes of the working
 * domain, plus the working domain itself, minus the sender's domain.
 */
public class DocumentExtractorImplShipmentAdvice implements DocumentExtractor {

	@Override
	public List<String> getRecipientList(DynamicEntity document) throws SystemException {
		// Order is vendor, forwarder, then working domain. Ids can repeat when two of these
		// domains coincide.
		List<String> recipients = new ArrayList<>();

		// get working domain id
		String workingDomainId = AuthenticationUtil.getUserWorkingDomainId();

		// get vendor and forwarder's domain for this shipment advice
		DynamicEntity vendor = document.getEntity("vendor");

		// A missing vendor leaves this null, so no vendor recipient is added.
		DynamicEntity vendorDomain = null;
		if (vendor != null)
			vendorDomain = ExternalAccessModel.getExternalDomain(vendor);

		DynamicEntity forwarderDomain = ExternalAccessModel.getExternalDomain(document.getEntity("forwarder"));

		// get the working domain's spoke domain list
		List<String> spokeDomainIdList = ExternalAccessModel.getSpokeDomainIds(workingDomainId);

		// check if vendor domain is contained in the spoke list, send to vendor domain
		if (vendorDomain != null && spokeDomainIdList.contains(vendorDomain.getId())) {
			recipients.add(vendorDomain.getId());
		}

		// check if forwarder domain is contained in the spoke list, send to forwarder
		// domain
		if (forwarderDomain != null && spokeDomainIdList.contains(forwarderDomain.getId())) {
			recipients.add(forwarderDomain.getId());
		}

		// send to working domain
		recipients.add(workingDomainId);

		// exclude sender's domain from recipient list
		return excludeSenderDomain(recipients);
	}

	/*
	 * Removes the sender's current domain from the recipient list.
	 */
	private List<String> excludeSenderDomain(List<String> recipients) {
		// List.remove(Object) drops only the first match. If the current domain was added twice,
		// one copy stays.
		recipients.remove(AuthenticationUtil.getUserCurrentDomainId());
		return recipients;
	}

}
