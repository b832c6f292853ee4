// Stand-in for the host platform's order form composer: a selection field listed by
// getSelectionFieldInheritanceInfos() fills the document by inheritance from the selected entity.
package com.core.cbx.base.form;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

import java.util.ArrayList;
import java.util.List;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;

public class OrderFormComposer extends BaseFormComposer {

    public List<SelectionFieldInheritanceInfo> getSelectionFieldInheritanceInfos() {
        return new ArrayList<SelectionFieldInheritanceInfo>();
    }

    @Override
    public void doAfterCompose(Component comp) throws Exception {
        super.doAfterCompose(comp);
        for (final SelectionFieldInheritanceInfo info : getSelectionFieldInheritanceInfos()) {
            Component box = comp.getFellowIfAny(info.getFieldId());
            if (box instanceof Selectionbox) {
                box.addEventListener("onChange", new EventListener<Event>() {
                    @Override
                    public void onEvent(Event event) {
                        binder.saveAll();
                        DynamicEntity selected = (DynamicEntity) event.getData();
                        if (selected == null) {
                            datasource.put(info.getFieldId(), null);
                        } else {
                            inherit(info.getInheritanceId(), selected);
                        }
                        binder.loadAll();
                    }
                });
            }
        }
    }

    private void inherit(String inheritanceId, DynamicEntity selected) {
        InheritanceTask task = new InheritanceTask(inheritanceId, null, (DynamicEntity) datasource, true);
        task.setSrcEntityName(selected.getEntityName());
        task.setSrcEntityVersion(selected.getEntityVersion());
        task.addSrcEntityId(selected.getId());
        DataInheritance inheritanceCtx = new DataInheritance();
        inheritanceCtx.addInheritanceTask(task);
        try {
            ActionDispatcher.execute(inheritanceCtx);
        } catch (ActionException e) {
            throw UIExceptionHandler.getInstance().handle(e);
        }
        datasource = task.getResultEntity();
    }

    /**
     * Which inheritance fills the document when the selection field changes.
     */
    public static class SelectionFieldInheritanceInfo {

        private final String inheritanceId;
        private final String fieldId;

        public SelectionFieldInheritanceInfo(String inheritanceId, String fieldId) {
            this.inheritanceId = inheritanceId;
            this.fieldId = fieldId;
        }

        public String getInheritanceId() {
            return inheritanceId;
        }

        public String getFieldId() {
            return fieldId;
        }
    }
}
