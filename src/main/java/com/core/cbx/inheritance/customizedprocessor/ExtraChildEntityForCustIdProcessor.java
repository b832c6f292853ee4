/*
 * Replaces the custId reference of an entity with the Cust entity that
 * DynamicEntityModel.getFullEntity loads for that reference's id. processUpdate is the only member
 * with behavior; the transform, container, rule and user overrides do nothing or return null.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.inheritance.entity.DataMappingContainer;
import com.core.cbx.inheritance.transform.AbstractDMRProcessor;
import com.core.cbx.security.user.CntUser;

public class ExtraChildEntityForCustIdProcessor extends AbstractDMRProcessor
{
	@Override
	public DataMappingContainer getContainer()
	{
		return null;
	}

	@Override
	public DynamicEntity processTransform(DynamicEntity source, DynamicEntity target) throws Exception
	{
		return null;
	}

	@Override
	public void processUpdate(DynamicEntity entity) throws Exception
	{
		DynamicEntity cust = entity.getEntity("custId");
		if (cust != null)
		{
			try
			{
				DynamicEntity fullCust = DynamicEntityModel.getFullEntity("Cust", cust.getId());
				entity.putValue("custId", fullCust);
			}
			catch (DataException e)
			{
				// A load failure is rethrown as ActionException with the data exception's id and
				// the exception kept as cause; an absent custId is left alone.
				throw new ActionException(e.getId(), e);
			}
		}
	}

	@Override
	public void setContainer(DataMappingContainer container)
	{

	}

	@Override
	public void setRuleContent(Object ruleContent)
	{
	}

	@Override
	public void setUser(CntUser user)
	{
	}
}
