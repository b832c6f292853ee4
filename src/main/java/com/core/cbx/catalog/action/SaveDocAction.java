package com.core.cbx.catalog.action;

import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Customized save doc action for catalog.
 * 
 * @see {@link com.core.cbx.action.SaveDocAction}
 * 
 * 
 */
public class SaveDocAction extends com.core.cbx.action.SaveDocAction<SaveDoc> {

	@Override
	protected void preprocess(SaveDoc actionContext) throws ActionException {
		// Base preprocessing runs before the status and header image are set, so both are in place
		// for process.
		super.preprocess(actionContext);
		DynamicEntity catalog = actionContext.getDoc();
		
		//Set as new when the catalog is new.
		if(catalog.isNewEntity()){				
		    // Only new catalogs get status "new". Saving an existing catalog leaves its status
		    // unchanged.
		    catalog.put("status", "new");			
		}
		setHeaderImage(catalog);
	}
	
    /**
     * Update header image by default image in image grid.
     * 
     * @param entity itemCatalog entity
     */
    private void setHeaderImage(DynamicEntity entity){
        // Same keys as the save-and-confirm action. Keep both in step if the grid or its default
        // flag changes.
        Map<String,Object> actContext = new HashMap<String, Object>();
        actContext.put("headerImageField", "attachment");
        actContext.put("imageGridField", "attachment");
        actContext.put("imageGridId", "catalogImages");
        actContext.put("defaultFieldId", "isDefault");
        BusinessUtil.updateHeaderImageByDefaultImageInGrid(entity, actContext);
    }
}
