/*
 * Read-only Gson target for one tour, and the element type of SetterTourLists. Every field is a
 * String except the two adult amounts. As a result, ids, counts, flags and ratings can arrive
 * quoted, as bare numbers or as an empty string without a parse error. Keys absent from the JSON
 * leave their fields null.
 */
package com.valrilio.goa.tourmodule.setters;

public class TourList {

    private String cityTourTypeId;
    private String cityTourTypeName;
    private String cityTourID;
    private String tourName;
    private String duration;
    /**
     * Boxed Double, null when the key is absent. A bare number such as 8999 or a quoted numeric
     * string parses, but an empty string makes Gson throw and fails the whole parse.
     */
    private Double finalAdultAmount;
    private Double finalAdultAmountWithoutDiscount;
    private String couponCount;
    private String mainImage;
    private String reviewCount;
    /**
     * Flags stay text here, for example "1" or "0", so callers must compare them as strings.
     */
    private String isPercentage;
    private String rating;
    private String type;
    private String bookingCode;
    private String discountName;
    private String isDiscount;
    private String discountType;
    private String discount;

    public String getCityTourTypeId() {
        return cityTourTypeId;
    }

    public String getCityTourTypeName() {
        return cityTourTypeName;
    }

    public String getCityTourID() {
        return cityTourID;
    }

    public String getTourName() {
        return tourName;
    }

    public String getDuration() {
        return duration;
    }

    public Double getFinalAdultAmount() {
        return finalAdultAmount;
    }

    public Double getFinalAdultAmountWithoutDiscount() {
        return finalAdultAmountWithoutDiscount;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public String getIsPercentage() {
        return isPercentage;
    }

    public String getRating() {
        return rating;
    }

    public String getType() {
        return type;
    }

    public String getBookingCode() {
        return bookingCode;
    }

    public String getDiscountName() {
        return discountName;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getDiscount() {
        return discount;
    }
}
