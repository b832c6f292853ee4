/*
 * After the parent loads a document, replaces its facts and custs collections with filtered lists.
 * Each list keeps only the rows whose referenced fact or customer is flagged isLatest. Both
 * helpers follow the same pattern: read the collection, walk it, and copy matching rows into a new
 * list, which is empty when the source is empty or missing. The class also returns the inheritance
 * action id the parent uses.
 */
package com.core.cbx.vendor.action;

import com.core.cbx.action.AbstractMasterLoadDocAction;
import com.core.cbx.action.actionContext.LoadDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.BooleanUtils;

public class LoadDocAction extends AbstractMasterLoadDocAction {
	
	@Override
	public void process(LoadDoc actionContext) throws ActionException {
		super.process(actionContext);
		DynamicEntity doc = actionContext.getDoc();
		// Filtering runs after super.process, so it works on the collections the parent just
		// loaded, and each put replaces the original collection.
		doc.put("facts", getLatestVendorFacts(doc));
		doc.put("custs", getLatestVendorCusts(doc));
	}
	
	private List<DynamicEntity> getLatestVendorFacts(DynamicEntity doc) {
		Collection<DynamicEntity> vendorFacts = doc.getEntityCollection("facts");
		List<DynamicEntity> latestVendorFacts = new ArrayList<DynamicEntity>();
		if (CollectionUtils.isNotEmpty(vendorFacts)) {
			for (DynamicEntity vendorFact : vendorFacts) {
				DynamicEntity fact = vendorFact.getEntity("factId");
				// Each row must reference a fact entity. BooleanUtils.isTrue treats a null or
				// false flag as not latest, so those rows are dropped.
				Boolean isLatest = fact.getBoolean("isLatest");
				if (BooleanUtils.isTrue(isLatest)) {
					latestVendorFacts.add(vendorFact);
				}
			}
		}
		return latestVendorFacts;
	}
	
	private List<DynamicEntity> getLatestVendorCusts(DynamicEntity doc) {
		Collection<DynamicEntity> vendorCusts = doc.getEntityCollection("custs");
		List<DynamicEntity> latestVendorCusts = new ArrayList<DynamicEntity>();
		if (CollectionUtils.isNotEmpty(vendorCusts)) {
			for (DynamicEntity vendorCust : vendorCusts) {
				DynamicEntity cust = vendorCust.getEntity("custId");
				// Same rule as for facts: a customer whose isLatest is null or false drops the
				// row.
				Boolean isLatest = cust.getBoolean("isLatest");
				if (BooleanUtils.isTrue(isLatest)) {
					latestVendorCusts.add(vendorCust);
				}
			}
		}
		return latestVendorCusts;
	}

	@Override
	protected String getInheritanceActionId() {
		return "externalVendorUpdates";
	}
}
