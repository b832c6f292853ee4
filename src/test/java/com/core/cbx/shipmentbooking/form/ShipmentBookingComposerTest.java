/*
 * Builds a shipment booking window from an in-memory booking entity, two grids, three selection
 * boxes and a checkbox, then runs ShipmentBookingComposer.doAfterCompose on it. After composing,
 * the test fires UI events through TestEntities.fire and checks the booking entity and the
 * composer's datasource. The component ids equal field names of the booking
 * (shipmentBookingContainers, vendor, customer and so on). Events fire only after doAfterCompose,
 * and every check is made against state that composing has set up.
 */
package com.core.cbx.shipmentbooking.form;

import static com.core.cbx.TestEntities.entity;
import static com.core.cbx.TestEntities.fire;
import static com.core.cbx.TestEntities.form;
import static com.core.cbx.TestEntities.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Window;

public class ShipmentBookingComposerTest {

    /**
     * Sets the id and returns the same component, so a component can be built and named inline
     * inside the form(...) call.
     */
    private static <T extends Component> T withId(T component, String id) {
        component.setId(id);
        return component;
    }

    /**
     * Shipment item XML whose container reference and shipmentBookingContainerRef both point at
     * the given container id, so deleting that container can be checked against both fields.
     */
    private static String item(String containerId) {
        return "<ShipmentBookingShipmentItem><shipmentBookingContainer><ShipmentBookingContainer><id>" + containerId
                + "</id></ShipmentBookingContainer></shipmentBookingContainer><shipmentBookingContainerRef>"
                + containerId + "</shipmentBookingContainerRef></ShipmentBookingShipmentItem>";
    }

    @Test
    public void composerWiresTheGridsAndSelectionFields() throws Exception {
        // Booking with header vendor V0, containers K1 and K2, and one item for each container in
        // the same order; list="true" marks the repeating fields.
        DynamicEntity booking = entity("<ShipmentBooking><vendor><Vendor><id>V0</id></Vendor></vendor>"
                + "<shipmentBookingContainers list=\"true\"><ShipmentBookingContainer><id>K1</id>"
                + "</ShipmentBookingContainer><ShipmentBookingContainer><id>K2</id></ShipmentBookingContainer>"
                + "</shipmentBookingContainers><shipmentBookingShipmentItems list=\"true\">" + item("K1") + item("K2")
                + "</shipmentBookingShipmentItems></ShipmentBooking>");
        BaseGrid containers = withId(new BaseGrid(), "shipmentBookingContainers");
        BaseGrid items = withId(new BaseGrid(), "shipmentBookingShipmentItems");
        Selectionbox vendorBox = withId(new Selectionbox(), "vendor");
        Selectionbox customerBox = withId(new Selectionbox(), "customer");
        Checkbox multipleVendors = withId(new Checkbox(), "isFromMultipleVendors");
        // The forwarder box is created inline and never checked again.
        Window window = form(booking, containers, items, vendorBox, customerBox,
                withId(new Selectionbox(), "forwarder"), multipleVendors);
        ShipmentBookingComposer composer = new ShipmentBookingComposer();
        composer.doAfterCompose(window);

        // Both grids must hold the composed window under the "shipmentBooking" attribute.
        assertSame(window, containers.getAttribute("shipmentBooking"));
        assertSame(window, items.getAttribute("shipmentBooking"));

        List<DynamicEntity> containerRows = (List<DynamicEntity>) booking.get("shipmentBookingContainers");
        // Deletes only container K1. Item 0 points at K1, so both of its container fields must be
        // cleared; item 1 points at K2 and must keep both.
        fire(containers, "onBeforeDelRow", containerRows.subList(0, 1));
        List<DynamicEntity> itemRows = (List<DynamicEntity>) booking.get("shipmentBookingShipmentItems");
        assertNull(itemRows.get(0).get("shipmentBookingContainer"));
        assertNull(itemRows.get(0).get("shipmentBookingContainerRef"));
        // getString on the container reference yields the referenced id, K2.
        assertEquals("K2", itemRows.get(1).getString("shipmentBookingContainer"));
        assertEquals("K2", itemRows.get(1).getString("shipmentBookingContainerRef"));

        // Ticking isFromMultipleVendors must empty the vendor box and clear the vendor V0 from the
        // datasource.
        fire(multipleVendors, "onCheck", null);
        assertNull(vendorBox.getValues());
        assertNull(composer.getDatasource().get("vendor"));

        DynamicEntity vendor = stored("<Vendor><vendorCode>V001</vendorCode></Vendor>");
        vendorBox.setValues(Collections.singletonList(vendor));
        fire(vendorBox, "onChange", vendor);
        // The vendor is matched by id only, while the customer below must be the very same
        // instance.
        assertEquals(vendor.getId(), ((DynamicEntity) composer.getDatasource().get("vendor")).getId());

        DynamicEntity cust = entity("<Cust><id>C1</id></Cust>");
        customerBox.setValues(Collections.singletonList(cust));
        fire(customerBox, "onChange", cust);
        assertSame(cust, composer.getDatasource().get("customer"));
    }
}
