// Stand-in for the host platform's recipient extractor of delivered documents.
package com.core.cbx.domain.delivery;

import com.core.cbx.common.exception.SystemException;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.List;

public interface DocumentExtractor {

    /**
     * The ids of the domains that receive the document.
     */
    List<String> getRecipientList(DynamicEntity document) throws SystemException;
}
