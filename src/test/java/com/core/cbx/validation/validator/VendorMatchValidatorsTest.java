/*
 * Runs the shipment advice and shipment booking VendorMatchValidator classes over documents whose
 * header vendor and item vendors differ. Each item's vendor is reached through vendorPO, then Vpo,
 * then vendorId. A mismatch yields error id 08020003. Matching vendors, or no header vendor, pass.
 */
package com.core.cbx.validation.validator;

import static com.core.cbx.TestEntities.entity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.validation.entity.ValidationError;

import org.junit.Test;

public class VendorMatchValidatorsTest {

    /**
     * Builds the list field named grid with one Item per vendor id, in the given order; the grid
     * name must be the list field the validator reads.
     */
    private static String items(String grid, String... vendorIds) {
        StringBuilder xml = new StringBuilder("<" + grid + " list=\"true\">");
        for (String vendorId : vendorIds) {
            xml.append("<Item><vendorPO><Vpo><vendorId><Vendor><id>").append(vendorId)
                    .append("</id></Vendor></vendorId></Vpo></vendorPO></Item>");
        }
        return xml.append("</").append(grid).append(">").toString();
    }

    /**
     * The parsed document is passed as both the parent and the validated entity, with field
     * "vendor". The result is the error id, or null when validate returns no error.
     */
    private static String validate(AbstractValidator validator, String xml) throws Exception {
        DynamicEntity doc = entity(xml);
        validator.init(doc, null, doc, "vendor");
        ValidationError error = validator.validate();
        return error == null ? null : error.getErrorId();
    }

    @Test
    public void shipmentAdviceItemsMustHaveTheHeaderVendor() throws Exception {
        String header = "<vendor><Vendor><id>V1</id></Vendor></vendor>";
        String grid = "shipmentAdviceShipmentItems";
        AbstractValidator validator = new com.core.cbx.shipmentadvice.validator.VendorMatchValidator();

        assertEquals("08020003", validate(validator,
                "<ShipmentAdvice>" + header + items(grid, "V1", "V2") + "</ShipmentAdvice>"));
        // With both items on V1 there is no mismatch.
        assertNull(validate(validator, "<ShipmentAdvice>" + header + items(grid, "V1", "V1") + "</ShipmentAdvice>"));
        // Without a header vendor, mixed item vendors V1 and V2 still pass.
        assertNull(validate(validator, "<ShipmentAdvice>" + items(grid, "V1", "V2") + "</ShipmentAdvice>"));
    }

    @Test
    public void shipmentBookingItemsMustHaveTheHeaderVendor() throws Exception {
        String header = "<vendor><Vendor><id>V1</id></Vendor></vendor>";
        String grid = "shipmentBookingShipmentItems";
        AbstractValidator validator = new com.core.cbx.shipmentbooking.validator.VendorMatchValidator();

        assertEquals("08020003", validate(validator,
                "<ShipmentBooking>" + header + items(grid, "V1", "V2") + "</ShipmentBooking>"));
        assertNull(validate(validator, "<ShipmentBooking>" + header + items(grid, "V1") + "</ShipmentBooking>"));
    }
}
