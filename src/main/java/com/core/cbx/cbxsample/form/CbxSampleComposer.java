/*
 * Form composer for CbxSample whose data-binding, data-source and dropdown-store hooks only
 * delegate to BaseFormComposer.
 */
package com.core.cbx.cbxsample.form;

import com.core.cbx.ui.zk.composer.BaseFormComposer;

/**
 * Composer customized for CbxSample
 *
 */
public class CbxSampleComposer extends BaseFormComposer {
	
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
}
