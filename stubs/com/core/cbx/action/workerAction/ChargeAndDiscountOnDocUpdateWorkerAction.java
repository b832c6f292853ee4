// Stand-in for the host platform's document charge worker: the charge amount is the sum of the charge rows.
package com.core.cbx.action.workerAction;

import com.core.cbx.action.OrderCalculationHelper;
import com.core.cbx.data.entity.DynamicEntity;

import java.math.BigDecimal;
import java.util.Map;

public class ChargeAndDiscountOnDocUpdateWorkerAction {

    private final DynamicEntity doc;
    private final Map<String, String> params;

    public ChargeAndDiscountOnDocUpdateWorkerAction(DynamicEntity doc, Map<String, String> params) {
        this.doc = doc;
        this.params = params;
    }

    public BigDecimal execute() {
        BigDecimal chargeAmount = OrderCalculationHelper.sum(doc.getEntityCollection(params.get("orderCharge")),
                params.get("amount"));
        doc.put(params.get("chargeAmount"), chargeAmount);
        return chargeAmount;
    }
}
