/*
 * Mutable tour bean, the element type that TourModel stores and AdapterHomeTourList shows; it is
 * separate from the string-based TourList in setters. Ids and the review count are ints, and the
 * percentage, rating and discount values are primitive doubles, so unset ones read 0 rather than
 * null. The two adult amounts are boxed Doubles that stay null until set.
 */
package com.valrilio.goa.tourmodule.setters.tour;

public class TourList {

    private int cityTourTypeId;
    private String cityTourTypeName;
    private int cityTourID;
    private String tourName;
    private String duration;
    /**
     * Null until set. The adapter appends it unchanged, so an unset price shows as "null".
     */
    private Double finalAdultAmount;
    private Double finalAdultAmountWithoutDiscount;
    private String couponCount;
    private String mainImage;
    private int reviewCount;
    /**
     * Gson can read 1 or "1" into this primitive double. It throws on an empty string such as "",
     * and a JSON null leaves the value at 0.
     */
    private double isPercentage;
    private double rating;
    private String type;
    private String bookingCode;
    private String discountName;
    private double isDiscount;
    private String discountType;
    private double discount;

    public void setCityTourTypeId(int cityTourTypeId) {
        this.cityTourTypeId = cityTourTypeId;
    }

    public void setCityTourTypeName(String cityTourTypeName) {
        this.cityTourTypeName = cityTourTypeName;
    }

    public void setCityTourID(int cityTourID) {
        this.cityTourID = cityTourID;
    }

    /**
     * Only name, duration and final adult amount have getters; these are the three values the
     * adapter reads.
     */
    public String getTourName() {
        return tourName;
    }

    public void setTourName(String tourName) {
        this.tourName = tourName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Double getFinalAdultAmount() {
        return finalAdultAmount;
    }

    public void setFinalAdultAmount(Double finalAdultAmount) {
        this.finalAdultAmount = finalAdultAmount;
    }

    public void setFinalAdultAmountWithoutDiscount(Double finalAdultAmountWithoutDiscount) {
        this.finalAdultAmountWithoutDiscount = finalAdultAmountWithoutDiscount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setIsPercentage(double isPercentage) {
        this.isPercentage = isPercentage;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBookingCode(String bookingCode) {
        this.bookingCode = bookingCode;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public void setIsDiscount(double isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }
}
