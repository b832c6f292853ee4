// Stand-in for the host platform's data-mapping processor: the inheritance engine sets the rule text, the
// container and the user, then calls processUpdate or processTransform.
package com.core.cbx.inheritance.transform;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.inheritance.entity.DataMappingContainer;
import com.core.cbx.security.user.CntUser;

public abstract class AbstractDMRProcessor {

    private DataMappingContainer container;

    public DynamicEntity processTransform(DynamicEntity source, DynamicEntity target) throws Exception {
        return target;
    }

    public void processUpdate(DynamicEntity entity) throws Exception {
    }

    public DataMappingContainer getContainer() {
        return container;
    }

    public void setContainer(DataMappingContainer container) {
        this.container = container;
    }

    public void setRuleContent(Object ruleContent) {
    }

    public void setUser(CntUser user) {
    }
}
