// Stand-in for the host platform's delivered document.
package com.core.cbx.domain.delivery.entity;

import com.core.cbx.data.entity.DynamicEntity;

public class DeliveryDocument {

    private final DynamicEntity doc;

    public DeliveryDocument(DynamicEntity doc) {
        this.doc = doc;
    }

    public DynamicEntity getDoc() {
        return doc;
    }
}
