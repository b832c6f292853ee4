// Stand-in for the host platform's item charge worker: each item's amount is its qty times its price.
package com.core.cbx.action.workerAction;

import com.core.cbx.action.OrderCalculationHelper;
import com.core.cbx.data.entity.DynamicEntity;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

public class ChargeAndDiscountOnItemUpdateWorkerAction {

    private final DynamicEntity doc;
    private final Map<String, String> params;

    public ChargeAndDiscountOnItemUpdateWorkerAction(DynamicEntity doc, Map<String, String> params) {
        this.doc = doc;
        this.params = params;
    }

    /**
     * Returns the sum of the item amounts.
     */
    public BigDecimal execute() {
        Collection<DynamicEntity> items = doc.getEntityCollection(params.get("orderItem"));
        if (items != null) {
            for (DynamicEntity item : items) {
                item.put(params.get("amount"), OrderCalculationHelper.getDecimal(item, params.get("qty"))
                        .multiply(OrderCalculationHelper.getDecimal(item, params.get("price"))));
            }
        }
        return OrderCalculationHelper.sum(items, params.get("amount"));
    }
}
