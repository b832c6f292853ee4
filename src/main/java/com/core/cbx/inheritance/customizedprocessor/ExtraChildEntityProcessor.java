/*
 * Replaces an entity's single child reference with the member of a child collection that has the
 * same id. setRuleContent loads properties text naming the reference field (childFieldId) and the
 * collection field (childCollectionFieldId), so it must run before processUpdate. processUpdate
 * checks both fields against the latest entity definition before swapping. processTransform only
 * logs a warning and returns the target unchanged.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.inheritance.transform.AbstractDMRProcessor;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.security.user.CntUser;

import java.io.IOException;
import java.io.StringReader;
import java.util.Collection;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

public class ExtraChildEntityProcessor extends AbstractDMRProcessor
{

    private static final String CHILD_FIELD_ID = "childFieldId";
    private static final String CHILD_COLLECTION_FIELD_ID = "childCollectionFieldId";

    /**
     * Filled by setRuleContent; a later call adds or replaces keys in this same object without
     * clearing earlier ones.
     */
    private final Properties properties=new Properties();
    private final CNTLogger logger = LogFactory.getLogger(ExtraChildEntityProcessor.class);

    
    /**
     * This method is not implemented in this processor.
     */
    @Override
    public DynamicEntity processTransform(DynamicEntity source, DynamicEntity target) throws Exception
    {
        this.logger.warn("Not Implemented.", "The method processTransform() is not implemented in this processor.");
        return target;
    }

    /**
     * This method is used to extract child entity from a collection of child entities.
     * Config data of properties contains:
     * <li>childFieldId</li>
     * <li>childCollectionFieldId</li>
     */
    @Override
    public void processUpdate(DynamicEntity entity) throws Exception
    {
        String childFieldId = this.properties.getProperty(CHILD_FIELD_ID);
        String childCollectionId = this.properties.getProperty(CHILD_COLLECTION_FIELD_ID);
        if (StringUtils.isEmpty(childFieldId) || StringUtils.isEmpty(childCollectionId))
        {
            this.logger.error("Config Error", "Mandatory fields are not set.");
        }

        // Checked on the latest definition of the entity's type; an unknown field ends processing
        // with an error log and no change.
        if (EntityDefManager.getLatestEntityDefinition(entity.getEntityName()).getFieldDefinition(childFieldId) == null)
        {
            this.logger.error("Pre Processor error 1.", "No child entity was found for: " + childFieldId);
            return;
        }
        DynamicEntity childEnt = (DynamicEntity) entity.get(childFieldId);
        // An empty reference gives no id to match, so the entity is left unchanged.
        if (childEnt == null)
        {
            return;
        }
        String extractEntId = childEnt.getId();

        Collection<DynamicEntity> childEntities = (Collection<DynamicEntity>) entity.get(childCollectionId);
        if (EntityDefManager.getLatestEntityDefinition(entity.getEntityName()).getFieldDefinition(childCollectionId) == null)
        {
            this.logger.error("Pre Processor error 2.", "No child collection was found for: " + childCollectionId);
            return;
        }
        if (childEntities == null)
        {
            return;
        }

        // The first child whose id equals the reference's id replaces it and processing stops.
        // Example: reference id X, collection ids W and X, puts the second child into
        // childFieldId; no match leaves the reference as it was.
        for (DynamicEntity child : childEntities)
        {
            if (extractEntId.equals(child.getId()))
            {
                entity.put(childFieldId, child);
                logger.debug("Child was extracted from collection." + extractEntId);
                return;
            }
        }
    }

    /**
     * Read config data as properties, add them into an inner field named 'properties'
     */
    @Override
    public void setRuleContent(Object source)
    {
        // The rule content is cast to String and parsed as java.util.Properties text, one
        // key=value per line; a load error is logged and the method returns.
        String input = (String) source;

        StringReader sr = null;
        try
        {
            sr = new StringReader(input);
            this.properties.load(sr);
        }
        catch (IOException e)
        {
            this.logger.error("Inheritance Config Error", "Config file is invalid.",e);
            return;
        }
        finally
        {
            sr.close();
        }

    }

    @Override
    public void setUser(CntUser user)
    {
        // not used
    }

}
