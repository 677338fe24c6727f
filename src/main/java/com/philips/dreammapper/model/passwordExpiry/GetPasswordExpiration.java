/*
 * Gson model of a password-expiration response. It holds the AccountCreationDate and
 * PasswordUpdateTime objects, each wrapping a Date string, and the PasswordExpirationDuration
 * number. @Expose marks every field for Gson instances that only handle exposed fields.
 */
package com.philips.dreammapper.model.passwordExpiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPasswordExpiration {

    /**
     * Nested objects stay null when the response omits their keys, so callers must check them
     * before reading the date.
     */
    @SerializedName("AccountCreationDate")
    @Expose
    private AccountCreationDate accountCreationDate;
    /**
     * A primitive int, so a response without this key leaves it at 0 rather than null.
     */
    @SerializedName("PasswordExpirationDuration")
    @Expose
    private int passwordExpirationDuration;
    @SerializedName("PasswordUpdateTime")
    @Expose
    private PasswordUpdateTime passwordUpdateTime;

    /**
     * 
     * @return
     *     The accountCreationDate
     */
    public AccountCreationDate getAccountCreationDate() {
        return accountCreationDate;
    }

    /**
     * 
     * @return
     *     The passwordExpirationDuration
     */
    public int getPasswordExpirationDuration() {
        return passwordExpirationDuration;
    }

    /**
     * 
     * @return
     *     The passwordUpdateTime
     */
    public PasswordUpdateTime getPasswordUpdateTime() {
        return passwordUpdateTime;
    }

    /**
     * 
     * @param accountCreationDate
     *     The AccountCreationDate
     */
    public void setAccountCreationDate(AccountCreationDate accountCreationDate) {
        this.accountCreationDate = accountCreationDate;
    }

    /**
     * 
     * @param passwordExpirationDuration
     *     The PasswordExpirationDuration
     */
    public void setPasswordExpirationDuration(int passwordExpirationDuration) {
        this.passwordExpirationDuration = passwordExpirationDuration;
    }

    /**
     * 
     * @param passwordUpdateTime
     *     The PasswordUpdateTime
     */
    public void setPasswordUpdateTime(PasswordUpdateTime passwordUpdateTime) {
        this.passwordUpdateTime = passwordUpdateTime;
    }

}
