/*
 * Exercises the vendor actions: save, save and confirm, apply updates, load and copy. The shared
 * VENDOR fixture carries default address and contact rows. Each saving action copies the default
 * address and default contact into the vendor header, persists the vendor, and sets status
 * "official" unless a status is already given. Confirming actions also set editingStatus
 * "confirmed". Apply updates stores a MasterProfile for the vendor as well.
 */
package com.core.cbx.vendor.action;

import static com.core.cbx.TestEntities.entity;
import static com.core.cbx.TestEntities.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.core.cbx.action.actionContext.CopyDoc;
import com.core.cbx.action.actionContext.LoadDoc;
import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.List;

import org.junit.Test;

public class VendorActionsTest {

    /**
     * The header address1 is "old" so the test can see it overwritten. The second address is the
     * default, there is one default contact, and there is one fact reference, F1.
     */
    private static final String VENDOR = "<Vendor><address1>old</address1><addresses list=\"true\">"
            + "<VendorAddress><address1>A1</address1></VendorAddress>"
            + "<VendorAddress><isDefault>true</isDefault><address1>B1</address1><address2>B2</address2>"
            + "<address3>B3</address3><address4>B4</address4><city>BC</city><state>BS</state>"
            + "<postalCode>BP</postalCode><country><Country><id>HK</id></Country></country><remarks>r</remarks>"
            + "</VendorAddress></addresses><contacts list=\"true\"><VendorContact><isDefault>true</isDefault>"
            + "<title><Title><name>Dr</name></Title></title><firstName>Jo</firstName><lastName>Lee</lastName>"
            + "<telNo>123</telNo><email>jo@a.test</email><remarks>cr</remarks></VendorContact></contacts>"
            + "<facts list=\"true\"><VendorFact><factId><Fact><id>F1</id></Fact></factId></VendorFact></facts>"
            + "</Vendor>";

    /**
     * Expected header after a default-driven save: address lines, city, state and postal code come
     * from the default address. The country must be the same instance as the default address's
     * country. The contact name is title name, first name and last name joined by spaces, "Dr Jo
     * Lee".
     */
    private static void assertHeaderFromDefaults(DynamicEntity vendor) {
        assertEquals("B1 B2 B3 B4 BC BS BP", vendor.getString("address1") + " " + vendor.getString("address2")
                + " " + vendor.getString("address3") + " " + vendor.getString("address4") + " "
                + vendor.getString("city") + " " + vendor.getString("state") + " " + vendor.getString("postalCode"));
        assertSame(((List<DynamicEntity>) vendor.get("addresses")).get(1).get("country"), vendor.get("country"));
        assertEquals("r", vendor.getString("addressRemarks"));
        assertEquals("Dr Jo Lee", vendor.getString("contactName"));
        assertEquals("123", vendor.getString("telNo"));
        // The contact has no mobile number, so the header field reads as an empty string.
        assertEquals("", vendor.getString("mobileNo"));
        assertEquals("jo@a.test", vendor.getString("email"));
        assertEquals("cr", vendor.getString("contactRemarks"));
        // "official" is expected only when the input had no status of its own.
        assertEquals("official", vendor.getString("status"));
        assertNotNull(vendor.getId());
        assertFalse(vendor.isNewEntity());
    }

    @Test
    public void saveFillsTheHeaderFromTheDefaultsAndCleansTheFactCache() throws Exception {
        // Stores fact F1 and takes its cached full entity. After the save, a different instance
        // must come back, which shows the referenced fact's cached copy was dropped.
        stored("<Fact><id>F1</id></Fact>");
        DynamicEntity factBefore = DynamicEntityModel.getFullEntity("Fact", "F1");
        DynamicEntity vendor = entity(VENDOR);

        new SaveDocAction().execute(new SaveDoc(vendor));

        assertHeaderFromDefaults(vendor);
        // The saved vendor itself is what the model returns as the header for its new id.
        assertSame(vendor, DynamicEntityModel.getEntityHeaderById("Vendor", vendor.getId()));
        assertNotSame(factBefore, DynamicEntityModel.getFullEntity("Fact", "F1"));
    }

