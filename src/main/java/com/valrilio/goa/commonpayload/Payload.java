package com.valrilio.goa.commonpayload;

public class Payload {

    /**
     * Both ids are Strings, so they go out quoted: city 18867 as "18867" and parent 77 as "77".
     */
    private String cityId;
    private String categoryType;
    // Left null, and so not written by Gson, unless the white-label agent rule sets them.
    private Boolean subAgent;
    private String parentId;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setSubAgent(Boolean subAgent) {
        this.subAgent = subAgent;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
