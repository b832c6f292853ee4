// Stand-in for the host platform's business helpers used by the project's actions and composers.
package com.core.cbx.action.util;

import com.core.cbx.data.entity.DynamicEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.ObjectUtils;
import org.zkoss.zk.ui.Component;

public final class BusinessUtil {

    private BusinessUtil() {
    }

    /**
     * The header image becomes the image of the first live grid row flagged default, or null.
     */
    public static void updateHeaderImageByDefaultImageInGrid(DynamicEntity entity, Map<String, Object> actContext) {
        String defaultFieldId = (String) actContext.get("defaultFieldId");
        Object image = null;
        for (DynamicEntity row : imageRows(entity, actContext)) {
            if (BooleanUtils.isTrue(row.getBoolean(defaultFieldId))) {
                image = row.get(actContext.get("imageGridField"));
                break;
            }
        }
        entity.put((String) actContext.get("headerImageField"), image);
    }

    /**
     * Flags as default the live grid rows holding the header image of the opened form, then redraws
     * the grid.
     */
    public static void updateImageGridDefaultImage(Map<String, Object> actContext) {
        @SuppressWarnings("unchecked")
        Map<String, Object> datasource = (Map<String, Object>) actContext.get("datasource");
        Object headerImage = datasource.get(actContext.get("headerImageField"));
        for (DynamicEntity row : imageRows(datasource, actContext)) {
            row.put((String) actContext.get("defaultFieldId"),
                    ObjectUtils.equals(row.get(actContext.get("imageGridField")), headerImage));
        }
        Component grid = ((Component) actContext.get("component"))
                .getFellowIfAny((String) actContext.get("imageGridId"));
        if (grid != null) {
            grid.invalidate();
        }
    }

    public static boolean checkHasDefaultRow(DynamicEntity entity, List<DynamicEntity> rows, String defaultFieldId) {
        if (rows != null) {
            for (DynamicEntity row : rows) {
                if (!row.isDeletedEntity() && BooleanUtils.isTrue(row.getBoolean(defaultFieldId))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A row's lot number is its count among the rows of the same item: "1", "2", ...
     */
    public static void setLotNo(Collection<DynamicEntity> rows, String itemFieldId, String lotNoFieldId) {
        if (rows == null) {
            return;
        }
        Map<String, Integer> counts = new HashMap<String, Integer>();
        for (DynamicEntity row : rows) {
            String item = row.getString(itemFieldId);
            int count = counts.containsKey(item) ? counts.get(item) + 1 : 1;
            counts.put(item, count);
            row.put(lotNoFieldId, String.valueOf(count));
        }
    }

    @SuppressWarnings("unchecked")
    private static List<DynamicEntity> imageRows(Map<String, Object> entity, Map<String, Object> actContext) {
        List<DynamicEntity> liveRows = new ArrayList<DynamicEntity>();
        Collection<DynamicEntity> rows = (Collection<DynamicEntity>) entity.get(actContext.get("imageGridId"));
        if (rows != null) {
            for (DynamicEntity row : rows) {
                if (!row.isDeletedEntity()) {
                    liveRows.add(row);
                }
            }
        }
        return liveRows;
    }
}
