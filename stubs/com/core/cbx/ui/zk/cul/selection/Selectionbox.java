// Stand-in for the host platform's selection box: a ZK component holding the selected entities.
package com.core.cbx.ui.zk.cul.selection;

import com.core.cbx.data.entity.DynamicEntity;

import java.util.List;

import org.zkoss.zk.ui.HtmlBasedComponent;

public class Selectionbox extends HtmlBasedComponent {

    private static final long serialVersionUID = 1L;

    private List<DynamicEntity> values;

    public List<DynamicEntity> getValues() {
        return values;
    }

    public void setValues(List<DynamicEntity> values) {
        this.values = values;
    }
}
