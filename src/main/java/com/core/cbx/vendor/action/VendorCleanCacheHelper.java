package com.core.cbx.vendor.action;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;

/**
 * Cleans the cached copies of the facts and custs a vendor refers to, so they are read afresh after
 * the vendor is saved.
 */
public final class VendorCleanCacheHelper {

	private VendorCleanCacheHelper() {
	}

	public static void cleanRelatedFactCache(DynamicEntity vendor) {
		cleanRelatedCache(vendor, "facts", "factId");
	}

	public static void cleanRelatedCustCache(DynamicEntity vendor) {
		cleanRelatedCache(vendor, "custs", "custId");
	}

	private static void cleanRelatedCache(DynamicEntity vendor, String collectionId, String fieldId) {
		Collection<DynamicEntity> rows = vendor.getEntityCollection(collectionId);
		if (CollectionUtils.isNotEmpty(rows)) {
			for (DynamicEntity row : rows) {
				DynamicEntity related = row.getEntity(fieldId);
				if (related != null) {
					DynamicEntityModel.cleanCache(related.getEntityName(), related.getId());
				}
			}
		}
	}
}
