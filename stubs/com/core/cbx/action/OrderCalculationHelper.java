// Stand-in for the host platform's order calculation helper: ship detail color and size rows, and the
// field names and sums that the order worker actions use.
package com.core.cbx.action;

import com.core.cbx.data.entity.DynamicEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

public final class OrderCalculationHelper {

    private OrderCalculationHelper() {
    }

    /**
     * Gives each ship detail a color row for each color of its item, a size row for each size, and
     * a color/size row for each pair, adding only the rows it lacks. Keys as in
     * com.core.cbx.vpoack.action.SaveDocAction.setAttributeMap().
     */
    public static void addAllShipDtlCs(DynamicEntity doc, Map<String, String> attr) {
        Collection<DynamicEntity> shipDtls = doc.getEntityCollection(attr.get("orderShipDtl"));
        if (shipDtls == null) {
            return;
        }
        for (DynamicEntity shipDtl : shipDtls) {
            DynamicEntity item = shipDtl.getEntity(attr.get("orderItemId"));
            if (item == null) {
                continue;
            }
            Collection<DynamicEntity> colors = addMissingRows(shipDtl, item.getEntityCollection(attr.get("orderItemColor")),
                    attr.get("shipDtlColor"), attr.get("orderShipDtlColorEntityName"), attr.get("keySpecColorId"),
                    attr.get("orderItemColorId"), attr.get("orderShipDtlColorCode"), attr.get("orderShipDtlColorName"));
            Collection<DynamicEntity> sizes = addMissingRows(shipDtl, item.getEntityCollection(attr.get("orderItemSize")),
                    attr.get("shipDtlSize"), attr.get("orderShipDtlSizeEntityName"), attr.get("keySpecSizeId"),
                    attr.get("orderItemSizeId"), attr.get("orderShipDtlSizeCode"), attr.get("orderShipDtlSizeName"));
            Collection<DynamicEntity> css = rows(shipDtl, attr.get("shipDtlCs"));
            for (DynamicEntity color : colors) {
                for (DynamicEntity size : sizes) {
                    if (!hasCs(css, attr, color, size)) {
                        DynamicEntity cs = new DynamicEntity(attr.get("orderShipDtlCsEntityName"));
                        cs.put(attr.get("orderShipDtlColorId"), color);
                        cs.put(attr.get("orderShipDtlSizeId"), size);
                        css.add(cs);
                    }
                }
            }
        }
    }

    /**
     * The field names of a VpoAck that the order worker actions read.
     */
    public static Map<String, String> initVpoAckParameters() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderItem", "vpoAckItems");
        params.put("orderCharge", "vpoAckCharges");
        for (String field : new String[] {"qty", "price", "amount", "chargeAmount", "totalQty", "totalAmount"}) {
            params.put(field, field);
        }
        return params;
    }

    /**
     * A blank or missing value counts as zero.
     */
    public static BigDecimal getDecimal(DynamicEntity entity, String fieldId) {
        String value = entity.getString(fieldId);
        return StringUtils.isBlank(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    public static BigDecimal sum(Collection<DynamicEntity> rows, String fieldId) {
        BigDecimal total = BigDecimal.ZERO;
        if (rows != null) {
            for (DynamicEntity row : rows) {
                total = total.add(getDecimal(row, fieldId));
            }
        }
        return total;
    }

    private static Collection<DynamicEntity> rows(DynamicEntity entity, String fieldId) {
        Collection<DynamicEntity> rows = entity.getEntityCollection(fieldId);
        if (rows == null) {
            rows = new ArrayList<DynamicEntity>();
            entity.put(fieldId, rows);
        }
        return rows;
    }

    private static Collection<DynamicEntity> addMissingRows(DynamicEntity shipDtl, Collection<DynamicEntity> itemRows,
            String fieldId, String entityName, String keyFieldId, String itemRowFieldId, String codeFieldId,
            String nameFieldId) {
        Collection<DynamicEntity> rows = rows(shipDtl, fieldId);
        if (itemRows != null) {
            for (DynamicEntity itemRow : itemRows) {
                if (findRow(rows, keyFieldId, itemRow.getString(keyFieldId)) == null) {
                    DynamicEntity row = new DynamicEntity(entityName);
                    row.put(keyFieldId, itemRow.get(keyFieldId));
                    row.put(itemRowFieldId, itemRow);
                    row.put(codeFieldId, itemRow.get(codeFieldId));
                    row.put(nameFieldId, itemRow.get(nameFieldId));
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    private static DynamicEntity findRow(Collection<DynamicEntity> rows, String keyFieldId, String key) {
        for (DynamicEntity row : rows) {
            if (StringUtils.equals(row.getString(keyFieldId), key)) {
                return row;
            }
        }
        return null;
    }

    private static boolean hasCs(Collection<DynamicEntity> css, Map<String, String> attr, DynamicEntity color,
            DynamicEntity size) {
        for (DynamicEntity cs : css) {
            DynamicEntity csColor = cs.getEntity(attr.get("orderShipDtlColorId"));
            DynamicEntity csSize = cs.getEntity(attr.get("orderShipDtlSizeId"));
            if (csColor != null && csSize != null
                    && ObjectUtils.equals(csColor.getString(attr.get("keySpecColorId")), color.getString(attr.get("keySpecColorId")))
                    && ObjectUtils.equals(csSize.getString(attr.get("keySpecSizeId")), size.getString(attr.get("keySpecSizeId")))) {
                return true;
            }
        }
        return false;
    }
}
