// Stand-in for the host platform's authentication. Sign-in is not rebuilt: the host sets the user, and a
// switch takes a stored "User" by its loginId.
package com.core.cbx.security;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.security.exception.AuthenticationException;
import com.core.cbx.security.user.CntUser;

import java.util.ArrayDeque;
import java.util.Deque;

import org.apache.commons.lang.StringUtils;

public final class AuthenticationUtil {

    private static CntUser user;
    private static final Deque<CntUser> SWITCHED_FROM = new ArrayDeque<CntUser>();

    private AuthenticationUtil() {
    }

    public static void setUser(CntUser currentUser) {
        user = currentUser;
    }

    public static CntUser getUser() {
        return user;
    }

    public static String getUserCurrentDomainId() {
        return user.getDomainId();
    }

    public static String getUserWorkingDomainId() {
        return user.getWorkingDomainId();
    }

    public static void switchUser(String loginId) throws AuthenticationException {
        DynamicEntity stored;
        try {
            stored = DynamicEntityModel.findUniqueEntityBy("User", "loginId", loginId, false);
        } catch (DataException e) {
            throw new AuthenticationException(e.getId(), e);
        }
        if (stored == null) {
            throw new AuthenticationException("000007", "No user " + loginId);
        }
        SWITCHED_FROM.push(user);
        user = new CntUser(loginId, stored.getString("displayName"), stored.getDomainId(),
                StringUtils.defaultIfEmpty(stored.getString("workingDomainId"), stored.getDomainId()));
    }

    /**
     * Back to the user before the last switch; nothing happens when there was none.
     */
    public static void exitSwitchUser() throws AuthenticationException {
        if (!SWITCHED_FROM.isEmpty()) {
            user = SWITCHED_FROM.pop();
        }
    }
}
