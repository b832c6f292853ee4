/*
 * Saves a VPO acknowledgement after recomputing its order data in place.
 * OrderCalculationHelper.addAllShipDtlCs is given the VpoAck field mapping from setAttributeMap.
 * Item-level charge/discount, document-level charge/discount and header field workers then run
 * with one shared VpoAck parameter map. A document without an id gets status "draft", and only
 * then does the inherited save in super.process run, so everything it persists already carries
 * these changes.
 */
package com.core.cbx.vpoack.action;

import com.core.cbx.action.OrderCalculationHelper;
import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.ChargeAndDiscountOnDocUpdateWorkerAction;
import com.core.cbx.action.workerAction.ChargeAndDiscountOnItemUpdateWorkerAction;
import com.core.cbx.action.workerAction.OrderHeaderFieldUpdateWorkerAction;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SaveDocAction extends com.core.cbx.action.SaveDocAction<SaveDoc> {

    CNTLogger logger = LogFactory.getLogger(SaveDocAction.class);

    @Override
    protected void process(SaveDoc actionContext) throws ActionException {
        DynamicEntity vpoAck = actionContext.getDoc();
        // The mapping tells the shared helper which VpoAck collections, keys and entity names to
        // use.
        OrderCalculationHelper.addAllShipDtlCs(vpoAck, setAttributeMap());
        Map<String, String> params = OrderCalculationHelper.initVpoAckParameters();
        ChargeAndDiscountOnItemUpdateWorkerAction chargeOnItem =
                new ChargeAndDiscountOnItemUpdateWorkerAction(vpoAck, params);
        // Item, document and header workers all mutate the same vpoAck with the same params, in
        // this order, before anything is saved.
        chargeOnItem.execute();
        ChargeAndDiscountOnDocUpdateWorkerAction chargeOnDoc =
                new ChargeAndDiscountOnDocUpdateWorkerAction(vpoAck, params);
        chargeOnDoc.execute();
        OrderHeaderFieldUpdateWorkerAction header =
                new OrderHeaderFieldUpdateWorkerAction(vpoAck, params);
        header.execute();
        // isEmpty is true for a null or "" id, so only a not-yet-saved acknowledgement is forced
        // to "draft". Existing ones keep their status.
        if (StringUtils.isEmpty(vpoAck.getId())) {
            vpoAck.putValue("status", "draft");
        }
        super.process(actionContext);
    }

    /**
     * Builds a new map on every call, from generic order attribute names to their VpoAck
     * counterparts. For example "orderItem" maps to "vpoAckItems" and "orderShipDtlCsEntityName"
     * maps to "VpoAckShipDtlCs". Some keys share a value: csCollectionId and shipDtlCs both map to
     * "vpoAckShipDtlCss", and colorKey and keySpecColorId both map to "specColorId".
     */
    public static Map<String, String> setAttributeMap() {
        Map<String, String> attributeMap = new HashMap<String, String>();
        attributeMap.put("csCollectionId",
                "vpoAckShipDtlCss");
        attributeMap.put("colorCollectionId",
                "vpoAckItemColors");
        attributeMap.put("sizeCollectionId",
                "vpoAckItemSizes");
        attributeMap.put("colorKey",
                "specColorId");
        attributeMap
                .put("sizeKey", "specSizeId");
        attributeMap.put("orderShipDtlSeq",
                "seq");
        attributeMap.put("orderShipDtlColorCode",
                "colorCode");
        attributeMap.put("orderShipDtlColorName",
                "colorName");
        attributeMap.put("orderShipDtlSizeCode",
                "sizeCode");
        attributeMap.put("orderShipDtlSizeName",
                "sizeName");
        attributeMap.put("shipDtlCs",
                "vpoAckShipDtlCss");
        attributeMap.put("shipDtlSize",
                "vpoAckShipDtlSizes");
        attributeMap.put("shipDtlColor",
                "vpoAckShipDtlColors");
        attributeMap.put("orderItem",
                "vpoAckItems");
        attributeMap.put("orderShipDtl",
                "vpoAckShipDtls");
        attributeMap.put("keyItemCsId",
                "vpoAckItemCss");
        attributeMap.put("keySpecColorId",
                "specColorId");
        attributeMap.put("keySpecSizeId",
                "specSizeId");
        attributeMap.put("orderItemId",
                "vpoAckItem");
        attributeMap.put("orderShipId",
                "vpoAckShip");
        attributeMap.put("orderId",
                "id");
        attributeMap.put("orderItemColor",
                "vpoAckItemColors");
        attributeMap.put("orderItemSize",
                "vpoAckItemSizes");
        attributeMap.put("orderSpecId",
                "specId");
        attributeMap.put("orderItemColorId",
                "vpoAckItemColor");
        attributeMap.put("orderItemSizeId",
                "vpoAckItemSize");
        attributeMap.put("orderShipDtlColorId",
                "vpoAckShipDtlColor");
        attributeMap.put("orderShipDtlSizeId",
                "vpoAckShipDtlSize");
        attributeMap.put("orderShipDtlCsEntityName",
                "VpoAckShipDtlCs");
        attributeMap.put("orderShipDtlColorEntityName",
                "VpoAckShipDtlColor");
        attributeMap.put("orderShipDtlSizeEntityName",
                "VpoAckShipDtlSize");
        return attributeMap;
    }
}
