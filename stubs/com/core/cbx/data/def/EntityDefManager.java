// Stand-in for the host platform's entity definitions, read from entity-def.properties (Entity=field,field,...).
package com.core.cbx.data.def;

import com.core.cbx.data.def.entity.EntityDefinition;
import com.core.cbx.data.def.entity.FieldDefinition;
import com.core.cbx.data.exception.DataException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

public final class EntityDefManager {

    private static final Properties DEFINITIONS = new Properties();

    static {
        try (InputStream in = EntityDefManager.class.getResourceAsStream("/entity-def.properties")) {
            DEFINITIONS.load(in);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private EntityDefManager() {
    }

    public static EntityDefinition getLatestEntityDefinition(String entityName) throws DataException {
        String fields = DEFINITIONS.getProperty(entityName);
        if (fields == null) {
            throw new DataException("000005", "Unknown entity: " + entityName);
        }
        return new EntityDefinition(entityName, StringUtils.split(fields, ","));
    }

    public static int getLatestEntityVersion(String entityName) throws DataException {
        getLatestEntityDefinition(entityName);
        return 1;
    }

    public static FieldDefinition getFieldDefinition(String entityName, String fieldId) throws DataException {
        FieldDefinition fieldDefinition = getLatestEntityDefinition(entityName).getFieldDefinition(fieldId);
        if (fieldDefinition == null) {
            throw new DataException("000005", "Unknown field: " + entityName + "." + fieldId);
        }
        return fieldDefinition;
    }
}
