/*
 * Lazily created, process-wide holder for the current portal URL and the white-label details. Both
 * start non-null: the URL is "" and the details are a default object. Until a caller replaces
 * them, isSubagentTrue is false and getCDN_Path is "".
 */
package com.valrilio.goa.splashmodel;

public class ModelWhiteLableAPIDetails {

    private static ModelWhiteLableAPIDetails instance;
    private String currentUrl = "";
    private SetterWhiteLableAPIDetails setterWhiteLableAPIDetails = new SetterWhiteLableAPIDetails();

    public static ModelWhiteLableAPIDetails getInstance() {
        if (instance == null) {
            instance = new ModelWhiteLableAPIDetails();
        }
        return instance;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public SetterWhiteLableAPIDetails getSetterWhiteLableAPIDetails() {
        return setterWhiteLableAPIDetails;
    }

    public void setSetterWhiteLableAPIDetails(SetterWhiteLableAPIDetails setterWhiteLableAPIDetails) {
        this.setterWhiteLableAPIDetails = setterWhiteLableAPIDetails;
    }
}
