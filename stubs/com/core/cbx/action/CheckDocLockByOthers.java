// Stand-in for the host platform's marker of actions that refuse a document locked by another user.
package com.core.cbx.action;

public interface CheckDocLockByOthers {
}
