// Stand-in for the host platform's master profile worker: stores a MasterProfile holding the document.
package com.core.cbx.action.workerAction;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;

public class MasterProfileUpdateWorkerAction {

    private final DynamicEntity doc;

    public MasterProfileUpdateWorkerAction(DynamicEntity doc) {
        this.doc = doc;
    }

    public void execute() throws ActionException {
        DynamicEntity profile = new DynamicEntity("MasterProfile");
        profile.put("docEntityName", doc.getEntityName());
        profile.put("docId", doc.getId());
        try {
            profile.put("doc", DynamicEntityModel.toFullXml(doc));
        } catch (DataException e) {
            throw new ActionException(e.getId(), e);
        }
        DynamicEntityModel.saveEntity(profile);
    }
}
