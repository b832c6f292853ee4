/*
 * Runs the parent new-document processing first. It then gives a new spec color or size row a seq
 * one above the highest seq among its parent's existing rows. Any other entity name keeps whatever
 * the parent action set.
 */
package com.core.cbx.spec.action;

import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * 负责处理实体创建之后的事件
 */
public class NewDocAction extends com.core.cbx.action.NewDocAction<NewDoc> {

	@Override
	public void process(NewDoc actionContext) throws ActionException {
		super.process(actionContext);
		// 对实体初始化
		String entityName = actionContext.getEntityName();
		// Entity names are matched without regard to case, so specColor also takes this branch.
		if(StringUtils.equalsIgnoreCase(entityName, "SpecColor")) {
			DynamicEntity doc = actionContext.getDoc();
			DynamicEntity pe = actionContext.getParentEntity();

			Collection<DynamicEntity> colors = pe.getEntityCollection("specColor");
			long maxSeq = 0;
			if(!CollectionUtils.isEmpty(colors))
				for(DynamicEntity color : colors) {
					Long seq = color.getLong("seq");
					// Rows with a null seq are ignored, and a seq of zero or below never raises
					// maxSeq.
					if(seq != null && seq > maxSeq)
						maxSeq = seq.intValue();
				}

			// Example: existing seqs 1, 3 and null give 4, while an empty or null collection gives
			// 1.
			doc.put("seq", maxSeq + 1);

		}else if(StringUtils.equalsIgnoreCase(entityName, "SpecSize")) {
			DynamicEntity doc = actionContext.getDoc();
			DynamicEntity pe = actionContext.getParentEntity();

			Collection<DynamicEntity> sizes = pe.getEntityCollection("specSize");
			long maxSeq = 0;
			if(!CollectionUtils.isEmpty(sizes))
				for(DynamicEntity size : sizes) {
					Long seq = size.getLong("seq");
					if(seq != null && seq > maxSeq)
						maxSeq = seq.intValue();
				}

			// Size rows use the same numbering as colors, counted only among the parent's specSize
			// rows.
			doc.put("seq", maxSeq + 1);
		}
	}

}
