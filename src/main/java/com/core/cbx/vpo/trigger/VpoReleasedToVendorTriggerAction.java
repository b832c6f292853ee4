/*
 * Handles a trigger record that carries a serialized VPO: it rebuilds the entity, checks that a
 * vendor is attached, switches the security context to the user named in the VPO's updateUser, and
 * sends the VPO notification as that user. sendNotification finds the notification profile
 * configured for the current domain and collects the VPO's stored file. When the vendor's
 * isVendorAccess is false it also adds an exported VPO excel. These go to NotificationModel
 * together with the vendor name, vendor code and sender. Any failure marks the trigger record's
 * status "fail" and rethrows. The finally block exits the switched user on every path.
 */
package com.core.cbx.vpo.trigger;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.workerAction.ExportVpoWorkerAction;
import com.core.cbx.attachment.file.FileManager;
import com.core.cbx.attachment.file.FileManagerFactory;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.notification.NotificationModel;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.security.exception.AuthenticationException;
import com.core.cbx.trigger.AbstractTriggerAction;
import com.core.cbx.trigger.exception.TriggerActionException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

public class VpoReleasedToVendorTriggerAction extends AbstractTriggerAction {

    private static final CNTLogger LOGGER =
            LogFactory.getLogger(VpoReleasedToVendorTriggerAction.class);

    /**
     * Written to the trigger record's "status" field when execute fails for any reason.
     */
    private static final String STATUS_FAIL = "fail";

    /**
     * Configuration key, read per domain, whose value is matched against
     * NotificationProfile.profileName.
     */
    private static final String PROPERTY_NOTIFICATION_VPO_SEND_TEMPLATE =
            "notification.vpo.send.template";

    /**
     * Keys under which vendor name, vendor code and sender are handed to the notification template
     * as parameters.
     */
    private static final String TEMPLATE_VENDOR_NAME = "vendorName";
    private static final String TEMPLATE_VENDOR_CODE = "vendorCode";
    private static final String TEMPLATE_SENDER = "sender";

    private static final String VPO_NOTIFICATION_END_MESSAGE = "Finish sending Vpo notification.";

    public VpoReleasedToVendorTriggerAction(DynamicEntity triggerActRecord) {
        super(triggerActRecord);
    }

    @Override
    public void execute() throws TriggerActionException {

        LOGGER.debug("Start tirgger action for VPO release to Vendor.");
        DynamicEntity triggerActRecord = getTriggerActRecord();
        String docEntityName = triggerActRecord.getString("docEntityName");
        String docStr = triggerActRecord.getString("doc");

        try {
            // The doc string is parsed with the latest definition version of docEntityName and
            // skips validation.
            int entityVersion = EntityDefManager.getLatestEntityVersion(docEntityName);
            DynamicEntity vpo = DynamicEntityModel.toDynamicEntityWithoutValidation(docEntityName,
                    entityVersion, docStr);

            // check and send notification
            DynamicEntity vendor = vpo.getEntity("vendorId");

            // This exception is caught by the catch below, so a VPO without a vendor still gets
            // status "fail" and is rethrown wrapped.
            if (vendor == null) {
                LOGGER.error("ERROR", "Cannot find vendor in the vpo, vpo id: " + vpo.getId());
                throw new TriggerActionException("000001", "Fail to get vendor from the vpo!");
            }

            // getLoginId keeps only the part of updateUser before its last "@".
            String loginId = getLoginId(vpo);
            LOGGER.debug("Going to switch user: " + loginId + " for sending notification.");

            // false means the vendor has no access to the external system, and the exported VPO
            // excel is attached.
            boolean hasCbxAccess = vendor.getBoolean("isVendorAccess");

            // Must come before sendNotification, which reads the domain id and display name from
            // AuthenticationUtil.getUser().
            AuthenticationUtil.switchUser(loginId);

            // if vendor has no access external system, then generate the vpo excel.
            sendNotification(vpo, !hasCbxAccess);

        } catch (Exception e) {
            LOGGER.error("ERROR", "Cannot execute the trigger Action", e);
            // The status is set on the in-memory trigger record before the wrapping exception is
            // thrown.
            triggerActRecord.putValue("status", STATUS_FAIL);
            throw new TriggerActionException("000001",
                    "Fail to proccess the trigger notification action.", e);

        } finally {
            // This runs on success and on failure, including failures before switchUser was
            // reached. If it throws, its exception replaces any exception from the try block.
            try {
                AuthenticationUtil.exitSwitchUser();
            } catch (AuthenticationException e) {
                LOGGER.error("ERROR", "Cannot exit switch user", e);
                throw new TriggerActionException("000001", "Cannot exit switch user.", e);
            }
        }

        // Reached only when nothing above threw, including the case where no profile was found and
        // no notification was sent.
        setFinished();
        LOGGER.debug(VPO_NOTIFICATION_END_MESSAGE);
    }

