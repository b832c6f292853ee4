/*
 * Before the parent save runs, the party held in "vendor" is split by type. An entity named "Cust"
 * moves to "customer" and "vendor" is cleared; otherwise only "customer" is cleared.
 */
package com.core.cbx.claim.action;

import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * Customized Save Action for Claim
 *
 */
public class SaveDocAction extends com.core.cbx.action.SaveDocAction<SaveDoc> {
    
    
      @Override
    protected void process(SaveDoc actionContext) throws ActionException {
        DynamicEntity doc = actionContext.getDoc();
        DynamicEntity company = doc.getEntity("vendor");
        if (company != null && "Cust".equals(company.getEntityName())) {
            doc.putValue("customer", company);
            doc.putValue("vendor", null);
        }
        else {
            doc.putValue("customer", null);
        }
        
        // The split happens first, so the parent save sees the party in the field that matches its
        // type.
        super.process(actionContext);
    }

}
