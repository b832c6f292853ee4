// Stand-in for the host platform's grid.
package com.core.cbx.ui.zk.cul.grid;

import org.zkoss.zul.Grid;

public class BaseGrid extends Grid {

    private static final long serialVersionUID = 1L;
}
