/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: its callback.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /**
     * isAll: every permission asked for is granted.
     */
    void hasPermission(List<String> granted, boolean isAll);

    /**
     * quick: denied for good, without asking the user.
     */
    void noPermission(List<String> denied, boolean quick);
}
