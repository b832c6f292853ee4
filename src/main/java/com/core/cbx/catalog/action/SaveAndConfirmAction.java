/*
 * Extends the generic save-and-confirm flow for catalogs. Preprocess runs the parent step and then
 * updates the header image from the default row of the image grid. Process gives an unsaved
 * catalog the status "new" and then hands over to the parent processing. Both steps act on the
 * document taken from the same action context.
 */
package com.core.cbx.catalog.action;

import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.HashMap;
import java.util.Map;

public class SaveAndConfirmAction extends
        com.core.cbx.action.SaveAndConfirmAction {

    @Override
    protected void preprocess(SaveAndConfirm actionContext)
            throws ActionException {
        super.preprocess(actionContext);
        DynamicEntity catalog = actionContext.getDoc();
        setHeaderImage(catalog);
    }

    @Override
    protected void process(SaveAndConfirm actionContext) throws ActionException {
        DynamicEntity catalog = actionContext.getDoc();
        //Set as new when the catalog is new.
        if(catalog.isNewEntity()){
        	// A catalog that is already persisted keeps its current status.
        	catalog.put("status", "new");
        }
        super.process(actionContext);
    }
    
    /**
     * Update header image by default image in image grid.
     * 
     * @param entity itemCatalog entity
     */
    private void setHeaderImage(DynamicEntity entity){
        // The keys name the image grid "catalogImages", its image field, its "isDefault" flag
        // field, and the header field that receives the chosen image.
        Map<String,Object> actContext = new HashMap<String, Object>();
        actContext.put("headerImageField", "attachment");
        actContext.put("imageGridField", "attachment");
        actContext.put("imageGridId", "catalogImages");
        actContext.put("defaultFieldId", "isDefault");
        BusinessUtil.updateHeaderImageByDefaultImageInGrid(entity, actContext);
    }
}