    /**
     * Returns the text before the last "@", e.g. "user1@domain1" gives "user1". A value with no
     * "@" makes substring(0, -1) throw, and a null value throws too; execute's catch turns either
     * into a failed trigger.
     */
    private String getLoginId(DynamicEntity vpo) {
        String updateUser = vpo.getString("updateUser");
        return updateUser.substring(0, updateUser.lastIndexOf("@"));
    }

    /**
     * Sends the VPO notification with its attachments, optionally including the exported VPO excel.
     *
     * @throws IOException
     * @throws DataException
     * @throws ActionException
     */
    private void sendNotification(DynamicEntity vpo, boolean isWithVpoExcel) throws DataException,
            IOException, ActionException {
        String domainId = AuthenticationUtil.getUser().getDomainId();
        LOGGER.debug("Current domain is: " + domainId);
        // A blank result means no profile name is configured or no profile matches this domain.
        // The method then returns without sending, and execute still finishes normally.
        String notificationProfileId = getNotificationProfileId(domainId);
        if (StringUtils.isBlank(notificationProfileId)) {
            LOGGER.debug("Notify fail, can not load "
                    + PROPERTY_NOTIFICATION_VPO_SEND_TEMPLATE + " from system configuration.");
            return;
        }
        List<DynamicEntity> refDocs = new ArrayList<DynamicEntity>();
        // The reference list holds the VPO as parsed from the trigger record, while the
        // notification subject is the reloaded latestVpo.
        refDocs.add(vpo);
        Map<String, byte[]> vpoAttachments = loadAttachmentsForEmail(vpo);
        Map<String, Object> params = new HashMap<String, Object>();

        String sender = AuthenticationUtil.getUser().getDisplayUsername();
        DynamicEntity vendor = vpo.getEntity("vendorId");
        String vendorName = vendor.getString("businessName");
        String vendorCode = vendor.getString("vendorCode");
        params.put(TEMPLATE_VENDOR_NAME, vendorName);
        params.put(TEMPLATE_VENDOR_CODE, vendorCode);
        params.put(TEMPLATE_SENDER, sender);
        // Reloaded by id so the notification and the excel export use the full stored "Vpo" entity
        // rather than the trigger snapshot.
        DynamicEntity latestVpo =
                DynamicEntityModel.getFullEntity("Vpo", vpo.getId());
        // Stays null unless a source adds entries. loadVpoExcelForEmail always returns a map, so
        // with isWithVpoExcel this is never null.
        Map<String, byte[]> attachments = null;
        if (vpoAttachments != null) {
            if (attachments == null) {
                attachments = new HashMap<String, byte[]>();
            }
            attachments.putAll(vpoAttachments);
        }

        // Only if vendor has no access external system, then generate the vpo excel.
        if (isWithVpoExcel) {
            Map<String, byte[]> vpoExcel = loadVpoExcelForEmail(latestVpo);
            if (vpoExcel != null) {
                if (attachments == null) {
                    attachments = new HashMap<String, byte[]>();
                }
                // putAll lets an excel entry replace a stored attachment of the same file name.
                attachments.putAll(vpoExcel);
            }

        }

        try {
            NotificationModel.sendNotification(notificationProfileId, latestVpo, refDocs,
                    attachments, params);
        } catch (DataException e) {
            LOGGER.warn("Notify fail", "Fail to notify. (notificationProfile.id="
                    + notificationProfileId + ")", e);
        }
    }

