/*
 * Chooses the recipients of an external document as the spoke domain IDs that ExternalAccessModel
 * returns for the user's current domain, independent of the document's content. The resulting list
 * is logged at debug level and returned as is.
 */
package com.core.cbx.domain.delivery.impl;

import com.core.cbx.common.exception.SystemException;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.domain.delivery.DocumentExtractor;
import com.core.cbx.domain.externalAccess.ExternalAccessModel;
import com.core.cbx.security.AuthenticationUtil;

import java.util.List;

public class DocumentExtractorImplExternalDocument implements DocumentExtractor {

	public static final CNTLogger LOGGER = LogFactory.getLogger(DocumentExtractorImplExternalDocument.class);

	@Override
	public List<String> getRecipientList(DynamicEntity document) throws SystemException {
		List<String> recipient = ExternalAccessModel
				.getSpokeDomainIds(AuthenticationUtil.getUserCurrentDomainId());
		LOGGER.debug("Get recipients: " + recipient);
		return recipient;
	}

}
