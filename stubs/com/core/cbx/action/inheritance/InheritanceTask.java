// Stand-in for the host platform's inheritance task: copies fields from a source entity into a destination
// by the mapping of inheritance.properties (destField:srcField,...), or, when the id has none, a deep copy of every
// field without the id and revision of the source and of each row of its collections.
package com.core.cbx.action.inheritance;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

public class InheritanceTask {

    private static final Properties MAPPINGS = new Properties();
    private static final String ROOT = "$Root";

    static {
        try (InputStream in = InheritanceTask.class.getResourceAsStream("/inheritance.properties")) {
            MAPPINGS.load(in);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private final String inheritanceId;
    private DynamicEntity srcEntity;
    private final DynamicEntity destEntity;
    private final boolean updateDest;
    private String srcEntityName;
    private String srcEntityId;
    private DynamicEntity resultEntity;

    public InheritanceTask(String inheritanceId, DynamicEntity srcEntity, DynamicEntity destEntity,
            boolean updateDest) {
        this.inheritanceId = inheritanceId;
        this.srcEntity = srcEntity;
        this.destEntity = destEntity;
        this.updateDest = updateDest;
    }

    public void setSrcEntityName(String srcEntityName) {
        this.srcEntityName = srcEntityName;
    }

    /**
     * The stand-in keeps one version of each entity.
     */
    public void setSrcEntityVersion(int srcEntityVersion) {
    }

    public void addSrcEntityId(String id) {
        this.srcEntityId = id;
    }

    public DynamicEntity getResultEntity() {
        return resultEntity;
    }

    /**
     * Loads a source given by name and id, then fills the destination in place, or a new entity
     * holding the destination's fields when updateDest is false.
     */
    public void execute() throws ActionException {
        try {
            if (srcEntity == null) {
                srcEntity = DynamicEntityModel.getFullEntity(srcEntityName, srcEntityId);
            }
        } catch (DataException e) {
            throw new ActionException(e.getId(), e);
        }
        resultEntity = destEntity;
        if (!updateDest) {
            resultEntity = new DynamicEntity(destEntity.getEntityName());
            resultEntity.putAll(destEntity);
        }
        String mapping = MAPPINGS.getProperty(inheritanceId);
        if (mapping == null) {
            try {
                String xml = DynamicEntityModel.toFullXml(srcEntity);
                resultEntity.putAll(withoutIds(DynamicEntityModel.toDynamicEntityWithoutValidation(
                        srcEntity.getEntityName(), srcEntity.getEntityVersion(), xml)));
            } catch (DataException e) {
                throw new ActionException(e.getId(), e);
            }
            return;
        }
        for (String fieldMapping : StringUtils.split(mapping, ",")) {
            String destField = StringUtils.substringBefore(fieldMapping, ":");
            String srcField = StringUtils.substringAfter(fieldMapping, ":");
            resultEntity.put(destField, ROOT.equals(srcField) ? srcEntity : srcEntity.get(srcField));
        }
    }

    /**
     * Drops the id and revision of the entity and of each row of its collections, at any depth;
     * an entity that a field references keeps its id.
     */
    @SuppressWarnings("unchecked")
    private static DynamicEntity withoutIds(DynamicEntity entity) {
        entity.remove("id");
        entity.remove("revision");
        for (Object value : entity.values()) {
            if (value instanceof Collection) {
                for (DynamicEntity row : (Collection<DynamicEntity>) value) {
                    withoutIds(row);
                }
            }
        }
        return entity;
    }
}
