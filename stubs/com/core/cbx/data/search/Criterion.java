// Stand-in for the host platform's search criterion: an entity name and restrictions that all must hold.
package com.core.cbx.data.search;

import com.core.cbx.data.entity.DynamicEntity;

import java.util.ArrayList;
import java.util.List;

public class Criterion {

    private final String entityName;
    private final List<Restriction> restrictions = new ArrayList<Restriction>();

    public Criterion(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }

    public void addRestriction(Restriction restriction) {
        restrictions.add(restriction);
    }

    public boolean matches(DynamicEntity entity) {
        for (Restriction restriction : restrictions) {
            if (!restriction.matches(entity)) {
                return false;
            }
        }
        return true;
    }
}
