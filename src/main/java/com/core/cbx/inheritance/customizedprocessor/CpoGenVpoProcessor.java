/*
 * Copies values between sections of a generated vendor PO entity and then relinks its shipment
 * detail rows. processUpdate runs setupFieldValue first, which maps lookup keys to entities along
 * a configured source path and along each destination path, copies one field across matching keys,
 * sets cpoId on every vpoItem and calls setLotNo. It then runs the inherited color and size reset
 * for indexes 0 and 1. Last, handleAdditionalLogic repoints each vpoShipDtl and its size, color
 * and cs rows at the vpoItem and vpoShip rows it matches. setContainer must be called before
 * processUpdate whenever vpoItem rows exist.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.util.UUIDGenerator;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.inheritance.entity.DataMappingContainer;
import com.core.cbx.common.logging.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class CpoGenVpoProcessor extends ResetColorSizeProcessor
{

    public static final CNTLogger LOG = LogFactory.getLogger(CpoGenVpoProcessor.class);

    private static final String PATH_SEPARATOR = ".";
    /**
     * A path segment equal to this value selects the entity passed in rather than one of its
     * fields, so lookup keys can be read from the root entity itself.
     */
    private static final String ROOT = "$Root";

    /**
     * destinationEntity may list several comma-separated paths, and each lookup key property may
     * list several comma-separated fields whose values are concatenated into one key.
     */
    private static final String SOURCE_ENTITY_ID = "sourceEntity";
    private static final String SOURCE_LOOKUP_KEY = "sourceLookupKey";
    private static final String DEST_ENTITY_ID = "destinationEntity";
    private static final String DEST_LOOKUP_KEY = "destinationLookupKey";
    private static final String DEST_VALUE_TO = "destinationVauleTo";
    private static final String DEST_VALUE_FROM = "destinationValueFrom";
    private static final String FIELD_ID_ID = "id";

    //init custom class field for processUpdate
    private DataMappingContainer dmContainer;

    @Override
    public void processUpdate(DynamicEntity entity) throws Exception
    {
        if (entity != null)
        {
            setupFieldValue(entity);

            initMultipleColorSizeConfigKeys("/");
            // The inherited reset is applied once per index, 0 then 1; each pass sets its keys
            // through initSingleColorSizeConfigKeys before resetColorSize reads them, so the two
            // calls must stay in this order.
            for (int i  = 0; i < 2; i ++)
            {
                initSingleColorSizeConfigKeys(i);
                resetColorSize(entity);
            }

            // Ship detail relinking runs last, after both reset passes, so it works on the rows
            // those passes leave behind.
            handleAdditionalLogic(entity);
        }
    }

    /**
     * Copies the destValueFrom field of each source entity to the destValueTo field of every
     * destination entity with the same lookup key. Example: a source map {A1 -> s1} and a
     * destination map {A1 -> d1, B2 -> d2} update only d1; B2 has no source and is skipped.
     */
    private void setupFieldValue(DynamicEntity entity) throws Exception
    {
        //read config values
        String sourceEntityId = properties.getProperty(SOURCE_ENTITY_ID);
        String sourceLookupKey = properties.getProperty(SOURCE_LOOKUP_KEY);
        String destEntityId = properties.getProperty(DEST_ENTITY_ID);
        String destLookupKey = properties.getProperty(DEST_LOOKUP_KEY);
        String destValueTo = properties.getProperty(DEST_VALUE_TO);
        String destValueFrom = properties.getProperty(DEST_VALUE_FROM);

        //retrieve source entity map
        Map<String, DynamicEntity> sourceEntities = new HashMap<>();
        // The source map is built once and shared by every destination path below; a key that
        // occurs twice keeps the last entity put.
        retrieveEntitiesByPath(entity, sourceEntityId, sourceLookupKey, sourceEntities);

        //retrieve destination entity map
        List<Map<String, DynamicEntity>> dstEntList = new ArrayList<>();
        // Each comma-separated destination path gets its own map, so one key may be updated in
        // several sections, all matched against the same source map.
        for (String dstEntId : destEntityId.split(","))
        {
            Map<String, DynamicEntity> destEntities = new HashMap<>();
            retrieveEntitiesByPath(entity, dstEntId, destLookupKey, destEntities);
            dstEntList.add(destEntities);
        }

        //Do value setup
        for (Map<String, DynamicEntity> destEntities : dstEntList)
        {
            for (String lookupKey : destEntities.keySet())
            {
                if (sourceEntities.containsKey(lookupKey))
                {
                    Object destValue = sourceEntities.get(lookupKey).get(destValueFrom);
                    // The value is cast to String here. A generated UUID is written back to the
                    // source entity, so a later destination map with the same key reads that
                    // stored UUID and every destination receives the same id.
                    if (FIELD_ID_ID.equals(destValueFrom) && StringUtils.isEmpty((String)destValue))
                    {
                        LOG.info("Generate new UUID for: " + sourceLookupKey + " = " + lookupKey);
                        destValue = UUIDGenerator.getUUID();
                        sourceEntities.get(lookupKey).put(destValueFrom, destValue);
                    }
                    LOG.debug("Set " + destValueTo + " value to: " + destValue);
                    destEntities.get(lookupKey).put(destValueTo, destValue);
                }
            }
        }
        // Reads dmContainer, so setContainer must have been called by now whenever vpoItem rows
        // exist.
        setupCpoIdOfVpoItem(entity);
        // Runs before handleAdditionalLogic, whose item matching compares the lotNo field of these
        // vpoItem rows.
        BusinessUtil.setLotNo(entity.getEntityCollection("vpoItem"), "itemId", "lotNo");
    }

    @Override
    protected void handleAdditionalLogic(DynamicEntity entity) throws ActionException
    {
        resetVpoShipDtl(entity);
    }

    private void resetVpoShipDtl(DynamicEntity entity)
    {
        Collection<DynamicEntity> vpoItems = entity.getEntityCollection("vpoItem");
        Collection<DynamicEntity> vpoShips = entity.getEntityCollection("vpoShip");
        Collection<DynamicEntity> vpoShipDtls = entity.getEntityCollection("vpoShipDtl");

        // Nothing is relinked unless ship detail rows exist and at least one of the vpoItem or
        // vpoShip collections has rows.
        if ((CollectionUtils.isNotEmpty(vpoItems) || CollectionUtils.isNotEmpty(vpoShips))
                && CollectionUtils.isNotEmpty(vpoShipDtls))
        {
            for (DynamicEntity vpoShipDtl : vpoShipDtls)
            {
                // Both original references are read before either reset, since the resets
                // overwrite vpoItemId and vpoShipId on this same row.
                DynamicEntity originalVpoItem = vpoShipDtl.getEntity("vpoItemId");
                DynamicEntity originalVpoShip = vpoShipDtl.getEntity("vpoShipId");
                // Ships first: a ship has no item colors or sizes, so its reset clears the item
                // references that the item reset then sets.
                resetShipDtlRelatedVpoShips(vpoShipDtl, originalVpoShip, vpoShips);
                resetShipDtlRelatedVpoItems(vpoShipDtl, originalVpoItem, vpoItems);
            }
        }
    }

    /**
     * Relinks the ship detail to each vpoItem whose item's itemNo and whose lotNo equal those of
     * the original vpoItem, using null-safe equals; with several matches the last one stays. With
     * no match, this method changes nothing.
     */
    private void resetShipDtlRelatedVpoItems(DynamicEntity vpoShipDtl,  DynamicEntity originalVpoItem,
            Collection<DynamicEntity> vpoItems)
    {
        if (originalVpoItem != null)
        {
            DynamicEntity originalVpoItemItem = originalVpoItem.getEntity("itemId");
            String originalVpoItemItemNo = originalVpoItemItem.getString("itemNo");
            String originalVpoItemLotNo = originalVpoItem.getString("lotNo");
            for (DynamicEntity vpoItem : vpoItems)
            {
                DynamicEntity vpoItemItem = vpoItem.getEntity("itemId");
                String vpoItemItemNo = vpoItemItem.getString("itemNo");
                String vpoItemLotNo = vpoItem.getString("lotNo");
                if (StringUtils.equals(vpoItemItemNo, originalVpoItemItemNo)
                        && StringUtils.equals(vpoItemLotNo, originalVpoItemLotNo))
                {
                    vpoShipDtl.put("vpoItemId", vpoItem);
                    resetColorSizesRelatedEntities(vpoShipDtl, "vpoItemId", vpoItem);
                }
            }
        }
    }

    /**
     * Relinks the ship detail to each vpoShip whose shipmentNo equals the original ship's, using
     * null-safe equals, so two null shipment numbers also match; the last match wins.
     */
    private void resetShipDtlRelatedVpoShips(DynamicEntity vpoShipDtl,  DynamicEntity originalVpoShip,
            Collection<DynamicEntity> vpoShips)
    {
        if (originalVpoShip != null)
        {
            String originalVpoShipNo = originalVpoShip.getString("shipmentNo");
            for (DynamicEntity vpoShip : vpoShips)
            {
                String vpoShipNo = vpoShip.getString("shipmentNo");
                if (StringUtils.equals(vpoShipNo, originalVpoShipNo))
                {
                    vpoShipDtl.put("vpoShipId", vpoShip);
                    resetColorSizesRelatedEntities(vpoShipDtl, "vpoShipId", vpoShip);
                }
            }
        }
    }

    /**
     * Points every size, color and cs row of the ship detail at keyEntity through
     * updateTargetField and resolves their vpoItem size and color links from keyEntity's own
     * vpoItemSize and vpoItemColor rows. Sizes and colors come before cs rows because each cs row
     * copies the links held by the size and color rows it references.
     */
    private void resetColorSizesRelatedEntities(DynamicEntity referEntity, String updateTargetField,
            DynamicEntity keyEntity)
    {
        Collection<DynamicEntity> vpoShipDtlSizes = referEntity.getEntityCollection("vpoShipDtlSize");
        Collection<DynamicEntity> vpoShipDtlColors = referEntity.getEntityCollection("vpoShipDtlColor");
        Collection<DynamicEntity> vpoShipDtlCss = referEntity.getEntityCollection("vpoShipDtlCs");

        if (CollectionUtils.isNotEmpty(vpoShipDtlSizes))
        {
            for (DynamicEntity vpoShipDtlSize : vpoShipDtlSizes)
            {
                vpoShipDtlSize.put(updateTargetField, keyEntity);
                Collection<DynamicEntity> vpoItemSizes = keyEntity.getEntityCollection("vpoItemSize");
                // Matched on specSizeId; when keyEntity has no vpoItemSize rows or none matches,
                // vpoItemSizeId becomes null.
                DynamicEntity referVpoItemSize = getEntityById(vpoItemSizes,
                        vpoShipDtlSize.getString("specSizeId"), "specSizeId");
                vpoShipDtlSize.put("vpoItemSizeId", referVpoItemSize);
            }
        }

        if (CollectionUtils.isNotEmpty(vpoShipDtlColors))
        {
            for (DynamicEntity vpoShipDtlColor : vpoShipDtlColors)
            {
                vpoShipDtlColor.put(updateTargetField, keyEntity);
                Collection<DynamicEntity> vpoItemColors = keyEntity.getEntityCollection("vpoItemColor");
                DynamicEntity referVpoItemColor = getEntityById(vpoItemColors,
                        vpoShipDtlColor.getString("specColorId"), "specColorId");
                vpoShipDtlColor.put("vpoItemColorId", referVpoItemColor);
            }
        }

        if (CollectionUtils.isNotEmpty(vpoShipDtlCss))
        {
            for (DynamicEntity vpoShipDtlCs : vpoShipDtlCss)
            {
                vpoShipDtlCs.put(updateTargetField, keyEntity);
                DynamicEntity vpoShipDtlSize = vpoShipDtlCs.getEntity("vpoShipDtlSizeId");
                DynamicEntity vpoShipDtlColor = vpoShipDtlCs.getEntity("vpoShipDtlColorId");
                vpoShipDtlCs.put("vpoItemSizeId", vpoShipDtlSize.getEntity("vpoItemSizeId"));
                vpoShipDtlCs.put("vpoItemColorId", vpoShipDtlColor.getEntity("vpoItemColorId"));
            }
        }
    }

    /**
     * Linear scan returning the first entity whose key field equals keyValue, or null for a null
     * list or no match. StringUtils.equals is null-safe, so a null keyValue matches a row whose
     * key field is null. Example: keyValue S1 against rows S0, S1 returns the second row.
     */
    private static DynamicEntity getEntityById(Collection<DynamicEntity> entityList, String keyValue, String key)
    {
        if (entityList == null)
            return null;

        for (DynamicEntity entity : entityList)
        {
            if (StringUtils.equals(keyValue, entity.getString(key)))
                return entity;
        }
        LOG.debug("It is unable to getEntityById by key=" + key + ", keyValue=" + keyValue);
        return null;
    }

    private void setupCpoIdOfVpoItem(DynamicEntity vpoEntity) throws DataException
    {
        Collection<DynamicEntity> vpoItemEntities = vpoEntity.getEntityCollection("vpoItem");

        // With no vpoItem rows the container is never read.
        if (CollectionUtils.isEmpty(vpoItemEntities))
        {
            return;
        }

        List<DynamicEntity> cpoEntityList = this.dmContainer.getSourceEntityList();
        // Every vpoItem is overwritten once per source entity, so cpoId ends up holding the last
        // entity of getSourceEntityList; an empty list leaves cpoId unchanged.
        for (DynamicEntity cpo : cpoEntityList)
        {
            for (DynamicEntity vpoItem : vpoItemEntities)
            {
                vpoItem.putValue("cpoId", cpo);
            }
        }
    }

    /**
     * Walks a dot-separated field path and puts each entity at its end into entityMap under the
     * concatenated lookupKey field values. Example: vpoItem.vpoItemColor with key specColorId
     * descends into each vpoItem and maps each of its vpoItemColor rows by specColorId. A repeated
     * key replaces the earlier entry.
     */
    private void retrieveEntitiesByPath(DynamicEntity entity, String fieldId, String lookupKey,
            Map<String, DynamicEntity> entityMap)
    {
        if (fieldId.indexOf(PATH_SEPARATOR) > 0)
        {
            //recursively retrieve item
            LOG.debug("Try to get source by section path...");
            String parentFieldId = fieldId.substring(0, fieldId.indexOf(PATH_SEPARATOR));
            String subPath = fieldId.substring(fieldId.indexOf(PATH_SEPARATOR) + 1);
            // A parent field holding neither an entity nor a collection, including null, adds
            // nothing.
            Object entObj = entity.get(parentFieldId);
            if (entObj instanceof DynamicEntity)
            {
                retrieveEntitiesByPath((DynamicEntity) entObj, subPath, lookupKey, entityMap);
            }
            else if (entObj instanceof Collection)
            {
                Collection<DynamicEntity> subEnts = (Collection<DynamicEntity>) entObj;
                for (DynamicEntity subEnt : subEnts)
                {
                    retrieveEntitiesByPath(subEnt, subPath, lookupKey, entityMap);
                }
            }
        }
        else
        {
            Object entObj = entity.get(fieldId);
            if (ROOT.equals(fieldId))
            {
                entObj = entity;
            }

            if (entObj instanceof DynamicEntity)
            {
                StringBuffer entityKey = new StringBuffer();
                DynamicEntity currentEnt = (DynamicEntity) entObj;
                // Unlike the collection branch, a single entity is stored even when its key is
                // empty.
                for (String key : lookupKey.split(","))
                {
                    entityKey.append(getFieldValue(key, currentEnt));
                }
                LOG.debug("Get entity for: " + lookupKey + " = " + entityKey);
                try {
                    LOG.debug("entity:" + DynamicEntityModel.toFullXml(currentEnt));
                } catch (DataException e) {
                    LOG.error("DataException: ", "Exception In SetupFieldValueProcessor.java ", e);
                }
                entityMap.put(entityKey.toString(), currentEnt);
            }
            else if (entObj instanceof Collection)
            {
                Collection<DynamicEntity> subEnts = (Collection<DynamicEntity>) entObj;
                for (DynamicEntity subEnt : subEnts)
                {
                    String entityKey = "";
                    for (String key : lookupKey.split(","))
                    {
                        entityKey += getFieldValue(key, subEnt);
                    }
                    // A key is empty when every key field is absent, because getFieldValue returns
                    // an empty string for a missing direct field; such rows are logged and left
                    // out.
                    if (StringUtils.isEmpty(entityKey))
                    {
                        LOG.warn("Mapping Error", "Cannot find the destination entity by: " + lookupKey
                                + " for entity: " + subEnt.getEntityName());
                        continue;
                    }
                    LOG.debug("Get entity for: " + lookupKey + " = " + entityKey);
                    entityMap.put(entityKey, subEnt);
                }
            }
        }
    }

    /**
     * A single dot reads a field of the referenced entity, as in itemId.itemNo; everything after
     * the first dot is passed whole to parent.get. A missing direct field gives an empty string, a
     * missing parent entity gives null.
     */
    private Object getFieldValue(String fieldId, DynamicEntity ent)
    {
        int pathIdx = fieldId.indexOf(PATH_SEPARATOR);
        if (pathIdx > 0)
        {
            LOG.debug("Get value from path: " + fieldId);
            DynamicEntity parent = (DynamicEntity) ent.get(fieldId.substring(0, pathIdx));
            return parent == null ? null : parent.get(fieldId.substring(pathIdx + 1));
        }
        else
        {
            return ent.get(fieldId) == null ? "" : ent.get(fieldId);
        }
    }

    /**
     * Stores the container whose source entity list setupCpoIdOfVpoItem reads.
     */
    public void setContainer(DataMappingContainer dmContainer)
    {
        this.dmContainer=dmContainer;
    }
}
