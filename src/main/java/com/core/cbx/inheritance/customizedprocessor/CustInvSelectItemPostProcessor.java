/*
 * Hands the custInvItem collection of the entity to BusinessUtil.setLotNo with the itemId and
 * lotNo field names; that call is the whole of processUpdate, and no container or rule content is
 * used.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.inheritance.transform.AbstractDMRProcessor;
import com.core.cbx.common.logging.LogFactory;

public class CustInvSelectItemPostProcessor extends AbstractDMRProcessor
{
    public static final CNTLogger LOG = LogFactory.getLogger(CustInvSelectItemPostProcessor.class);

    public void processUpdate(DynamicEntity custInv) throws Exception
    {
        BusinessUtil.setLotNo(custInv.getEntityCollection("custInvItem"), "itemId", "lotNo");
    }
}
