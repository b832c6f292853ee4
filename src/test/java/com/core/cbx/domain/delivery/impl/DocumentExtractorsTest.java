/*
 * Checks the recipient domains each document extractor returns for the signed-in user's current
 * and working domains, against domains stored once before all cases.
 */
package com.core.cbx.domain.delivery.impl;

import static com.core.cbx.TestEntities.entity;
import static com.core.cbx.TestEntities.stored;
import static org.junit.Assert.assertEquals;

import com.core.cbx.domain.delivery.DocumentExtractor;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.security.user.CntUser;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class DocumentExtractorsTest {

    private static final String VENDOR_IN_D1 = "<vendor><Vendor><externalDomainId>D1</externalDomainId></Vendor></vendor>";
    private static final String FORWARDER_IN_D3 = "<forwarder><Forwarder><externalDomainId>D3</externalDomainId>"
            + "</Forwarder></forwarder>";

    @BeforeClass
    public static void storeDomains() throws Exception {
        // Each entry is "id:hub", e.g. "D1:HUB" stores domain D1 with hub HUB; D1 and D3 share
        // HUB, E1 and E2 share HUB2.
        for (String domain : new String[] {"D1:HUB", "D3:HUB", "E1:HUB2", "E2:HUB2"}) {
            stored("<Domain><id>" + domain.split(":")[0] + "</id><hubDomainId>" + domain.split(":")[1]
                    + "</hubDomainId></Domain>");
        }
        // Vendor V1 is stored in D1 so the VPO case can find its domain from the id alone.
        stored("<Vendor><id>V1</id><externalDomainId>D1</externalDomainId></Vendor>");
    }

    private static void signIn(String currentDomainId, String workingDomainId) {
        AuthenticationUtil.setUser(new CntUser("u", "U", currentDomainId, workingDomainId));
    }

    @Test
    public void externalDocumentGoesToEverySpoke() throws Exception {
        signIn("HUB2", "HUB2");

        // A HUB2 user gets that hub's two spokes in stored order, with a null document passed in.
        assertEquals(Arrays.asList("E1", "E2"), new DocumentExtractorImplExternalDocument().getRecipientList(null));
    }

    @Test
    public void shipmentDocumentsGoToTheirPartiesAndTheHubButNotTheSender() throws Exception {
        signIn("D1", "HUB");
        for (DocumentExtractor extractor : new DocumentExtractor[] {new DocumentExtractorImplShipmentAdvice(),
                new DocumentExtractorImplShipmentBooking()}) {
            // The sender D1 is dropped even when it is the vendor's domain, leaving the
            // forwarder's D3 and the hub.
            assertEquals(Arrays.asList("D3", "HUB"), extractor.getRecipientList(
                    entity("<Shipment>" + VENDOR_IN_D1 + FORWARDER_IN_D3 + "</Shipment>")));
            assertEquals(Arrays.asList("D3", "HUB"), extractor.getRecipientList(
                    entity("<Shipment>" + FORWARDER_IN_D3 + "</Shipment>")));
        }
    }

    @Test
    public void vpoGoesFromTheHubToTheVendorAndBack() throws Exception {
        signIn("HUB", "HUB");
        // From the hub the VPO goes to the vendor's domain D1; signed in from D1 it goes back to
        // HUB.
        assertEquals(Arrays.asList("D1"), new DocumentExtractorImplVpo().getRecipientList(
                entity("<Vpo><vendorId><Vendor><id>V1</id></Vendor></vendorId></Vpo>")));

        signIn("D1", "HUB");
        assertEquals(Arrays.asList("HUB"), new DocumentExtractorImplVpo().getRecipientList(
                entity("<Vpo><vendorId><Vendor><id>V1</id></Vendor></vendorId></Vpo>")));
    }
}
