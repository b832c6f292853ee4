/*
 * Form composer that hides the sendEmail field, and the native row around it, once data binding
 * has finished for an entity that is already saved. The data-source and dropdown hooks only
 * delegate to the parent.
 */
package com.core.cbx.user.form;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.composer.BaseFormComposer;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.HtmlNativeComponent;

public class UserComposer extends BaseFormComposer {
	
	private static final long serialVersionUID = -5864404730201719980L;
	private static final String KEY_STYLE = "style";
	private static final String VAL_HIDDEN = "display: none;";

	@Override
	public void afterDataBinding() {
		super.afterDataBinding();
		// Runs after super so that the datasource and the view's fellows are bound before the
		// check reads them.
		hideSendEmail();
	}
	
	private void hideSendEmail() {
		Component sendEmail = view.getFellowIfAny("sendEmail");
		// Acts only when the field exists and is still visible, and only for entities that are not
		// new, so a new entity keeps the field.
		if (sendEmail != null && sendEmail.isVisible() && !((DynamicEntity) datasource).isNewEntity()) {
			sendEmail.setVisible(false);
			// Walks two levels up, from the field to its grandparent, and hides that element with
			// an inline style so the whole row collapses, not only the field.
			Component tr = sendEmail.getParent().getParent();
			if (tr instanceof HtmlNativeComponent) {
				((HtmlNativeComponent) tr).setDynamicProperty(KEY_STYLE, VAL_HIDDEN);
			}
		}
	}

	@Override
	public void initDataSource() {
		super.initDataSource();
	}

	@Override
	public void initDropdownStores() {
		super.initDropdownStores();
	}

}
