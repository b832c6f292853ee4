/*
 * Unlinks shipment items from containers being deleted: it reads the booking document from the
 * form found under the target's "shipmentBooking" attribute, gathers the ids of the containers in
 * the event data and clears both container fields on every shipment item whose container has one
 * of those ids.
 */
package com.core.cbx.shipmentbooking.form;

import com.core.cbx.data.entity.DynamicEntity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;

/**
 * Before container rows are deleted, clears the container fields of every shipment item that points
 * at one of them. The event's data holds the container rows being deleted.
 */
public class ShipmentBookingDelContainerListener implements EventListener<Event> {

    @Override
    public void onEvent(Event event) {
        Component form = (Component) event.getTarget().getAttribute("shipmentBooking");
        DynamicEntity shipmentBooking = (DynamicEntity) form.getAttribute("datasource");
        Collection<DynamicEntity> containers = (Collection<DynamicEntity>) event.getData();
        Collection<DynamicEntity> shipmentItems = shipmentBooking.getEntityCollection("shipmentBookingShipmentItems");
        if (CollectionUtils.isEmpty(containers) || CollectionUtils.isEmpty(shipmentItems)) {
            return;
        }
        // Ids, not object identity, decide a match; an unsaved container with a null id matches
        // any item whose container id is also null.
        Set<String> containerIds = new HashSet<>();
        for (DynamicEntity container : containers) {
            containerIds.add(container.getId());
        }
        for (DynamicEntity shipmentItem : shipmentItems) {
            DynamicEntity container = shipmentItem.getEntity("shipmentBookingContainer");
            if (container != null && containerIds.contains(container.getId())) {
                // The reference and its ref field are cleared together.
                shipmentItem.put("shipmentBookingContainer", null);
                shipmentItem.put("shipmentBookingContainerRef", null);
            }
        }
    }
}
