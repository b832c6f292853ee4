// Stand-in for the host platform's save action of master documents: a new one gets a default status.
package com.core.cbx.action;

import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;

import org.apache.commons.lang.StringUtils;

public class SaveMasterDocAction extends SaveDocAction<SaveDoc> {

    @Override
    protected void preprocess(SaveDoc actionContext) throws ActionException {
        DynamicEntity doc = actionContext.getDoc();
        if (doc.isNewEntity() && StringUtils.isBlank(doc.getString("status"))
                && getDefaultStatusWhenNew() != null) {
            doc.putValue("status", getDefaultStatusWhenNew());
        }
    }

    /**
     * Null when a new document gets no status.
     */
    protected String getDefaultStatusWhenNew() {
        return null;
    }
}
