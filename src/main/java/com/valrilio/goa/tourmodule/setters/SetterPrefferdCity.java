/*
 * Mutable city value with an int id and a string country id and name. Only the city id has a
 * getter, and it reads 0 until set.
 */
package com.valrilio.goa.tourmodule.setters;

public class SetterPrefferdCity {

    private int cityId;
    private String countryId;
    private String cityName;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
