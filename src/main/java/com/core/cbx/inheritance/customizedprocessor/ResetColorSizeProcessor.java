/*
 * Repoints the color and size references held by color/size rows so they point at entries of the
 * owning row's own color and size collections, matched by specColorId and specSizeId.
 * setRuleContent loads the config into properties. processUpdate splits every key into levels on
 * "/", then for each level index copies that level's ids into the single-level fields and walks
 * the entity's rows with resetColorSize. resetColorSize calls resetReference once for color and
 * once for size on every color/size row. The handleAdditionalLogic hook runs once after all
 * levels.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.inheritance.transform.AbstractDMRProcessor;

import java.io.IOException;
import java.io.StringReader;
import java.util.Collection;
import java.util.Properties;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Points every color/size row of every row at that row's color and size of the same specColorId and
 * specSizeId. Each config key holds one entry per level, such as "rowCollectionId=vpoItem/vpoShipDtl".
 */
public class ResetColorSizeProcessor extends AbstractDMRProcessor
{

    private static final String ROW_COLLECTION_ID = "rowCollectionId";
    private static final String COLOR_COLLECTION_ID = "colorCollectionId";
    private static final String SIZE_COLLECTION_ID = "sizeCollectionId";
    private static final String CS_COLLECTION_ID = "csCollectionId";
    private static final String CS_COLOR_FIELD_ID = "csColorFieldId";
    private static final String CS_SIZE_FIELD_ID = "csSizeFieldId";
    private static final String SPEC_COLOR_ID = "specColorId";
    private static final String SPEC_SIZE_ID = "specSizeId";

    private static final CNTLogger LOG = LogFactory.getLogger(ResetColorSizeProcessor.class);

    /**
     * Accumulates every setRuleContent call: load adds or overwrites keys without clearing earlier
     * ones. Protected, so subclasses can read other keys from the same content.
     */
    protected final Properties properties = new Properties();

    /**
     * One entry per level after splitting; index i of every array describes the same level.
     */
    private String[] rowCollectionIds;
    private String[] colorCollectionIds;
    private String[] sizeCollectionIds;
    private String[] csCollectionIds;
    private String[] csColorFieldIds;
    private String[] csSizeFieldIds;

    /**
     * Current level only; set by initSingleColorSizeConfigKeys and read by resetColorSize, so the
     * two must run in that order for each index.
     */
    private String rowCollectionId;
    private String colorCollectionId;
    private String sizeCollectionId;
    private String csCollectionId;
    private String csColorFieldId;
    private String csSizeFieldId;

    @Override
    public void processUpdate(DynamicEntity entity) throws Exception
    {
        // The number of levels comes from rowCollectionId, so that key must be present and every
        // other key needs at least as many entries, since index i is read from all six arrays.
        initMultipleColorSizeConfigKeys("/");
        for (int i = 0; i < rowCollectionIds.length; i++)
        {
            initSingleColorSizeConfigKeys(i);
            resetColorSize(entity);
        }
        handleAdditionalLogic(entity);
    }

    /**
     * Splits each config key into its levels.
     */
    protected void initMultipleColorSizeConfigKeys(String separator)
    {
        // StringUtils.split drops empty tokens, so "a//b" gives [a, b] and an empty level would
        // shift later levels onto the wrong index.
        rowCollectionIds = StringUtils.split(properties.getProperty(ROW_COLLECTION_ID), separator);
        colorCollectionIds = StringUtils.split(properties.getProperty(COLOR_COLLECTION_ID), separator);
        sizeCollectionIds = StringUtils.split(properties.getProperty(SIZE_COLLECTION_ID), separator);
        csCollectionIds = StringUtils.split(properties.getProperty(CS_COLLECTION_ID), separator);
        csColorFieldIds = StringUtils.split(properties.getProperty(CS_COLOR_FIELD_ID), separator);
        csSizeFieldIds = StringUtils.split(properties.getProperty(CS_SIZE_FIELD_ID), separator);
    }

    /**
     * Picks the config of one level for resetColorSize.
     */
    protected void initSingleColorSizeConfigKeys(int index)
    {
        rowCollectionId = rowCollectionIds[index];
        colorCollectionId = colorCollectionIds[index];
        sizeCollectionId = sizeCollectionIds[index];
        csCollectionId = csCollectionIds[index];
        csColorFieldId = csColorFieldIds[index];
        csSizeFieldId = csSizeFieldIds[index];
    }

    /**
     * A color/size row whose color or size has no match in its row keeps that reference.
     */
    protected void resetColorSize(DynamicEntity entity)
    {
        Collection<DynamicEntity> rows = entity.getEntityCollection(rowCollectionId);
        if (CollectionUtils.isEmpty(rows))
        {
            return;
        }
        for (DynamicEntity row : rows)
        {
            Collection<DynamicEntity> css = row.getEntityCollection(csCollectionId);
            if (CollectionUtils.isEmpty(css))
            {
                continue;
            }
            for (DynamicEntity cs : css)
            {
                // Color and size candidates come from the current row, not the entity, so a cs row
                // can only be repointed to entries of its own row.
                resetReference(cs, csColorFieldId, row.getEntityCollection(colorCollectionId), SPEC_COLOR_ID);
                resetReference(cs, csSizeFieldId, row.getEntityCollection(sizeCollectionId), SPEC_SIZE_ID);
            }
        }
    }

    protected void handleAdditionalLogic(DynamicEntity entity) throws ActionException
    {
    }

    private void resetReference(DynamicEntity cs, String fieldId, Collection<DynamicEntity> candidates, String keyFieldId)
    {
        DynamicEntity current = cs.getEntity(fieldId);
        // A missing reference or a row without that collection leaves the cs row untouched.
        if (current == null || candidates == null)
        {
            return;
        }
        for (DynamicEntity candidate : candidates)
        {
            // StringUtils.equals treats two nulls as equal, so a reference without a spec id
            // matches the first candidate also lacking one; the first match wins, e.g. candidates
            // SC1, SC1 pick the earlier.
            if (StringUtils.equals(candidate.getString(keyFieldId), current.getString(keyFieldId)))
            {
                cs.put(fieldId, candidate);
                return;
            }
        }
        LOG.debug("No " + keyFieldId + " " + current.getString(keyFieldId) + " in " + cs.getEntityName());
    }

    /**
     * Read config data as properties, add them into the field 'properties'
     */
    @Override
    public void setRuleContent(Object source)
    {
        StringReader sr = new StringReader((String) source);
        try
        {
            this.properties.load(sr);
        }
        catch (IOException e)
        {
            // A load failure is only logged, so the processor keeps whatever keys were loaded
            // before.
            LOG.error("Inheritance Config Error", "Config file is invalid.", e);
        }
        finally
        {
            sr.close();
        }
    }
}
