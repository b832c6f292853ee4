/*
 * Checks how a claim keeps its single vendor-or-customer party: the composer's selection box and
 * code field, the mandatory-field validator, ClaimUtils.setVendorAndCustomer, and the save,
 * save-and-confirm and copy actions. Party fragments are built from CUST and VENDOR and renamed
 * with String.replace.
 */
package com.core.cbx.claim;

import static com.core.cbx.TestEntities.entity;
import static com.core.cbx.TestEntities.fire;
import static com.core.cbx.TestEntities.form;
import static com.core.cbx.TestEntities.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.core.cbx.action.actionContext.CopyDoc;
import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.claim.action.ClaimUtils;
import com.core.cbx.claim.action.CopyDocAction;
import com.core.cbx.claim.action.SaveAndConfirmAction;
import com.core.cbx.claim.action.SaveDocAction;
import com.core.cbx.claim.form.ClaimComposer;
import com.core.cbx.claim.validator.VendorOrCustomerFieldValidator;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

import java.util.Collections;

import org.junit.Test;
import org.zkoss.zul.Textbox;

public class ClaimJobsTest {

    /**
     * A Cust wrapped in a vendor field; replace("vendor>", "customer>") renames both the opening
     * and closing tag, while "Vendor>" with a capital V in VENDOR is left alone.
     */
    private static final String CUST = "<vendor><Cust><id>C1</id></Cust></vendor>";
    private static final String VENDOR = "<vendor><Vendor><id>V1</id></Vendor></vendor>";

    @Test
    public void composerShowsTheCustomerAndInheritsTheSelectedCompany() throws Exception {
        DynamicEntity claim = entity("<Claim><customer><Cust><id>C1</id></Cust></customer></Claim>");
        Selectionbox box = new Selectionbox();
        box.setId("vendor");
        Textbox code = new Textbox();
        code.setId("code");
        ClaimComposer composer = new ClaimComposer();
        composer.doAfterCompose(form(claim, box, code));
        // Before any change, the box shows the same customer object the claim holds.
        assertSame(claim.get("customer"), box.getValues().get(0));

        // Stored so the datasource can be compared with it by id.
        DynamicEntity vendor = stored("<Vendor><vendorCode>V001</vendorCode></Vendor>");
        box.setValues(Collections.singletonList(vendor));
        fire(box, "onChange", vendor);
        // Selecting a vendor sets the datasource's vendor field and copies vendorCode into both
        // the datasource code field and the code textbox.
        assertEquals(vendor.getId(), ((DynamicEntity) composer.getDatasource().get("vendor")).getId());
        assertEquals("V001", composer.getDatasource().get("code"));
        assertEquals("V001", code.getValue());

        DynamicEntity cust = stored("<Cust><custCode>C001</custCode></Cust>");
        box.setValues(Collections.singletonList(cust));
        fire(box, "onChange", cust);
        // A customer selection also lands in the vendor field, and its custCode fills the code.
        assertEquals(cust.getId(), ((DynamicEntity) composer.getDatasource().get("vendor")).getId());
        assertEquals("C001", code.getValue());

        box.setValues(null);
        fire(box, "onChange", null);
        // Clearing the box empties both the vendor and customer fields.
        assertNull(composer.getDatasource().get("vendor"));
        assertNull(composer.getDatasource().get("customer"));
    }

    @Test
    public void vendorOrCustomerIsMandatory() throws Exception {
        VendorOrCustomerFieldValidator validator = new VendorOrCustomerFieldValidator();
        validator.init(null, null, entity("<Claim/>"), "vendorOrCustomer");
        // An empty claim gets the expected error id; a claim with a Cust in vendorOrCustomer
        // passes with no error.
        assertEquals("08010001", validator.validate().getErrorId());

        validator = new VendorOrCustomerFieldValidator();
        validator.init(null, null, entity("<Claim><vendorOrCustomer><Cust/></vendorOrCustomer></Claim>"),
                "vendorOrCustomer");
        assertNull(validator.validate());
    }