    @Test
    public void saveWithoutADefaultAddressBlanksTheHeaderAddress() throws Exception {
        // Removing isDefault from address B leaves no default address. The header address fields
        // become "" (including the former "old"), the country becomes null, and the contact fields
        // are still filled.
        DynamicEntity vendor = entity(VENDOR.replace("<isDefault>true</isDefault><address1>B1",
                "<address1>B1"));

        new SaveDocAction().execute(new SaveDoc(vendor));

        assertEquals("", vendor.getString("address1"));
        assertEquals("", vendor.getString("postalCode"));
        assertNull(vendor.get("country"));
        assertEquals("Dr Jo Lee", vendor.getString("contactName"));
    }

    @Test
    public void saveAndConfirmFillsTheHeaderAndKeepsAGivenStatus() throws Exception {
        DynamicEntity vendor = entity(VENDOR);
        // Same fixture with status "draft" preset, which SaveAndConfirm must keep.
        DynamicEntity draft = entity(VENDOR.replace("<Vendor>", "<Vendor><status>draft</status>"));

        new SaveAndConfirmAction().execute(new SaveAndConfirm(vendor));
        new SaveAndConfirmAction().execute(new SaveAndConfirm(draft));

        assertHeaderFromDefaults(vendor);
        assertEquals("confirmed", vendor.getString("editingStatus"));
        assertEquals("draft", draft.getString("status"));
    }

    @Test
    public void applyUpdatesConfirmsAndStoresTheMasterProfile() throws Exception {
        DynamicEntity vendor = entity(VENDOR);

        // ApplyUpdatesAction takes a SaveAndConfirm context. Besides confirming, it must leave
        // exactly one MasterProfile with docId equal to the vendor id and docEntityName "Vendor".
        new ApplyUpdatesAction().execute(new SaveAndConfirm(vendor));

        assertHeaderFromDefaults(vendor);
        assertEquals("confirmed", vendor.getString("editingStatus"));
        DynamicEntity profile = DynamicEntityModel.findUniqueEntityBy("MasterProfile", "docId", vendor.getId(), false);
        assertEquals("Vendor", profile.getString("docEntityName"));
    }

    @Test
    public void loadKeepsOnlyTheLatestFactsAndCusts() throws Exception {
        // F1 has isLatest true and F2 false; C1 has no isLatest and C2 has true. After loading,
        // only rows whose reference is marked latest remain, so F2 and C1 are dropped.
        DynamicEntity vendor = stored("<Vendor><facts list=\"true\">"
                + "<VendorFact><factId><Fact><id>F1</id><isLatest>true</isLatest></Fact></factId></VendorFact>"
                + "<VendorFact><factId><Fact><id>F2</id><isLatest>false</isLatest></Fact></factId></VendorFact>"
                + "</facts><custs list=\"true\"><VendorCust><custId><Cust><id>C1</id></Cust></custId></VendorCust>"
                + "<VendorCust><custId><Cust><id>C2</id><isLatest>true</isLatest></Cust></custId></VendorCust>"
                + "</custs></Vendor>");
        LoadDoc loadDoc = new LoadDoc("Vendor", vendor.getId());

        new LoadDocAction().execute(loadDoc);

        List<DynamicEntity> facts = (List<DynamicEntity>) loadDoc.getDoc().get("facts");
        List<DynamicEntity> custs = (List<DynamicEntity>) loadDoc.getDoc().get("custs");
        assertEquals(1, facts.size());
        // getString on the factId reference gives the referenced id.
        assertEquals("F1", facts.get(0).getString("factId"));
        assertEquals(1, custs.size());
        assertEquals("C2", custs.get(0).getString("custId"));
    }

    @Test
    public void copyGivesANewVendorWithTheSameFields() throws Exception {
        // Copying keeps vendorCode but yields a new entity with no id.
        DynamicEntity vendor = stored("<Vendor><vendorCode>V001</vendorCode></Vendor>");
        CopyDoc copyDoc = new CopyDoc(vendor);

        new CopyDocAction().execute(copyDoc);

        assertEquals("V001", copyDoc.getDoc().getString("vendorCode"));
        assertTrue(copyDoc.getDoc().isNewEntity());
        assertNull(copyDoc.getDoc().getId());
    }
}
