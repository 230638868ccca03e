/*
 * Request envelope serialized by Gson, which writes apiname, token and payload in this field order
 * and leaves out any that are null.
 */
package com.valrilio.goa.commonpayload;

public class CommonPayload {

    private String apiname;
    private String token;
    private Payload payload;

    public void setApiname(String apiname) {
        this.apiname = apiname;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }
}
