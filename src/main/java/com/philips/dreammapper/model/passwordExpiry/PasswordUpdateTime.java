/*
 * Gson model wrapping the Date string of the PasswordUpdateTime object in a password-expiration
 * response, stored as received with no parsing.
 */
package com.philips.dreammapper.model.passwordExpiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasswordUpdateTime {

    @SerializedName("Date")
    @Expose
    private String date;

    /**
     * 
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @param date
     *     The Date
     */
    public void setDate(String date) {
        this.date = date;
    }
}
