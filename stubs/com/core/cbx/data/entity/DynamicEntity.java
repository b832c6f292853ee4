// Stand-in for the host platform's dynamic entity: a map of field values with an entity name and state flags.
package com.core.cbx.data.entity;

import java.util.Collection;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class DynamicEntity extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    private final String entityName;
    private int entityVersion = 1;
    private boolean newEntity = true;
    private boolean deletedEntity;

    public DynamicEntity(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }

    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public boolean isNewEntity() {
        return newEntity;
    }

    public void setNewEntity(boolean newEntity) {
        this.newEntity = newEntity;
    }

    public boolean isDeletedEntity() {
        return deletedEntity;
    }

    public void setDeletedEntity(boolean deletedEntity) {
        this.deletedEntity = deletedEntity;
    }

    public String getId() {
        return getString("id");
    }

    public void setId(String id) {
        put("id", id);
    }

    public String getDomainId() {
        return getString("domainId");
    }

    public DynamicEntity getEntity(String fieldId) {
        return (DynamicEntity) get(fieldId);
    }

    @SuppressWarnings("unchecked")
    public Collection<DynamicEntity> getEntityCollection(String fieldId) {
        return (Collection<DynamicEntity>) get(fieldId);
    }

    /**
     * An entity value gives its id; any other value its text.
     */
    public String getString(String fieldId) {
        Object value = get(fieldId);
        if (value instanceof DynamicEntity) {
            return ((DynamicEntity) value).getId();
        }
        return value == null ? null : String.valueOf(value);
    }

    public Long getLong(String fieldId) {
        Object value = get(fieldId);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return StringUtils.isBlank(getString(fieldId)) ? null : Long.valueOf(getString(fieldId).trim());
    }

    public Boolean getBoolean(String fieldId) {
        Object value = get(fieldId);
        if (value == null || value instanceof Boolean) {
            return (Boolean) value;
        }
        return Boolean.valueOf(String.valueOf(value).trim());
    }

    public Boolean getBoolean(String fieldId, Boolean defaultValue) {
        Boolean value = getBoolean(fieldId);
        return value == null ? defaultValue : value;
    }

    public void putValue(String fieldId, Object value) {
        put(fieldId, value);
    }
}
