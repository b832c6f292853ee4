// Stand-in for the host platform's grid cell renderer: a label of the column's field.
package com.core.cbx.ui.zk.cul.grid.renderer;

import com.core.cbx.ui.zk.cul.grid.BaseColumn;

import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Label;

public class DefaultCellRenderer {

    public void render(Cell cell, BaseColumn col, Object data) {
        cell.appendChild(new Label(ObjectUtils.toString(getFieldValue(col, data))));
    }

    protected Object getFieldValue(BaseColumn col, Object data) {
        return ((Map<?, ?>) data).get(col.getFieldId());
    }
}
