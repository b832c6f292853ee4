// Stand-in for the host platform's external access model, over stored "Domain" entities (field
// hubDomainId) and partners' field externalDomainId.
package com.core.cbx.domain.externalAccess;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;

import java.util.ArrayList;
import java.util.List;

public final class ExternalAccessModel {

    private ExternalAccessModel() {
    }

    public static List<String> getSpokeDomainIds(String hubDomainId) throws DataException {
        Criterion criterion = new Criterion("Domain");
        criterion.addRestriction(Restriction.eq("hubDomainId", hubDomainId));
        List<String> spokeDomainIds = new ArrayList<String>();
        for (DynamicEntity domain : DynamicEntityModel.findEntities(criterion, false)) {
            spokeDomainIds.add(domain.getId());
        }
        return spokeDomainIds;
    }

    /**
     * Null for a null partner or one without an external domain.
     */
    public static DynamicEntity getExternalDomain(DynamicEntity partner) throws DataException {
        return partner == null ? null
                : DynamicEntityModel.getEntityHeaderById("Domain", partner.getString("externalDomainId"));
    }

    /**
     * The external domains of the stored vendors that are spokes of the hub.
     */
    public static List<String> getMasterExternalDomainId(List<String> vendorIds, String hubDomainId)
            throws DataException {
        List<String> spokeDomainIds = getSpokeDomainIds(hubDomainId);
        List<String> domainIds = new ArrayList<String>();
        for (String vendorId : vendorIds) {
            DynamicEntity domain = getExternalDomain(DynamicEntityModel.getEntityHeaderById("Vendor", vendorId));
            if (domain != null && spokeDomainIds.contains(domain.getId())) {
                domainIds.add(domain.getId());
            }
        }
        return domainIds;
    }
}
