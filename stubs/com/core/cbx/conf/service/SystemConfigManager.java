// Stand-in for the host platform's system settings, read from stored "SystemConfig" entities.
package com.core.cbx.conf.service;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;

import java.util.List;

public final class SystemConfigManager {

    private static final SystemConfigManager INSTANCE = new SystemConfigManager();

    private SystemConfigManager() {
    }

    public static SystemConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null when the domain has no such setting.
     */
    public String getConfigValue(String configKey, String domainId) throws DataException {
        Criterion criterion = new Criterion("SystemConfig");
        criterion.addRestriction(Restriction.eq("domainId", domainId));
        criterion.addRestriction(Restriction.eq("configKey", configKey));
        List<DynamicEntity> configs = DynamicEntityModel.findEntities(criterion, false);
        return configs.isEmpty() ? null : configs.get(0).getString("configValue");
    }
}
