package com.valrilio.goa.raynab2b.login.model;

/**
 * The logged-in user's details, filled by Gson from the login answer.
 */
public class SetterLoginDetails {

    /**
     * An int, so it reads 0 when the answer has no parentId.
     */
    private int parentId;

    public int getParentId() {
        return parentId;
    }
}
