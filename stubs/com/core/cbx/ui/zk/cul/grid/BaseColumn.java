// Stand-in for the host platform's grid column: the field it shows and its cells' width.
package com.core.cbx.ui.zk.cul.grid;

import org.zkoss.zul.Column;

public class BaseColumn extends Column {

    private static final long serialVersionUID = 1L;

    private String fieldId;
    private String cellWidth;

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getCellWidth() {
        return cellWidth;
    }

    public void setCellWidth(String cellWidth) {
        this.cellWidth = cellWidth;
    }
}
