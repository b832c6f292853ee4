// Stand-in for the host platform's header worker: total qty of the items, and total amount of the items
// plus the charge amount.
package com.core.cbx.action.workerAction;

import com.core.cbx.action.OrderCalculationHelper;
import com.core.cbx.data.entity.DynamicEntity;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

public class OrderHeaderFieldUpdateWorkerAction {

    private final DynamicEntity doc;
    private final Map<String, String> params;

    public OrderHeaderFieldUpdateWorkerAction(DynamicEntity doc, Map<String, String> params) {
        this.doc = doc;
        this.params = params;
    }

    /**
     * Returns the total amount.
     */
    public BigDecimal execute() {
        Collection<DynamicEntity> items = doc.getEntityCollection(params.get("orderItem"));
        BigDecimal totalAmount = OrderCalculationHelper.sum(items, params.get("amount"))
                .add(OrderCalculationHelper.getDecimal(doc, params.get("chargeAmount")));
        doc.put(params.get("totalQty"), OrderCalculationHelper.sum(items, params.get("qty")));
        doc.put(params.get("totalAmount"), totalAmount);
        return totalAmount;
    }
}
