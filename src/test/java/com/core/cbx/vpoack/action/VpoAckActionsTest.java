/*
 * Tests the VpoAck save, update and cancel actions. Save copies the linked item's colors and sizes
 * into its ship detail and builds one color-size row for each pair. Save and update both compute
 * the item amount and the document totals. A new ack is saved as draft. Cancel is refused while
 * any shipment advice, shipment booking or vendor invoice tied to the same Vpo is not canceled.
 */
package com.core.cbx.vpoack.action;

import static com.core.cbx.TestEntities.entity;
import static com.core.cbx.TestEntities.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.action.actionContext.UpdateDoc;
import com.core.cbx.action.actionContext.VpoAckCancelDoc;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

public class VpoAckActionsTest {

    /**
     * One item with qty 10 and price 2.5, one color and two sizes. There is one ship detail and
     * one charge of 5.
     */
    private static DynamicEntity vpoAck() throws Exception {
        DynamicEntity vpoAck = entity("<VpoAck><vpoAckItems list=\"true\"><VpoAckItem><qty>10</qty><price>2.5</price>"
                + "<vpoAckItemColors list=\"true\"><VpoAckItemColor><specColorId>SC1</specColorId>"
                + "<colorCode>R</colorCode><colorName>Red</colorName></VpoAckItemColor></vpoAckItemColors>"
                + "<vpoAckItemSizes><VpoAckItemSize><specSizeId>SZ1</specSizeId><sizeCode>S</sizeCode></VpoAckItemSize>"
                + "<VpoAckItemSize><specSizeId>SZ2</specSizeId><sizeCode>M</sizeCode></VpoAckItemSize></vpoAckItemSizes>"
                + "</VpoAckItem></vpoAckItems><vpoAckShipDtls list=\"true\"><VpoAckShipDtl/></vpoAckShipDtls>"
                + "<vpoAckCharges list=\"true\"><VpoAckCharge><amount>5</amount></VpoAckCharge></vpoAckCharges></VpoAck>");
        // Links the ship detail to the item entity, which the XML does not express. Save copies
        // colors and sizes from this linked item.
        rows(vpoAck, "vpoAckShipDtls").get(0).put("vpoAckItem", rows(vpoAck, "vpoAckItems").get(0));
        return vpoAck;
    }

    private static List<DynamicEntity> rows(DynamicEntity entity, String fieldId) {
        return (List<DynamicEntity>) entity.get(fieldId);
    }

    /**
     * Compares with compareTo so a different scale, such as 25.0 against 25, still passes.
     */
    private static void assertAmount(String expected, DynamicEntity entity, String fieldId) {
        assertEquals(0, new BigDecimal(expected).compareTo(new BigDecimal(entity.getString(fieldId))));
    }

    @Test
    public void saveAddsTheShipDetailColorsAndSizesAndComputesTheTotals() throws Exception {
        DynamicEntity vpoAck = vpoAck();
        DynamicEntity item = rows(vpoAck, "vpoAckItems").get(0);
        DynamicEntity shipDtl = rows(vpoAck, "vpoAckShipDtls").get(0);

        // Saved twice, the second time as confirmed. The checks after the second save show the
        // copied rows are not duplicated and the given status is kept.
        new SaveDocAction().execute(new SaveDoc(vpoAck));
        vpoAck.put("status", "confirmed");
        new SaveDocAction().execute(new SaveDoc(vpoAck));

        DynamicEntity color = rows(shipDtl, "vpoAckShipDtlColors").get(0);
        assertEquals(1, rows(shipDtl, "vpoAckShipDtlColors").size());
        assertEquals("VpoAckShipDtlColor", color.getEntityName());
        assertEquals("SC1", color.getString("specColorId"));
        assertSame(rows(item, "vpoAckItemColors").get(0), color.get("vpoAckItemColor"));
        assertEquals("R Red", color.getString("colorCode") + " " + color.getString("colorName"));
        assertEquals(2, rows(shipDtl, "vpoAckShipDtlSizes").size());
        assertEquals("M", rows(shipDtl, "vpoAckShipDtlSizes").get(1).getString("sizeCode"));
        // One color times two sizes gives two rows. The second pairs the color with the second
        // size, M.
        List<DynamicEntity> css = rows(shipDtl, "vpoAckShipDtlCss");
        assertEquals(2, css.size());
        assertSame(color, css.get(1).get("vpoAckShipDtlColor"));
        assertSame(rows(shipDtl, "vpoAckShipDtlSizes").get(1), css.get(1).get("vpoAckShipDtlSize"));
        // Amount is 10 × 2.5 = 25, charges sum to 5, and the total amount is 25 + 5 = 30.
        assertAmount("25", item, "amount");
        assertAmount("5", vpoAck, "chargeAmount");
        assertAmount("10", vpoAck, "totalQty");
        assertAmount("30", vpoAck, "totalAmount");
        assertEquals("confirmed", vpoAck.getString("status"));
        assertSame(vpoAck, DynamicEntityModel.getEntityHeaderById("VpoAck", vpoAck.getId()));
    }

