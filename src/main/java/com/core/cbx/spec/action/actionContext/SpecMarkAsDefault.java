/*
 * Carries the entity like any SaveDoc context; only its own type sets it apart.
 */
package com.core.cbx.spec.action.actionContext;

import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.data.entity.DynamicEntity;

/**
 * 规格全局作为默认的actionContext
 */
public class SpecMarkAsDefault extends SaveDoc {

	public SpecMarkAsDefault(DynamicEntity entity) {
		super(entity);
	}

}
