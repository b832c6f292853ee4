/*
 * Wires up the shipment booking form once it is composed. Both item grids get a reference to the
 * form, and deleting a container row goes through a dedicated listener. Changing the customer or
 * the forwarder, or toggling the multiple-vendors checkbox, writes the form into the binder and
 * reloads it. The selection inheritance list ties a single selection field to the vendor field.
 * Every listener is added in doAfterCompose, after the parent composer's set-up has run.
 */
package com.core.cbx.shipmentbooking.form;

import com.core.cbx.base.form.OrderFormComposer;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

import java.util.ArrayList;
import java.util.List;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Checkbox;

public class ShipmentBookingComposer extends OrderFormComposer {

    @Override
    public List<SelectionFieldInheritanceInfo> getSelectionFieldInheritanceInfos()
    {
        List<SelectionFieldInheritanceInfo> infos = new ArrayList<>();
        // A single entry pairs the selection field id with the vendor field, and each call builds
        // a new list.
        SelectionFieldInheritanceInfo vendorSelectionInfo = new SelectionFieldInheritanceInfo("shipmentBookingSelectVendor", "vendor");
        infos.add(vendorSelectionInfo);
        return infos;
    }

    @Override
    public void doAfterCompose(Component component) throws Exception {
        super.doAfterCompose(component);

        // Both grid ids must be on the form: getFellowIfAny gives null when an id is absent, and
        // the setAttribute call on that null would throw.
        BaseGrid shipmentBookingContainersGrid = (BaseGrid)component.getFellowIfAny("shipmentBookingContainers");
        // Stores the form component on the grid under shipmentBooking, so code working on the grid
        // can reach the booking form.
        shipmentBookingContainersGrid.setAttribute("shipmentBooking", component);


        BaseGrid shipmentBookingShipItemsGrid = (BaseGrid)component.getFellowIfAny("shipmentBookingShipmentItems");
        shipmentBookingShipItemsGrid.setAttribute("shipmentBooking", component);

        // Container row deletion is handled by ShipmentBookingDelContainerListener on the
        // onBeforeDelRow event.
        shipmentBookingContainersGrid.addEventListener("onBeforeDelRow", new ShipmentBookingDelContainerListener());

        Component customerBox = component.getFellowIfAny("customer");
        // The instanceof test also skips a missing customer box, because null is never an instance
        // of anything.
        if(customerBox instanceof Selectionbox) {
            customerBox.addEventListener("onChange", new EventListener<Event>() {
                @Override
                public void onEvent(Event event) throws Exception
                {
                    // Saving and then loading the whole binder pushes the new customer into the
                    // model and refreshes every bound field from it.
                    binder.saveAll();
                    binder.loadAll();
                }
            });
        }
        Component forwarderBox = component.getFellowIfAny("forwarder");
        if(forwarderBox instanceof Selectionbox) {
            forwarderBox.addEventListener("onChange", new EventListener<Event>() {
                @Override
                public void onEvent(Event event) throws Exception
                {
                    binder.saveAll();
                    binder.loadAll();
                }
            });
        }

        addListenerToIsFromMultipleVendorsCheckBox(component);
    }

    /**
     * Clears the vendor selection each time the multiple-vendors box is checked or unchecked, then
     * resyncs the binder.
     */
    private void addListenerToIsFromMultipleVendorsCheckBox(final Component component) {
        Component multipleVendorCheckbox = component.getFellowIfAny("isFromMultipleVendors");
        final Component vendorSelectionBox = component.getFellowIfAny("vendor");

        if (multipleVendorCheckbox instanceof Checkbox) {
            Checkbox checkbox = (Checkbox) multipleVendorCheckbox;
            checkbox.addEventListener("onCheck", new EventListener<Event>() {
                @Override
                public void onEvent(Event event) throws Exception {
                    // The vendor box is looked up once, when the listener is added; if it is not a
                    // Selectionbox, the event does nothing.
                    if (vendorSelectionBox instanceof Selectionbox) {
                        Selectionbox selectionbox = (Selectionbox) vendorSelectionBox;
                        // The values are cleared before saveAll so that the empty vendor selection
                        // reaches the model instead of the old choice being reloaded.
                        selectionbox.setValues(null);
                        binder.saveAll();
                        binder.loadAll();
                    }
                }
            });
        }
    }
}