    @Test
    public void newAckIsSavedAsDraft() throws Exception {
        DynamicEntity vpoAck = vpoAck();

        new SaveDocAction().execute(new SaveDoc(vpoAck));

        assertEquals("draft", vpoAck.getString("status"));
    }

    @Test
    public void updateRecomputesTheTotalsOnly() throws Exception {
        DynamicEntity vpoAck = vpoAck();
        // Qty 4 gives an amount of 4 × 2.5 = 10 and a total of 10 + 5 = 15. Status stays null, so
        // update does not set it.
        rows(vpoAck, "vpoAckItems").get(0).put("qty", "4");

        new UpdateDocAction().execute(new UpdateDoc(vpoAck));

        assertAmount("10", rows(vpoAck, "vpoAckItems").get(0), "amount");
        assertAmount("15", vpoAck, "totalAmount");
        assertNull(vpoAck.get("status"));
    }

    @Test
    public void cancelIsRefusedUntilEveryRelatedDocumentIsCanceled() throws Exception {
        // The advice and booking tied to P1 are canceled, the booking with a capital C, which is
        // still accepted. The invoice VI1 is active and alone blocks the first cancel.
        stored("<ShipmentAdviceShipmentItem><vendorPO>P1</vendorPO><parentId>SA1</parentId></ShipmentAdviceShipmentItem>");
        stored("<ShipmentAdvice><id>SA1</id><docStatus>canceled</docStatus></ShipmentAdvice>");
        stored("<ShipmentBookingShipmentItem><vendorPO>P1</vendorPO><parentId>SB1</parentId></ShipmentBookingShipmentItem>");
        stored("<ShipmentBooking><id>SB1</id><docStatus>Canceled</docStatus></ShipmentBooking>");
        stored("<VendorInvoiceShipItem><vpo>P1</vpo><vendorInvoiceId>VI1</vendorInvoiceId></VendorInvoiceShipItem>");
        DynamicEntity invoice = stored("<VendorInvoice><id>VI1</id><docStatus>active</docStatus></VendorInvoice>");
        DynamicEntity vpoAck = entity("<VpoAck><vpo><Vpo><id>P1</id></Vpo></vpo><docStatus>active</docStatus></VpoAck>");
        VpoAckCancelDoc refused = new VpoAckCancelDoc(vpoAck);

        new VpoAckCancelDocAction().execute(refused);
        // A refusal returns code "4" with the ack as docEntity and leaves its docStatus unchanged.
        assertEquals("4", refused.getResult("RETURN_CODE"));
        assertSame(vpoAck, refused.getResult("docEntity"));
        assertEquals("active", vpoAck.getString("docStatus"));

        // Changes the stored invoice instance in place; the action is expected to see this change
        // on the next call.
        invoice.put("docStatus", "canceled");
        new VpoAckCancelDocAction().execute(new VpoAckCancelDoc(vpoAck));
        assertEquals("canceled", vpoAck.getString("docStatus"));
        assertSame(vpoAck, DynamicEntityModel.getEntityHeaderById("VpoAck", vpoAck.getId()));
    }
}
