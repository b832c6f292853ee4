/*
 * Gives new ids to the selection rows of an entity and empties two of its collections. Each row in
 * memberOfId, grantRoleId and denyRoleId receives a fresh id from UUIDGenerator, and clear is
 * called on groupMembers and memberRoles. A null entity is ignored, and null or empty collections
 * are skipped.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.common.util.UUIDGenerator;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.inheritance.transform.AbstractDMRProcessor;

import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;

public class GroupSelectionUUIDProcessor extends AbstractDMRProcessor
{

    @Override
    public void processUpdate(DynamicEntity entity) throws Exception
    {
        if (entity == null)
            return;
        
        Collection<DynamicEntity> memberOfSelections = entity.getEntityCollection("memberOfId");
        Collection<DynamicEntity> grantSelections = entity.getEntityCollection("grantRoleId");
        Collection<DynamicEntity> denyRoleSelections = entity.getEntityCollection("denyRoleId");
        Collection<DynamicEntity> groupMembers = entity.getEntityCollection("groupMembers");
        Collection<DynamicEntity> memberRoles = entity.getEntityCollection("memberRoles");
        
        if (CollectionUtils.isNotEmpty(memberOfSelections))
        {
            for (DynamicEntity e : memberOfSelections)
            {
                // Only the row's id is reassigned; its other fields are not touched here.
                e.setId(UUIDGenerator.getUUID());
            }
        }
        
        if (CollectionUtils.isNotEmpty(grantSelections))
        {
            for (DynamicEntity e : grantSelections)
            {
                e.setId(UUIDGenerator.getUUID());
            }
        }
        
        if (CollectionUtils.isNotEmpty(denyRoleSelections))
        {
            for (DynamicEntity e : denyRoleSelections)
            {
                e.setId(UUIDGenerator.getUUID());
            }
        }
        
        if (CollectionUtils.isNotEmpty(groupMembers))
        {
            // clear is called on the collection that getEntityCollection returned, and no
            // replacement rows are added.
            groupMembers.clear();
        }
        
        if (CollectionUtils.isNotEmpty(memberRoles))
        {
            memberRoles.clear();
        }
        
    }

}
