/*
 * Catalog form composer that, after standard composition, asks BusinessUtil to update the default
 * image of the "catalogImages" grid using the composed component and the form datasource. The
 * data-binding, data-source and dropdown hooks only delegate to the parent.
 */
package com.core.cbx.catalog.form;

import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.ui.zk.composer.BaseFormComposer;

import java.util.HashMap;
import java.util.Map;

import org.zkoss.zk.ui.Component;

/**
 * Composer class for catalog form view.
 * 
 */
public class CatalogComposer extends BaseFormComposer {

    /**
     * Default SerialVersion UID
     */
    private static final long serialVersionUID = 2670791422276396601L;

    @Override
    public void afterDataBinding() {
        super.afterDataBinding();
       
    }

    @Override
    public void initDataSource() {
        super.initDataSource();
       
    }
    
    @Override
    public void initDropdownStores() {
        super.initDropdownStores();
    }
    
    @Override
    public void doAfterCompose(Component comp) throws Exception {
        super.doAfterCompose(comp);
        // Apart from the component and the datasource, the grid and field names match those used
        // by the catalog save actions. Display and save therefore pick the default image by the
        // same "isDefault" flag.
        Map<String, Object> actContext = new HashMap<String, Object>();
        actContext.put("component", comp);
        actContext.put("headerImageField", "attachment");
        actContext.put("imageGridField", "attachment");
        actContext.put("imageGridId", "catalogImages");
        actContext.put("defaultFieldId", "isDefault");
        actContext.put("datasource", this.getDatasource());
        
        //update image grid default image
        BusinessUtil.updateImageGridDefaultImage(actContext);
    }
}
