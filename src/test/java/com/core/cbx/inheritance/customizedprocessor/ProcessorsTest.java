/*
 * Exercises customized inheritance processors on entities built from XML: CpoGenVpoProcessor with
 * its color/size repointing, lot numbering on customer invoice items, links taken from a stored
 * shipment advice item, a cust reference replaced by the stored cust, a child field set to a row
 * of a collection, and new ids for group selections. The rows, colorSize, item and shipDtl helpers
 * build the nested VPO structures the first case needs.
 */
package com.core.cbx.inheritance.customizedprocessor;

import static com.core.cbx.TestEntities.entity;
import static com.core.cbx.TestEntities.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.inheritance.entity.DataMappingContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ProcessorsTest {

    /**
     * Copies the collection into a list so rows can be picked by index in iteration order.
     */
    private static List<DynamicEntity> rows(DynamicEntity entity, String fieldId) {
        return new ArrayList<DynamicEntity>(entity.getEntityCollection(fieldId));
    }

    /**
     * For level "vpoItem" this yields vpoItemColor, vpoItemSize and vpoItemCs collections; the Cs
     * row's vpoItemColorId and vpoItemSizeId hold separate copies with the same spec ids SC1 and
     * SZ1, so assertSame only passes once a processor repoints them to the collection rows.
     */
    private static String colorSize(String level) {
        String color = "<C><specColorId>SC1</specColorId></C>";
        String size = "<S><specSizeId>SZ1</specSizeId></S>";
        return "<" + level + "Color list=\"true\">" + color + "</" + level + "Color><" + level + "Size list=\"true\">"
                + size + "</" + level + "Size><" + level + "Cs list=\"true\"><Cs><" + level + "ColorId>" + color + "</"
                + level + "ColorId><" + level + "SizeId>" + size + "</" + level + "SizeId></Cs></" + level + "Cs>";
    }

    private static String item(String itemNo, String lotNo) {
        // Item id is "I" plus itemNo; without a lotNo the item gets its color/size collections,
        // with one it only carries the lotNo, as the copies inside ship details do.
        return "<VpoItem><itemId><Item><id>I" + itemNo + "</id><itemNo>" + itemNo + "</itemNo></Item></itemId>"
                + (lotNo == null ? colorSize("vpoItem") : "<lotNo>" + lotNo + "</lotNo>") + "</VpoItem>";
    }

    private static String shipDtl(String itemNo, String lotNo, String shipmentNo) {
        // Each ship detail holds its own copy of the item and of the VpoShip, which the assertions
        // expect to be matched by itemNo with lotNo and by shipmentNo.
        return "<VpoShipDtl><vpoItemId>" + item(itemNo, lotNo) + "</vpoItemId><vpoShipId><VpoShip><shipmentNo>"
                + shipmentNo + "</shipmentNo></VpoShip></vpoShipId>" + colorSize("vpoShipDtl") + "</VpoShipDtl>";
    }

    @Test
    public void cpoGenVpoSetsUpItemsAndRepointsShipDetails() throws Exception {
        DynamicEntity cpo = entity("<Cpo><id>CPO1</id></Cpo>");
        // Items A1, A1, B2 without lot numbers; ship SH1 has no id while SH2 has S2; details point
        // at A1 lot 2 on SH1 and B2 lot 1 on SH2.
        DynamicEntity vpo = entity("<Vpo><vpoItem list=\"true\">" + item("A1", null) + item("A1", null)
                + item("B2", null) + "</vpoItem><vpoShip list=\"true\"><VpoShip><shipmentNo>SH1</shipmentNo></VpoShip>"
                + "<VpoShip><id>S2</id><shipmentNo>SH2</shipmentNo></VpoShip></vpoShip><vpoShipDtl list=\"true\">"
                + shipDtl("A1", "2", "SH1") + shipDtl("B2", "1", "SH2") + "</vpoShipDtl></Vpo>");
        List<DynamicEntity> items = rows(vpo, "vpoItem");
        List<DynamicEntity> ships = rows(vpo, "vpoShip");
        List<DynamicEntity> shipDtls = rows(vpo, "vpoShipDtl");
        DynamicEntity shipCopy = shipDtls.get(0).getEntity("vpoShipId");
        CpoGenVpoProcessor processor = new CpoGenVpoProcessor();
        // The first six keys drive the vpoShipId lookup by shipmentNo; the last six are split on
        // "/" into two color/size levels, vpoItem then vpoShipDtl, matching the names colorSize
        // produces.
        processor.setRuleContent("sourceEntity=vpoShip\nsourceLookupKey=shipmentNo\n"
                + "destinationEntity=vpoShipDtl.vpoShipId\ndestinationLookupKey=shipmentNo\n"
                + "destinationVauleTo=id\ndestinationValueFrom=id\n"
                + "rowCollectionId=vpoItem/vpoShipDtl\ncolorCollectionId=vpoItemColor/vpoShipDtlColor\n"
                + "sizeCollectionId=vpoItemSize/vpoShipDtlSize\ncsCollectionId=vpoItemCs/vpoShipDtlCs\n"
                + "csColorFieldId=vpoItemColorId/vpoShipDtlColorId\ncsSizeFieldId=vpoItemSizeId/vpoShipDtlSizeId\n");
        processor.setContainer(new DataMappingContainer(Collections.singletonList(cpo)));

        processor.processUpdate(vpo);

        // SH1 had no id, so it must get one and the ship detail's copy must carry the same id.
        assertNotNull(ships.get(0).getId());
        assertEquals(ships.get(0).getId(), shipCopy.getId());
        // Lot numbers count per itemNo in row order: A1 gets 1 and 2, B2 gets 1.
        assertEquals("1 2 1", items.get(0).get("lotNo") + " " + items.get(1).get("lotNo") + " " + items.get(2).get("lotNo"));
        for (DynamicEntity item : items) {
            assertSame(cpo, item.get("cpoId"));
            DynamicEntity cs = rows(item, "vpoItemCs").get(0);
            assertSame(rows(item, "vpoItemColor").get(0), cs.get("vpoItemColorId"));
            assertSame(rows(item, "vpoItemSize").get(0), cs.get("vpoItemSizeId"));
        }
        // Detail i must point at item i + 1: detail 0 (A1 lot 2) at the second item, detail 1 (B2
        // lot 1) at the third.
        for (int i = 0; i < 2; i++) {
            DynamicEntity shipDtl = shipDtls.get(i);
            DynamicEntity item = items.get(i + 1);
            assertSame(item, shipDtl.get("vpoItemId"));
            assertSame(ships.get(i), shipDtl.get("vpoShipId"));
            DynamicEntity color = rows(shipDtl, "vpoShipDtlColor").get(0);
            DynamicEntity size = rows(shipDtl, "vpoShipDtlSize").get(0);
            DynamicEntity cs = rows(shipDtl, "vpoShipDtlCs").get(0);
            // Detail color and size rows gain links to the item's color and size, and the detail's
            // cs row points both at its own rows and at the item's.
            assertSame(rows(item, "vpoItemColor").get(0), color.get("vpoItemColorId"));
            assertSame(rows(item, "vpoItemSize").get(0), size.get("vpoItemSizeId"));
            assertSame(color, cs.get("vpoShipDtlColorId"));
            assertSame(size, cs.get("vpoShipDtlSizeId"));
            assertSame(rows(item, "vpoItemColor").get(0), cs.get("vpoItemColorId"));
            assertSame(rows(item, "vpoItemSize").get(0), cs.get("vpoItemSizeId"));
        }
    }

    @Test
    public void custInvItemsGetLotNumbersPerItem() throws Exception {
        DynamicEntity custInv = entity("<CustInv><custInvItem list=\"true\"><R><itemId>X</itemId></R>"
                + "<R><itemId>X</itemId></R><R><itemId>Y</itemId></R></custInvItem></CustInv>");

        new CustInvSelectItemPostProcessor().processUpdate(custInv);

        List<DynamicEntity> custInvItems = rows(custInv, "custInvItem");
        // Lot numbers count per itemId: X gets 1 and 2, Y gets 1.
        assertEquals("1 2 1", custInvItems.get(0).get("lotNo") + " " + custInvItems.get(1).get("lotNo") + " "
                + custInvItems.get(2).get("lotNo"));
    }

    @Test
    public void custInvItemTakesTheCpoShipDetailItemAndCpoItemOfItsShipmentAdviceItem() throws Exception {
        DynamicEntity cpoShipDtl = stored("<CpoShipDtl><id>CSD1</id></CpoShipDtl>");
        DynamicEntity cpoItem = stored("<CpoItem><id>CI1</id></CpoItem>");
        // SAI1 reaches CSD1, CI1 and item IT1 through its VPO ship detail; SAI2 has the ship
        // detail link but no VPO item.
        stored("<ShipmentAdviceShipmentItem><id>SAI1</id><vendorPOShipmentItem><VpoShipDtl>"
                + "<cpoShipDtlId>CSD1</cpoShipDtlId><vpoItemId><VpoItem><cpoItemId>CI1</cpoItemId>"
                + "<itemId><Item><id>IT1</id></Item></itemId></VpoItem></vpoItemId></VpoShipDtl>"
                + "</vendorPOShipmentItem></ShipmentAdviceShipmentItem>");
        stored("<ShipmentAdviceShipmentItem><id>SAI2</id><vendorPOShipmentItem><VpoShipDtl>"
                + "<cpoShipDtlId>CSD1</cpoShipDtlId></VpoShipDtl></vendorPOShipmentItem></ShipmentAdviceShipmentItem>");
        DynamicEntity withVpoItem = entity("<CustInvItem><sAShipItemId>SAI1</sAShipItemId></CustInvItem>");
        DynamicEntity withoutVpoItem = entity("<CustInvItem><sAShipItemId>SAI2</sAShipItemId></CustInvItem>");

        new CustInvSelectSAItemPostProcessor().processUpdate(withVpoItem);
        new CustInvSelectSAItemPostProcessor().processUpdate(withoutVpoItem);

        // Both take the stored CpoShipDtl itself; only the one with a VPO item gets the CpoItem
        // and itemId.
        assertSame(cpoShipDtl, withVpoItem.get("cpoShipDtlId"));
        assertSame(cpoItem, withVpoItem.get("cpoItem"));
        assertEquals("IT1", withVpoItem.getString("itemId"));
        assertSame(cpoShipDtl, withoutVpoItem.get("cpoShipDtlId"));
        assertNull(withoutVpoItem.get("cpoItem"));
        assertNull(withoutVpoItem.get("itemId"));
    }

    @Test
    public void custIdIsReplacedByTheStoredCust() throws Exception {
        stored("<Cust><id>C1</id><custCode>C001</custCode></Cust>");
        DynamicEntity withCust = entity("<ItemCust><custId><Cust><id>C1</id></Cust></custId></ItemCust>");
        DynamicEntity withoutCust = entity("<ItemCust><remarks>r</remarks></ItemCust>");

        new ExtraChildEntityForCustIdProcessor().processUpdate(withCust);
        new ExtraChildEntityForCustIdProcessor().processUpdate(withoutCust);

        assertEquals("C001", withCust.getEntity("custId").getString("custCode"));
        // Without custId the processor must add no fields, leaving only remarks.
        assertEquals(Collections.singleton("remarks"), withoutCust.keySet());
    }

    @Test
    public void childFieldTakesTheSameRowOfTheCollection() throws Exception {
        String booking = "<ShipmentBooking><shipmentBookingContainer><K><id>K2</id></K></shipmentBookingContainer>"
                + "<shipmentBookingContainers list=\"true\"><K><id>K1</id></K><K><id>K2</id><no>2</no></K>"
                + "</shipmentBookingContainers></ShipmentBooking>";
        DynamicEntity known = entity(booking);
        // replace turns the header field into container but leaves the collection tag alone, since
        // "shipmentBookingContainers>" ends in "s>", not "Container>".
        DynamicEntity unknown = entity(booking.replace("shipmentBookingContainer>", "container>"));
        ExtraChildEntityProcessor processor = new ExtraChildEntityProcessor();
        processor.setRuleContent("childFieldId=shipmentBookingContainer\n"
                + "childCollectionFieldId=shipmentBookingContainers");
        ExtraChildEntityProcessor unknownField = new ExtraChildEntityProcessor();
        unknownField.setRuleContent("childFieldId=container\nchildCollectionFieldId=shipmentBookingContainers");

        processor.processUpdate(known);
        unknownField.processUpdate(unknown);

        // The header K2 is replaced by the K2 row object, the one with no 2; configured with
        // childFieldId container, the header stays as parsed and its no stays null.
        assertSame(rows(known, "shipmentBookingContainers").get(1), known.get("shipmentBookingContainer"));
        assertNull(unknown.getEntity("container").get("no"));
    }

    @Test
    public void groupSelectionsGetNewIdsAndMembersAreCleared() throws Exception {
        DynamicEntity group = entity("<Group><memberOfId list=\"true\"><G><id>1</id></G><G><id>2</id></G></memberOfId>"
                + "<grantRoleId list=\"true\"><R><id>1</id></R></grantRoleId><denyRoleId list=\"true\"><R><id>1</id></R>"
                + "</denyRoleId><groupMembers list=\"true\"><M/></groupMembers><memberRoles list=\"true\"><M/>"
                + "</memberRoles></Group>");
        GroupSelectionUUIDProcessor processor = new GroupSelectionUUIDProcessor();

        processor.processUpdate(group);
        // A null entity must not throw.
        processor.processUpdate(null);

        Set<String> ids = new HashSet<String>();
        for (String field : new String[] {"memberOfId", "grantRoleId", "denyRoleId"}) {
            for (DynamicEntity selection : group.getEntityCollection(field)) {
                assertNotEquals("1", selection.getId());
                assertTrue(ids.add(selection.getId()));
            }
        }
        // Four selections in all, 2 + 1 + 1, each with a new id, none "1" and no two alike; member
        // rows are emptied.
        assertEquals(4, ids.size());
        assertTrue(group.getEntityCollection("groupMembers").isEmpty());
        assertTrue(group.getEntityCollection("memberRoles").isEmpty());
    }
}
