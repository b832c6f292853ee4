/*
 * Renders a grid cell as a styled label that shows the status label looked up through
 * CbxUiUtils.getStatusLabel with the "item" type for the column's field value.
 */
package com.core.cbx.catalog;

import com.core.cbx.ui.zk.cul.grid.BaseColumn;
import com.core.cbx.ui.zk.cul.grid.renderer.DefaultCellRenderer;
import com.core.cbx.ui.zk.util.CbxUiUtils;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Label;

/**
 * Cell render for item status in item grid of catalog composer
 *
 */
public class ItemStatusCellRenderer extends DefaultCellRenderer {
     
    @Override
    public void render(Cell cell, BaseColumn col, Object data) {
        String value = (String)getFieldValue(col, data);
        // A null, empty or whitespace-only value leaves the label text empty and skips the status
        // lookup.
        String displayValue = "";
        if(!StringUtils.isBlank(value)){
            displayValue = CbxUiUtils.getStatusLabel("item", value);
        } 
        Label label = new Label(displayValue);
        label.setWidth(col.getCellWidth());
        label.setZclass("cbx-label-field");
        cell.appendChild(label);
    }
}
