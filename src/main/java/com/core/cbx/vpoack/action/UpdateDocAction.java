/*
 * Updates a VPO acknowledgement by rerunning the item charge/discount, document charge/discount
 * and header field workers, in that order, on the context document with the VpoAck parameters.
 * Unlike the save action it does not add ship detail entries, set a status or call a superclass
 * process. It declares the Transactional and CheckDocLockByOthers interfaces.
 */
package com.core.cbx.vpoack.action;

import com.core.cbx.action.BaseAction;
import com.core.cbx.action.CheckDocLockByOthers;
import com.core.cbx.action.OrderCalculationHelper;
import com.core.cbx.action.Transactional;
import com.core.cbx.action.actionContext.UpdateDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.ChargeAndDiscountOnDocUpdateWorkerAction;
import com.core.cbx.action.workerAction.ChargeAndDiscountOnItemUpdateWorkerAction;
import com.core.cbx.action.workerAction.OrderHeaderFieldUpdateWorkerAction;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.Map;

public class UpdateDocAction extends BaseAction<UpdateDoc> implements Transactional,
        CheckDocLockByOthers {

    @Override
    protected void process(UpdateDoc actionContext) throws ActionException {
        DynamicEntity vpoAck = actionContext.getDoc();
        Map<String, String> params = OrderCalculationHelper.initVpoAckParameters();
        ChargeAndDiscountOnItemUpdateWorkerAction chargeOnItem =
                new ChargeAndDiscountOnItemUpdateWorkerAction(vpoAck, params);
        chargeOnItem.execute();
        ChargeAndDiscountOnDocUpdateWorkerAction chargeOnDoc =
                new ChargeAndDiscountOnDocUpdateWorkerAction(vpoAck, params);
        chargeOnDoc.execute();
        OrderHeaderFieldUpdateWorkerAction header =
                new OrderHeaderFieldUpdateWorkerAction(vpoAck, params);
        header.execute();
    }

}
