/*
 * Claim form composer in which one selection box bound to "vendor" picks either a vendor or a
 * customer. On composition it folds any customer into "vendor" and reloads the "vendor" and "code"
 * components. A change listener on the box then either clears both parties or runs a
 * data-inheritance action chosen by the picked entity's type. After an inheritance run it replaces
 * the datasource with the result and reloads every binding.
 */
package com.core.cbx.claim.form;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.claim.action.ClaimUtils;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;

/**
 * Composer class for Claim Form
 *
 */
public class ClaimComposer extends BaseFormComposer {

    /**
     * Default SerialVersion UID.
     */
    private static final long serialVersionUID = 1L;
    

    /**
     * These inheritance action ids run when the picked entity is named "Cust" or "Vendor"
     * respectively.
     */
    private static final String INHERITANCE_ACTION_ID_CLAIM_SELECT_CUST = "claimSelectCust";
    private static final String INHERITANCE_ACTION_ID_CLAIM_SELECT_VENDOR = "claimSelectVendor";
    
    @Override
    public void doAfterCompose(Component comp) throws Exception {
        super.doAfterCompose(comp);
        // Must run before the loads below, so the box shows the customer when the claim has no
        // vendor.
        ClaimUtils.resetVendorOrCustomerForSelectionField(datasource);
        binder.loadComponent(comp.getFellowIfAny("vendor"));
        binder.loadComponent(comp.getFellowIfAny("code"));
        addListenerForSelectionField(comp);
    }
    
        
    /**
     * Adds nothing if the "vendor" fellow is missing or is not a Selectionbox.
     */
    private void addListenerForSelectionField(final Component comp) {
        Component custOrVendorBox = comp.getFellowIfAny("vendor");
        if (custOrVendorBox instanceof Selectionbox) {
            custOrVendorBox.addEventListener("onChange",
                    new EventListener<Event>() {
                        @Override
                        public void onEvent(Event event) {
                            // Writes all bound component values into the datasource first, so
                            // inheritance starts from the user's current edits.
                            binder.saveAll();

                            DynamicEntity custOrVendorEntity = (DynamicEntity) event
                                    .getData();
                            DynamicEntity destEntity = (DynamicEntity) datasource;

                            // A cleared selection empties both party fields, refreshes only
                            // "code", and skips inheritance.
                            if (custOrVendorEntity == null) {
                                destEntity.put("customer", null);
                                destEntity.put("vendor", null);
                                binder.loadComponent(comp
                                        .getFellowIfAny("code"));
                                return;
                            }

                            String inheritanceId = null;

                            if (StringUtils.equals(
                                    custOrVendorEntity.getEntityName(),
                                    "Vendor")) {
                                inheritanceId = INHERITANCE_ACTION_ID_CLAIM_SELECT_VENDOR;
                            }
                            else if (StringUtils.equals(
                                    custOrVendorEntity.getEntityName(), "Cust")) {
                                inheritanceId = INHERITANCE_ACTION_ID_CLAIM_SELECT_CUST;
                            }

                            // Entities with any other name leave the datasource as saveAll left
                            // it.
                            if (null != inheritanceId) {
                                DataInheritance inheritanceCtx = new DataInheritance();
                                // The task copies from the picked entity, identified by its name,
                                // version and id, into the claim datasource.
                                InheritanceTask task = new InheritanceTask(
                                        inheritanceId, null, destEntity, true);
                                task.setSrcEntityName(custOrVendorEntity
                                        .getEntityName());
                                task.setSrcEntityVersion(custOrVendorEntity
                                        .getEntityVersion());
                                task.addSrcEntityId(custOrVendorEntity.getId());

                                inheritanceCtx.addInheritanceTask(task);
                                try {
                                    ActionDispatcher.execute(inheritanceCtx);
                                } catch (ActionException e) {
                                    // UIExceptionHandler turns an action failure into an unchecked
                                    // exception thrown out of the listener, so the datasource is
                                    // not replaced.
                                    throw UIExceptionHandler.getInstance()
                                            .handle(e);
                                }
                                // The datasource is swapped for the inherited entity before
                                // loadAll, so every component shows the inherited values.
                                datasource = task.getResultEntity();
                                binder.loadAll();
                            }
                        }
                    });

        }
    }
}
