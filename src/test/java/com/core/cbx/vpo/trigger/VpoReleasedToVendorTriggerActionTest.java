/*
 * Runs VpoReleasedToVendorTriggerAction on a TriggerActRecord whose doc field holds the full XML
 * of a stored Vpo. It checks the stored Notification, the record status, and that the thread's
 * authenticated user is the same instance after the run, on success and on failure. A SystemConfig
 * entry names the notification profile. Two profiles share that name; the one in domain HUB (NP1)
 * is expected over D1. The sender is the display name of the user in the Vpo's updateUser.
 */
package com.core.cbx.vpo.trigger;

import static com.core.cbx.TestEntities.entity;
import static com.core.cbx.TestEntities.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.security.user.CntUser;
import com.core.cbx.trigger.exception.TriggerActionException;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VpoReleasedToVendorTriggerActionTest {

    /**
     * A fresh folder for each test, used as the file root the action reads files from.
     */
    @Rule
    public TemporaryFolder fileRoot = new TemporaryFolder();

    /**
     * The same instance must still be the current user after execute.
     */
    private final CntUser systemUser = new CntUser("system", "System", "HUB", "HUB");

    /**
     * Runs once for all tests, so every test shares these records. The config value is the profile
     * name both profiles carry.
     */
    @BeforeClass
    public static void storeUserAndSettings() throws Exception {
        stored("<User><loginId>alice</loginId><displayName>Alice</displayName><domainId>HUB</domainId></User>");
        stored("<SystemConfig><domainId>HUB</domainId><configKey>notification.vpo.send.template</configKey>"
                + "<configValue>VPO Release</configValue></SystemConfig>");
        stored("<NotificationProfile><id>NP1</id><profileName>VPO Release</profileName>"
                + "<domainId>HUB</domainId></NotificationProfile>");
        stored("<NotificationProfile><id>NP2</id><profileName>VPO Release</profileName>"
                + "<domainId>D1</domainId></NotificationProfile>");
    }

    @Before
    public void setUp() throws Exception {
        // Set before each test because the temporary folder changes per test. The written file
        // sits at the path the Vpo's fileId points to.
        System.setProperty("cbx.file.root", fileRoot.getRoot().getPath());
        FileUtils.writeStringToFile(new File(fileRoot.getRoot(), "po/P1.pdf"), "pdf", StandardCharsets.UTF_8);
        AuthenticationUtil.setUser(systemUser);
    }

    /**
     * Stores a Vpo with a vendor, an updateUser of the form loginId@domain, and a file reference.
     * A null vendorAccess is still concatenated into the XML, but vendorId is then removed before
     * the XML is taken, giving a Vpo without a vendor. The record names the entity Vpo and carries
     * the Vpo's full XML as doc.
     */
    private static DynamicEntity record(String vpoId, String vendorAccess) throws Exception {
        DynamicEntity vpo = stored("<Vpo><id>" + vpoId + "</id><vendorId><Vendor><businessName>Acme</businessName>"
                + "<vendorCode>V001</vendorCode><isVendorAccess>" + vendorAccess + "</isVendorAccess></Vendor>"
                + "</vendorId><updateUser>alice@HUB</updateUser><fileId><File><filePath>po/P1.pdf</filePath>"
                + "<fileName>P1.pdf</fileName></File></fileId></Vpo>");
        if (vendorAccess == null) {
            vpo.remove("vendorId");
        }
        DynamicEntity record = entity("<TriggerActRecord><docEntityName>Vpo</docEntityName></TriggerActRecord>");
        record.put("doc", DynamicEntityModel.toFullXml(vpo));
        return record;
    }

    @Test
    public void releasedVpoIsSentWithItsFileAndExport() throws Exception {
        // The vendor has no vendor access, so the notification must list the Vpo's file and an
        // export named Vpo-P1.xml, joined by a comma.
        DynamicEntity record = record("P1", "false");

        new VpoReleasedToVendorTriggerAction(record).execute();

        assertEquals("finished", record.getString("status"));
        DynamicEntity notification = DynamicEntityModel.findUniqueEntityBy("Notification", "docId", "P1", false);
        assertEquals("NP1", notification.getString("notificationProfileId"));
        assertEquals("P1.pdf,Vpo-P1.xml", notification.getString("attachments"));
        // vendorName and vendorCode come from the Vpo's vendor. The sender is the display name
        // stored for the updateUser login.
        assertEquals("Acme V001 Alice", notification.getString("vendorName") + " "
                + notification.getString("vendorCode") + " " + notification.getString("sender"));
        assertSame(systemUser, AuthenticationUtil.getUser());
    }

    @Test
    public void vendorWithAccessGetsNoExport() throws Exception {
        // With isVendorAccess true, only the Vpo's own file is attached.
        new VpoReleasedToVendorTriggerAction(record("P2", "true")).execute();

        assertEquals("P1.pdf", DynamicEntityModel.findUniqueEntityBy("Notification", "docId", "P2", false)
                .getString("attachments"));
    }

    @Test
    public void vpoWithoutVendorFails() throws Exception {
        // A Vpo without a vendor must throw TriggerActionException. The record is still marked
        // "fail", and the system user is put back.
        DynamicEntity record = record("P3", null);
        try {
            new VpoReleasedToVendorTriggerAction(record).execute();
            fail("a VPO without vendor is refused");
        } catch (TriggerActionException e) {
            assertEquals("fail", record.getString("status"));
            assertSame(systemUser, AuthenticationUtil.getUser());
        }
    }
}
