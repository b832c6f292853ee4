// Stand-in for the host platform's copy delivery handler: stores a received document, keeping the stored
// value of each field whose params (by field definition id, else "$docHeader") have synchronizeMode 2.
package com.core.cbx.domain.delivery.impl;

import com.core.cbx.common.exception.SystemException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.domain.delivery.entity.DeliveryDocument;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class DeliveryHandlerImplCopy {

    private static final Integer KEEP_STORED_VALUE = 2;

    protected abstract Map<String, Object> getDeliveryHandleParams();

    protected void preprocessSynchronizeReceivedDoc(DeliveryDocument deliveryDocument, DynamicEntity receivedDoc)
            throws SystemException {
    }

    public DynamicEntity synchronizeReceivedDoc(DeliveryDocument deliveryDocument) throws SystemException {
        DynamicEntity receivedDoc = deliveryDocument.getDoc();
        preprocessSynchronizeReceivedDoc(deliveryDocument, receivedDoc);
        DynamicEntity storedDoc = DynamicEntityModel.getEntityHeaderById(receivedDoc.getEntityName(),
                receivedDoc.getId());
        if (storedDoc != null) {
            Map<String, Object> handleParams = getDeliveryHandleParams();
            Set<String> fieldIds = new HashSet<String>(storedDoc.keySet());
            fieldIds.addAll(receivedDoc.keySet());
            for (String fieldId : fieldIds) {
                String fieldDefinitionId = receivedDoc.getEntityName() + "." + fieldId;
                Object params = handleParams.containsKey(fieldDefinitionId)
                        ? handleParams.get(fieldDefinitionId) : handleParams.get("$docHeader");
                if (params != null && KEEP_STORED_VALUE.equals(((Map<?, ?>) params).get("synchronizeMode"))) {
                    receivedDoc.put(fieldId, storedDoc.get(fieldId));
                }
            }
        }
        DynamicEntityModel.saveEntity(receivedDoc);
        return receivedDoc;
    }
}
