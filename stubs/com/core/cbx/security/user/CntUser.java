// Stand-in for the host platform's signed-in user.
package com.core.cbx.security.user;

public class CntUser {

    private final String loginId;
    private final String displayUsername;
    private final String domainId;
    private final String workingDomainId;

    public CntUser(String loginId, String displayUsername, String domainId, String workingDomainId) {
        this.loginId = loginId;
        this.displayUsername = displayUsername;
        this.domainId = domainId;
        this.workingDomainId = workingDomainId;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getDisplayUsername() {
        return displayUsername;
    }

    public String getDomainId() {
        return domainId;
    }

    public String getWorkingDomainId() {
        return workingDomainId;
    }
}
