// Stand-in for the host platform's search restriction: a field equal to a value.
package com.core.cbx.data.search;

import com.core.cbx.data.entity.DynamicEntity;

import org.apache.commons.lang.StringUtils;

public final class Restriction {

    private final String fieldId;
    private final Object value;

    private Restriction(String fieldId, Object value) {
        this.fieldId = fieldId;
        this.value = value;
    }

    /**
     * Compares text, so a reference field matches the id of the entity it holds.
     */
    public static Restriction eq(String fieldId, Object value) {
        return new Restriction(fieldId, value);
    }

    boolean matches(DynamicEntity entity) {
        return StringUtils.equals(entity.getString(fieldId), String.valueOf(value));
    }
}
