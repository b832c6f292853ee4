/*
 * Checks the synchronize settings and results of the delivery handlers for RFQ, shipment advice,
 * shipment booking, VPO and VQ documents. param reads a handler's settings; two cases run
 * synchronizeReceivedDoc on a received document and then read the stored result back through
 * DynamicEntityModel.
 */
package com.core.cbx.domain.delivery.impl;

import static com.core.cbx.TestEntities.entity;
import static com.core.cbx.TestEntities.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.domain.delivery.entity.DeliveryDocument;

import java.util.Collection;
import java.util.Map;

import org.junit.Test;

public class DeliveryHandlersTest {

    /**
     * getDeliveryHandleParams maps a field definition id such as "VpoItem.itemId" to a map of
     * setting names; every handler passed here must be a DeliveryHandlerImplCopy for this to
     * compile.
     */
    private static Object param(DeliveryHandlerImplCopy handler, String fieldDefinitionId, String name) {
        return ((Map<?, ?>) handler.getDeliveryHandleParams().get(fieldDefinitionId)).get(name);
    }

    @Test
    public void rfqKeepsOnlyTheVendorsOfItsDomain() throws Exception {
        DeliveryHandlerImplRfq handler = new DeliveryHandlerImplRfq();
        stored("<Domain><id>D1</id></Domain>");
        stored("<Domain><id>D2</id></Domain>");
        // Rfq in domain D1 with vendors in D1, in D2 and in no domain; only the D1 vendor must
        // remain on the stored Rfq R1.
        DynamicEntity rfq = entity("<Rfq><id>R1</id><domainId>D1</domainId><rfqVendor list=\"true\">"
                + "<RfqVendor><vendorId><Vendor><id>V1</id><externalDomainId>D1</externalDomainId></Vendor></vendorId></RfqVendor>"
                + "<RfqVendor><vendorId><Vendor><id>V2</id><externalDomainId>D2</externalDomainId></Vendor></vendorId></RfqVendor>"
                + "<RfqVendor><vendorId><Vendor><id>V3</id></Vendor></vendorId></RfqVendor></rfqVendor></Rfq>");

        handler.synchronizeReceivedDoc(new DeliveryDocument(rfq));

        // The header and item settings are expected at mode 1, and the item's isForReference at
        // FALSE.
        assertEquals(1, param(handler, "$docHeader", "synchronizeMode"));
        assertEquals(1, param(handler, "RfqItem.itemId", "synchronizeMode"));
        assertEquals(Boolean.FALSE, param(handler, "RfqItem.itemId", "isForReference"));
        Collection<DynamicEntity> rfqVendors = DynamicEntityModel.getEntityHeaderById("Rfq", "R1")
                .getEntityCollection("rfqVendor");
        assertEquals(1, rfqVendors.size());
        assertEquals("V1", rfqVendors.iterator().next().getString("vendorId"));
    }

    @Test
    public void shipmentAdviceKeepsTheStoredParties() throws Exception {
        DeliveryHandlerImplShipmentAdvice handler = new DeliveryHandlerImplShipmentAdvice();
        // The stored advice has vendor V1 and remarks old; the received one has V2 and new.
        DynamicEntity storedVendor = stored("<ShipmentAdvice><id>SA1</id><vendor><Vendor><id>V1</id></Vendor></vendor>"
                + "<remarks>old</remarks></ShipmentAdvice>").getEntity("vendor");
        DynamicEntity received = entity("<ShipmentAdvice><id>SA1</id><vendor><Vendor><id>V2</id></Vendor></vendor>"
                + "<remarks>new</remarks></ShipmentAdvice>");

        handler.synchronizeReceivedDoc(new DeliveryDocument(received));

        for (String field : new String[] {"vendor", "forwarder", "customer"}) {
            assertEquals(2, param(handler, "ShipmentAdvice." + field, "synchronizeMode"));
        }
        DynamicEntity synchronizedDoc = DynamicEntityModel.getEntityHeaderById("ShipmentAdvice", "SA1");
        // After synchronizing, the stored vendor object stays while remarks take the received
        // value, alongside mode 2 on the vendor, forwarder and customer fields.
        assertSame(storedVendor, synchronizedDoc.get("vendor"));
        assertEquals("new", synchronizedDoc.getString("remarks"));
    }

    @Test
    public void shipmentBookingKeepsItsOwnParties() {
        DeliveryHandlerImplShipmentBooking handler = new DeliveryHandlerImplShipmentBooking();

        for (String field : new String[] {"vendor", "forwarder", "customer"}) {
            assertEquals(2, param(handler, "ShipmentBooking." + field, "synchronizeMode"));
            // Booking settings use ShipmentBooking keys and none of the three ShipmentAdvice ones.
            assertFalse(handler.getDeliveryHandleParams().containsKey("ShipmentAdvice." + field));
        }
    }

    @Test
    public void vpoSynchronizesTheItemAsACopy() {
        DeliveryHandlerImplVpo handler = new DeliveryHandlerImplVpo();

        assertEquals(1, param(handler, "VpoItem.itemId", "synchronizeMode"));
        // The VPO item is expected at mode 1 and not as a reference.
        assertEquals(Boolean.FALSE, param(handler, "VpoItem.itemId", "isForReference"));
    }

    @Test
    public void vqKeepsTheStoredLinks() {
        DeliveryHandlerImplVq handler = new DeliveryHandlerImplVq();

        // All five link fields of a VQ are expected at mode 2.
        for (String field : new String[] {"rfqId", "briefId", "requestedSpecId", "itemId", "vendorId"}) {
            assertEquals(2, param(handler, "Vq." + field, "synchronizeMode"));
        }
    }
}
