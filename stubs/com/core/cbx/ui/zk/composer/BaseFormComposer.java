// Stand-in for the host platform's form composer: binds the form's fields to the document the host opened.
package com.core.cbx.ui.zk.composer;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.util.Composer;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.impl.InputElement;

public class BaseFormComposer implements Composer<Component> {

    protected Component view;
    protected Map<String, Object> datasource;
    protected Binder binder;

    @Override
    public void doAfterCompose(Component comp) throws Exception {
        view = comp;
        initDataSource();
        initDropdownStores();
        binder = new Binder();
        binder.loadAll();
        afterDataBinding();
    }

    /**
     * The host opens a form with its document in the view's attribute "datasource".
     */
    @SuppressWarnings("unchecked")
    public void initDataSource() {
        datasource = (Map<String, Object>) view.getAttribute("datasource");
    }

    public void initDropdownStores() {
    }

    public void afterDataBinding() {
    }

    public Map<String, Object> getDatasource() {
        return datasource;
    }

    /**
     * Binds each selection box, checkbox and input of the view to the datasource field of its id.
     */
    protected class Binder {

        public void loadComponent(Component component) {
            if (component == null) {
                return;
            }
            Object value = datasource.get(component.getId());
            if (component instanceof Selectionbox) {
                ((Selectionbox) component).setValues(
                        value == null ? null : Collections.singletonList((DynamicEntity) value));
            } else if (component instanceof Checkbox) {
                ((Checkbox) component).setChecked(Boolean.parseBoolean(String.valueOf(value)));
            } else if (component instanceof InputElement) {
                ((InputElement) component).setRawValue(value);
            }
        }

        public void loadAll() {
            for (Component component : view.getFellows()) {
                loadComponent(component);
            }
        }

        public void saveAll() {
            for (Component component : view.getFellows()) {
                if (component instanceof Selectionbox) {
                    List<DynamicEntity> values = ((Selectionbox) component).getValues();
                    datasource.put(component.getId(), values == null || values.isEmpty() ? null : values.get(0));
                } else if (component instanceof Checkbox) {
                    datasource.put(component.getId(), ((Checkbox) component).isChecked());
                } else if (component instanceof InputElement) {
                    datasource.put(component.getId(), ((InputElement) component).getRawValue());
                }
            }
        }
    }
}
