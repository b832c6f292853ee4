/*
 * Static helpers that move a claim's counterparty between one combined field and the separate
 * "vendor" and "customer" fields.
 */
package com.core.cbx.claim.action;

import com.core.cbx.data.entity.DynamicEntity;

import java.util.Map;

public final class ClaimUtils {

    private ClaimUtils() {

    }

    /**
     * An entity named "Vendor" goes to "vendor", and any other entity goes to "customer"; the
     * other field is cleared. A null "vendorOrCustomer" clears both fields.
     */
    public static void setVendorAndCustomer(DynamicEntity claimEntity) {
        DynamicEntity vc = claimEntity.getEntity("vendorOrCustomer");

        if (vc != null) {
            if ("Vendor".equals(vc.getEntityName())) {
                claimEntity.put("vendor", vc);
                claimEntity.put("customer", null);
            }
            else {
                claimEntity.put("customer", vc);
                claimEntity.put("vendor", null);
            }
        }
        else {
            claimEntity.put("customer", null);
            claimEntity.put("vendor", null);
        }
    }

    public static void resetVendorOrCustomerForSelectionField(
            Map<String, Object> claimEntity) {
        // Copies the customer into "vendor" when vendor is null, so a box bound to "vendor" shows
        // either party; "customer" is left in place.
        Object vc = claimEntity.get("vendor") == null ? claimEntity
                .get("customer") : claimEntity.get("vendor");
        claimEntity.put("vendor", vc);
    }
}
