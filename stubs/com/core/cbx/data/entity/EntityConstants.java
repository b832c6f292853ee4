// Stand-in for the host platform's shared entity constants.
package com.core.cbx.data.entity;

public interface EntityConstants {

    interface EditingStatus {
    }

    interface DocStatus {
    }
}
