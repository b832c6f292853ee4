// Stand-in for the host platform's save-and-confirm action of master documents.
package com.core.cbx.action;

public class SaveAndConfirmMasterAction extends SaveAndConfirmAction {
}
