// Stand-in for the host platform's data-mapping container: the source entities of a mapping run.
package com.core.cbx.inheritance.entity;

import com.core.cbx.data.entity.DynamicEntity;

import java.util.List;

public class DataMappingContainer {

    private final List<DynamicEntity> sourceEntityList;

    public DataMappingContainer(List<DynamicEntity> sourceEntityList) {
        this.sourceEntityList = sourceEntityList;
    }

    public List<DynamicEntity> getSourceEntityList() {
        return sourceEntityList;
    }
}
