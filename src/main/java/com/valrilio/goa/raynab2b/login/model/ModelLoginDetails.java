/*
 * Lazily created, process-wide holder for the logged-in user's details. getSetterLoginDetails
 * returns null until a caller stores details, and every later getInstance call returns the same
 * instance.
 */
package com.valrilio.goa.raynab2b.login.model;

public class ModelLoginDetails {

    private static ModelLoginDetails instance;
    private SetterLoginDetails setterLoginDetails;

    public static ModelLoginDetails getInstance() {
        if (instance == null) {
            instance = new ModelLoginDetails();
        }
        return instance;
    }

    public SetterLoginDetails getSetterLoginDetails() {
        return setterLoginDetails;
    }

    public void setSetterLoginDetails(SetterLoginDetails setterLoginDetails) {
        this.setterLoginDetails = setterLoginDetails;
    }
}
