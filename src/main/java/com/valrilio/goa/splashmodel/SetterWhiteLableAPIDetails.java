package com.valrilio.goa.splashmodel;

/**
 * The white-label portal's details, filled by Gson from the white-label answer.
 */
public class SetterWhiteLableAPIDetails {

    /**
     * Primitive, so false when the answer omits isSubagent.
     */
    private boolean isSubagent;
    private String CDN_Path = "";

    public boolean isSubagentTrue() {
        return isSubagent;
    }

    public String getCDN_Path() {
        return CDN_Path;
    }
}
