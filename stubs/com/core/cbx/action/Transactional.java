// Stand-in for the host platform's marker of actions that run in one transaction.
package com.core.cbx.action;

public interface Transactional {
}