    /**
     * Finds profiles whose profileName equals the configured value and returns the id of the one
     * whose domainId matches. With several matches the last one in result order wins, and with
     * none it returns null.
     */
    private String getNotificationProfileId(String domainId) throws DataException {
        String notificationProfileName =
                SystemConfigManager.getInstance().getConfigValue(
                        PROPERTY_NOTIFICATION_VPO_SEND_TEMPLATE, domainId);
        List<String> selectFields = new ArrayList<String>();
        selectFields.add("id");
        selectFields.add("domainId");
        List<Map<String, Object>> result =
                DynamicEntityModel.findEntitySimpleFieldsBy(
                        "NotificationProfile",
                        "profileName", notificationProfileName,
                        selectFields);
        String notificationProfileId = null;
        for (Map map : result) {
            if (domainId.equals(map.get("domainId"))) {
                notificationProfileId = (String) map.get("id");
            }
        }
        return notificationProfileId;
    }

    /**
     * Runs the export action, then reads the exported file into a one-entry map keyed by its file
     * name. If the export reports a blank path or name, this is logged and an empty map is
     * returned.
     */
    private Map<String, byte[]> loadVpoExcelForEmail(DynamicEntity vpo) throws ActionException,
            IOException {
        Map<String, byte[]> vpoMap = new HashMap<String, byte[]>();
        FileInputStream is = null;
        ExportVpoWorkerAction vpoExport = new ExportVpoWorkerAction(vpo);
        try {
            vpoExport.execute();

            String exportedVpoFilePath = vpoExport.getVpoFileFullPath();
            String exportedVpoFileName = vpoExport.getVpoFileName();
            if (StringUtils.isBlank(exportedVpoFilePath) || StringUtils.isBlank(exportedVpoFileName)) {
                LOGGER.error("Null Exported Vpo File returned.", "loadVpoExcelForEmail()");
            } else {
                File file = new File(exportedVpoFilePath);
                if (file != null) {
                    is = new FileInputStream(file);
                    vpoMap.put(exportedVpoFileName, inputStreamToByte(is));
                    // Closing here and again via closeQuietly in finally means the stream is also
                    // released when reading throws.
                    is.close();
                }
            }
        } finally {
            IOUtils.closeQuietly(is);
        }
        return vpoMap;
    }

    /**
     * Picks the FileManager by the domain's "protocol" setting, defaulting to "DB" when blank.
     * Returns null when the VPO has no fileId, the file cannot be resolved, or the name is blank.
     * Otherwise it returns a single-entry map.
     */
    private Map<String, byte[]> loadAttachmentsForEmail(DynamicEntity vpo) throws DataException,
            IOException {
        String protocol =
                StringUtils
                        .defaultIfBlank(SystemConfigManager.getInstance().getConfigValue("protocol",
                                AuthenticationUtil.getUser().getDomainId()), "DB");

        FileManager fileManager = FileManagerFactory.getInstance().getFileManager(protocol);
        Map<String, byte[]> attachments = null;
        DynamicEntity attachment = vpo.getEntity("fileId");
        if (attachment != null) {
            InputStream is = null;
            try {
                is = fileManager.resolveFile(attachment.getString("filePath"));
                if (is != null) {
                    byte[] data = inputStreamToByte(is);
                    String fileName = attachment.getString("fileName");
                    if (!(data == null || StringUtils.isBlank(fileName))) {
                        if (attachments == null) {
                            attachments = new HashMap<String, byte[]>();
                        }
                        attachments.put(fileName, data);
                    }
                }

            } finally {
                IOUtils.closeQuietly(is);
            }
        }

        return attachments;
    }

    /**
     * Copies one byte at a time until read returns -1. It does not close the input stream, so
     * callers close it themselves.
     */
    private byte[] inputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        try {
            int ch;
            while ((ch = is.read()) != -1) {
                byteStream.write(ch);
            }
            byte[] data = byteStream.toByteArray();
            byteStream.close();
            return data;
        } finally {
            IOUtils.closeQuietly(byteStream);
        }
    }

}
