// Stand-in for the host platform's notifications. Mail is not rebuilt: a sent notification is stored as a
// "Notification" entity with its profile, document, attachment names and template params.
package com.core.cbx.notification;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;

public final class NotificationModel {

    private NotificationModel() {
    }

    public static void sendNotification(String notificationProfileId, DynamicEntity doc,
            List<DynamicEntity> refDocs, Map<String, byte[]> attachments, Map<String, Object> params)
            throws DataException {
        DynamicEntity notification = new DynamicEntity("Notification");
        notification.putAll(params);
        notification.put("notificationProfileId", notificationProfileId);
        notification.put("docId", doc.getId());
        if (attachments != null) {
            notification.put("attachments", StringUtils.join(new TreeSet<String>(attachments.keySet()), ","));
        }
        DynamicEntityModel.saveEntity(notification);
    }
}
