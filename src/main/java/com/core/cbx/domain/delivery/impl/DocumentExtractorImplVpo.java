/*
 * Picks the recipient domains for a VPO by comparing the user's working and current domains: when
 * they match it sends to the vendor's external domains, otherwise back to the working domain.
 */
package com.core.cbx.domain.delivery.impl;

import com.core.cbx.common.exception.SystemException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.domain.delivery.DocumentExtractor;
import com.core.cbx.domain.externalAccess.ExternalAccessModel;
import com.core.cbx.security.AuthenticationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DocumentExtractorImplVpo implements DocumentExtractor {
	
	@Override
	public List<String> getRecipientList(DynamicEntity document) throws SystemException {

		List<String> recipientDomainIds = new ArrayList<>();
		
		//check if user is logged in on its working domain
		if (AuthenticationUtil.getUserWorkingDomainId().equals(AuthenticationUtil.getUserCurrentDomainId())){
			//send to vendor domain
			String vendorId = document.getEntity("vendorId").getId();
			List<String> vendorIds = Arrays.asList(vendorId);
			// Replaces the empty list with the lookup result, passing the vendor's entity ID
			// wrapped as a one-element list together with the working domain.
			recipientDomainIds = ExternalAccessModel.getMasterExternalDomainId(vendorIds, AuthenticationUtil.getUserWorkingDomainId());
		}
		else { 
			//send to working domain
			recipientDomainIds.add(AuthenticationUtil.getUserWorkingDomainId());
		}
		// Example: working domain "A" with current domain "B" gives the list ["A"].
		return recipientDomainIds;
	}
}
