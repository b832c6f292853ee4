/*
 * Fills a customer invoice item from the shipment advice item it names in sAShipItemId.
 * processUpdate loads that item and its vendorPOShipmentItem detail once per step: it sets the
 * CpoShipDtl named by the detail's cpoShipDtlId, then the CpoItem named by its vpoItem's
 * cpoItemId, then that vpoItem's item. The last two steps stop without change when the detail has
 * no vpoItemId. Lookup failures become ActionException code 020003 carrying the data exception's
 * id.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.inheritance.entity.DataMappingContainer;
import com.core.cbx.inheritance.transform.AbstractDMRProcessor;
import com.core.cbx.common.logging.LogFactory;

public class CustInvSelectSAItemPostProcessor extends AbstractDMRProcessor
{

    public static final CNTLogger LOG = LogFactory.getLogger(CustInvSelectSAItemPostProcessor.class);
    /**
     * Held only so getContainer can return what setContainer stored; no step reads it.
     */
    private DataMappingContainer dmContainer;


    @Override
    public void processUpdate(DynamicEntity custInvItem) throws Exception
    {
        // Each step reloads the shipment advice item on its own; an exception in one step stops
        // the steps after it.
        setCpoShipDtlToCustInv(custInvItem);
        setCpoItemToCustInv(custInvItem);
        setItemToCustInv(custInvItem);
    }

    private void setItemToCustInv(DynamicEntity custInvItem) throws ActionException
    {
        DynamicEntity sAShipItem = loadShipmentAdviceItem(custInvItem);
        DynamicEntity vpoShipDtl = sAShipItem.getEntity("vendorPOShipmentItem");

        DynamicEntity vpoItem = vpoShipDtl.getEntity("vpoItemId");
        if (vpoItem == null)
            return;

        DynamicEntity item = vpoItem.getEntity("itemId");
        custInvItem.putValue("itemId", item);
    }

    private void setCpoItemToCustInv(DynamicEntity custInvItem) throws ActionException
    {
        DynamicEntity sAShipItem = loadShipmentAdviceItem(custInvItem);
        DynamicEntity vpoShipDtl = sAShipItem.getEntity("vendorPOShipmentItem");

        DynamicEntity vpoItem = vpoShipDtl.getEntity("vpoItemId");
        if (vpoItem == null)
            return;

        // The string id is resolved to the full CpoItem entity before it is stored on the invoice
        // item.
        String cpoItemId = vpoItem.getString("cpoItemId");
        try
        {
            DynamicEntity cpoItem = DynamicEntityModel.findUniqueEntityBy("CpoItem", "id", cpoItemId,
                    false);
            custInvItem.putValue("cpoItem", cpoItem);
        }
        catch (DataException e)
        {
            throw new ActionException("020003", e.getId());
        }
    }

    private void setCpoShipDtlToCustInv(DynamicEntity custInvItem) throws ActionException
    {
        DynamicEntity sAShipItem = loadShipmentAdviceItem(custInvItem);
        DynamicEntity vpoShipDtl = sAShipItem.getEntity("vendorPOShipmentItem");

        String cpoShipDtlId = vpoShipDtl.getString("cpoShipDtlId");
        try
        {
            DynamicEntity cpoShipDtl = DynamicEntityModel.findUniqueEntityBy("CpoShipDtl", "id",
                    cpoShipDtlId, false);

            custInvItem.putValue("cpoShipDtlId", cpoShipDtl);

        }
        catch (DataException e)
        {
            throw new ActionException("020003", e.getId());
        }
    }


    private DynamicEntity loadShipmentAdviceItem(DynamicEntity custInvItem) throws ActionException
    {
        // Called by every step, so the shipment advice item is looked up once per step by the id
        // string on the invoice item.
        String sAShipItemId = custInvItem.getString("sAShipItemId");

        DynamicEntity sAShipItem;
        try
        {
            sAShipItem = DynamicEntityModel.findUniqueEntityBy("ShipmentAdviceShipmentItem", "id",
                    sAShipItemId, false);
        }
        catch (DataException e)
        {
            // The same translation as in the other lookups: fixed code 020003 with the
            // DataException's id as argument.
            throw new ActionException("020003", e.getId());
        }

        return sAShipItem;
    }


    @Override
    public void setContainer(DataMappingContainer dmContainer)
    {
        this.dmContainer=dmContainer;
    }

    @Override
    public DataMappingContainer getContainer()
    {
        return this.dmContainer;
    }
}
