/*
 * Cancels a VPO acknowledgement only if all shipment advices, shipment bookings and vendor
 * invoices linked to its VPO are already canceled. process runs the three checks and, if all pass,
 * delegates to the inherited status-change processing. The overrides here name "docStatus" as the
 * status field and set it to "canceled". Otherwise the acknowledgement is returned unchanged with
 * RETURN_CODE "4". Each check queries line items referencing the VPO id and loads each item's
 * parent header. A header counts only if it is the latest revision with isLatest not false, and it
 * blocks cancellation unless its status is "canceled".
 */
package com.core.cbx.vpoack.action;

import com.core.cbx.action.AbstractSetDocStatusWithVersionAction;
import com.core.cbx.action.actionContext.VpoAckCancelDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class VpoAckCancelDocAction extends
    AbstractSetDocStatusWithVersionAction<VpoAckCancelDoc> {

    @Override
    protected String getStatusFieldID() {
        return "docStatus";
    }

    @Override
    protected void updateDocument(DynamicEntity doc) throws ActionException {
        // A null document is left alone instead of failing.
        if (doc != null) {
            doc.putValue("docStatus", "canceled");
        }
    }

    @Override
    protected void process(VpoAckCancelDoc actionContext) throws ActionException {
        DynamicEntity vpoAck = actionContext.getDoc();
        DynamicEntity vpo = vpoAck.getEntity("vpo");
        boolean allowToCancel = checkRelatedEntitiesCanceled(vpo);

        if (allowToCancel) {
            super.process(actionContext);
        } else {
            // super.process is skipped, so the status is not changed and the caller gets the
            // document back with this return code.
            actionContext.setResult("docEntity", vpoAck);
            actionContext.setResult("RETURN_CODE",
                "4");
        }
    }

    private boolean checkRelatedEntitiesCanceled(DynamicEntity vpo) throws ActionException {
        // && short-circuits, so bookings are queried only if all advices are canceled, and
        // invoices only if all bookings are too.
        return isRelatedShipmentAdviceCanceled(vpo) && isRelatedShipmentBookingCanceled(vpo) &&
            isRelatedVendorInvoiceCanceled(vpo);
    }

    /**
     * Vendor invoice lines link to the VPO through "vpo" and to their header through
     * "vendorInvoiceId".
     */
    private boolean isRelatedVendorInvoiceCanceled(DynamicEntity vpo) throws ActionException {
        boolean result = true;
        List<DynamicEntity> relatedVendorInvoiceItems = null;

        try {
            Criterion criterion =
                new Criterion("VendorInvoiceShipItem");
            criterion.addRestriction(Restriction.eq("vpo",
                    vpo.getId()));
            relatedVendorInvoiceItems = DynamicEntityModel.findEntities(criterion, false);
        } catch (DataException e) {
            throw new ActionException(null, "Failed to find related vendor invoice items.", e);
        }

        // A null or empty query result leaves result true: no related invoices means cancellation
        // is allowed.
        if (!CollectionUtils.isEmpty(relatedVendorInvoiceItems)) {
            for (DynamicEntity vendorInvoiceItem : relatedVendorInvoiceItems) {
                String vendorInvoiceId = vendorInvoiceItem.getString("vendorInvoiceId");

                try {
                    DynamicEntity vendorInvoice = DynamicEntityModel.getEntityHeaderById("VendorInvoice",
                            vendorInvoiceId);
                    // Superseded revisions are skipped whatever their status. A missing isLatest
                    // is treated as true.
                    if (DynamicEntityModel.isDocLatestRevision(vendorInvoice) &&
                        vendorInvoice.getBoolean("isLatest", Boolean.TRUE)) {
                        String docStatus = vendorInvoice.getString("docStatus");

                        // The comparison ignores case, so "Canceled" also passes. A null status
                        // counts as not canceled.
                        if (!StringUtils.equalsIgnoreCase(docStatus,
                                    "canceled")) {
                            result = false;
                            break;
                        }
                    }
                } catch (DataException e) {
                    // A failure loading any header aborts the whole cancel with code "010001"
                    // rather than counting as not canceled.
                    throw new ActionException("010001",
                            "Failed to load the document", e);
                }
            }
        }

        return result;
    }

    /**
     * Booking lines link to the VPO through "vendorPO" and to their booking header through
     * "parentId".
     */
    private boolean isRelatedShipmentBookingCanceled(DynamicEntity vpo) throws ActionException {
        boolean result = true;
        List<DynamicEntity> relatedShipmentBookingItems = null;

        try {
            Criterion criterion =
                new Criterion("ShipmentBookingShipmentItem");
            criterion.addRestriction(Restriction.eq("vendorPO",
                    vpo.getId()));
            relatedShipmentBookingItems = DynamicEntityModel.findEntities(criterion, false);
        } catch (DataException e) {
            throw new ActionException(null, "Failed to find shipment booking items.", e);
        }

        if (!CollectionUtils.isEmpty(relatedShipmentBookingItems)) {
            for (DynamicEntity shipmentBookingItem : relatedShipmentBookingItems) {
                String shipmentBookingId = shipmentBookingItem.getString("parentId");

                try {
                    DynamicEntity shipmentBooking = DynamicEntityModel.getEntityHeaderById("ShipmentBooking",
                            shipmentBookingId);
                    if (DynamicEntityModel.isDocLatestRevision(shipmentBooking) &&
                        shipmentBooking.getBoolean("isLatest", Boolean.TRUE)) {
                        String docStatus = shipmentBooking.getString("docStatus");

                        if (!StringUtils.equalsIgnoreCase(docStatus,
                                    "canceled")) {
                            result = false;
                            break;
                        }
                    }
                } catch (DataException e) {
                    throw new ActionException("010001",
                            "Failed to load the document", e);
                }
            }
        }

        return result;
    }

    /**
     * Same rule as the other checks, for ShipmentAdvice headers found through
     * ShipmentAdviceShipmentItem.vendorPO. The parent id is read with get and a String cast.
     */
    private boolean isRelatedShipmentAdviceCanceled(DynamicEntity vpo) throws ActionException {
        boolean result = true;
        List<DynamicEntity> relatedShipmentAdviceItems = null;

        try {
            Criterion criterion =
                new Criterion("ShipmentAdviceShipmentItem");
            criterion.addRestriction(Restriction.eq("vendorPO",
                    vpo.getId()));
            relatedShipmentAdviceItems = DynamicEntityModel.findEntities(criterion, false);
        } catch (DataException e) {
            throw new ActionException(null, "Failed to find shipment advice items.", e);
        }

        if (!CollectionUtils.isEmpty(relatedShipmentAdviceItems)) {
            for (DynamicEntity shipmentAdviceItem : relatedShipmentAdviceItems) {
                String shipmentAdviceId = (String) shipmentAdviceItem.get("parentId");

                try {
                    DynamicEntity shipmentAdvice = DynamicEntityModel.getEntityHeaderById("ShipmentAdvice",
                            shipmentAdviceId);
                    if (DynamicEntityModel.isDocLatestRevision(shipmentAdvice) &&
                        shipmentAdvice.getBoolean("isLatest", Boolean.TRUE)) {
                        String docStatus = shipmentAdvice.getString("docStatus");

                        if (!StringUtils.equalsIgnoreCase(docStatus,
                                    "canceled")) {
                            result = false;
                            break;
                        }
                    }
                } catch (DataException e) {
                    throw new ActionException("010001",
                            "Failed to load the document", e);
                }
            }
        }

        return result;
    }
}
