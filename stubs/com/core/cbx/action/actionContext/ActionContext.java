// Stand-in for the host platform's action context: the document an action works on and its results.
package com.core.cbx.action.actionContext;

import com.core.cbx.data.entity.DynamicEntity;

import java.util.HashMap;
import java.util.Map;

public class ActionContext {

    private DynamicEntity doc;
    private final Map<String, Object> results = new HashMap<String, Object>();

    public DynamicEntity getDoc() {
        return doc;
    }

    public void setDoc(DynamicEntity doc) {
        this.doc = doc;
    }

    public Object getResult(String key) {
        return results.get(key);
    }

    public void setResult(String key, Object value) {
        results.put(key, value);
    }
}