    @Test
    public void vendorOrCustomerGoesToExactlyOneField() throws Exception {
        // These input claims name their party only in vendorOrCustomer, renamed from the VENDOR
        // and CUST fragments.
        DynamicEntity byVendor = entity("<Claim>" + VENDOR.replace("vendor>", "vendorOrCustomer>") + "</Claim>");
        DynamicEntity byCust = entity("<Claim>" + CUST.replace("vendor>", "vendorOrCustomer>") + "</Claim>");
        // Has no vendorOrCustomer but filled vendor and customer fields, so both must be cleared:
        // the two fields follow vendorOrCustomer, whatever they held before.
        DynamicEntity byNone = entity("<Claim>" + VENDOR + CUST.replace("vendor>", "customer>") + "</Claim>");

        ClaimUtils.setVendorAndCustomer(byVendor);
        ClaimUtils.setVendorAndCustomer(byCust);
        ClaimUtils.setVendorAndCustomer(byNone);

        assertEquals("V1", byVendor.getString("vendor"));
        assertNull(byVendor.get("customer"));
        assertEquals("C1", byCust.getString("customer"));
        assertNull(byCust.get("vendor"));
        assertNull(byNone.get("vendor"));
        assertNull(byNone.get("customer"));
    }

    @Test
    public void saveMovesACustomerOutOfTheVendorField() throws Exception {
        // Three shapes: a Cust in the vendor field, a Vendor plus a separate customer, and only a
        // customer.
        DynamicEntity byCust = entity("<Claim>" + CUST + "</Claim>");
        DynamicEntity byVendor = entity("<Claim>" + VENDOR + CUST.replace("vendor>", "customer>") + "</Claim>");
        DynamicEntity byNone = entity("<Claim>" + CUST.replace("vendor>", "customer>") + "</Claim>");

        new SaveDocAction().execute(new SaveDoc(byCust));
        new SaveDocAction().execute(new SaveDoc(byVendor));
        new SaveDocAction().execute(new SaveDoc(byNone));

        // A Cust in the vendor field moves to customer; with a Vendor there, the customer field is
        // cleared; with no vendor, customer is cleared too, and both of those saves still persist.
        assertEquals("C1", byCust.getString("customer"));
        assertNull(byCust.get("vendor"));
        assertEquals("V1", byVendor.getString("vendor"));
        assertNull(byVendor.get("customer"));
        assertFalse(byVendor.isNewEntity());
        assertNull(byNone.get("customer"));
        assertFalse(byNone.isNewEntity());
    }

    @Test
    public void saveAndConfirmMovesACustomerOutOfTheVendorFieldAndConfirms() throws Exception {
        DynamicEntity byCust = entity("<Claim>" + CUST + "</Claim>");
        DynamicEntity byVendor = entity("<Claim>" + VENDOR + CUST.replace("vendor>", "customer>") + "</Claim>");
        DynamicEntity byNone = entity("<Claim>" + CUST.replace("vendor>", "customer>") + "</Claim>");

        new SaveAndConfirmAction().execute(new SaveAndConfirm(byCust));
        new SaveAndConfirmAction().execute(new SaveAndConfirm(byVendor));
        new SaveAndConfirmAction().execute(new SaveAndConfirm(byNone));

        assertEquals("C1", byCust.getString("customer"));
        assertNull(byCust.get("vendor"));
        // Same moves as a plain save, with editingStatus confirmed on the documents checked.
        assertEquals("confirmed", byCust.getString("editingStatus"));
        assertEquals("V1", byVendor.getString("vendor"));
        assertNull(byVendor.get("customer"));
        assertNull(byNone.get("customer"));
        assertEquals("confirmed", byNone.getString("editingStatus"));
    }

    @Test
    public void copyGivesANewClaimWithTheSameFields() throws Exception {
        // Stored so the source has an id that the copy must not carry over.
        DynamicEntity claim = stored("<Claim><claimNo>CL1</claimNo></Claim>");
        CopyDoc copyDoc = new CopyDoc(claim);

        new CopyDocAction().execute(copyDoc);

        assertEquals("CL1", copyDoc.getDoc().getString("claimNo"));
        assertTrue(copyDoc.getDoc().isNewEntity());
        assertNull(copyDoc.getDoc().getId());
    }
}
