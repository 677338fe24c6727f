/*
 * Gson model of the patient summary JSON: the most recent import time, the registration date, the
 * therapy start date and a list of days. Each day holds categories with a title, value and units,
 * and each category holds labelled detail lines. getSummariesFromPCM copies these into DayRecord,
 * SummarySection and SummaryItem objects.
 */
package com.philips.dreammapper.patientsummary;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PatientSummaryJsonReponse {
  @SerializedName("MostRecentImport")
  public PcmResponseTime latestImport;

  @SerializedName("RegistrationDate")
  public PcmResponseDate settingCreationDate;

  @SerializedName("TherapyDataStartDate")
  public PcmResponseDate therapyDataStartDate;

  @SerializedName("PatientSummary")
  public List<PatientSummary> summary;

  /**
   * This is an inner class, so inside this file PatientSummary means this day entry, not the
   * request-mode enum.
   */
  public class PatientSummary {
    @SerializedName("Categories")
    public List<Category> categories;

    @SerializedName("Date")
    public PcmResponseDate date;

    public class Category {
      @SerializedName("Details")
      public List<Detail> details;

      @SerializedName("DetailsTitle")
      public String detailsTitle;

      @SerializedName("Title")
      public String title;

      @SerializedName("Units")
      public String units;

      @SerializedName("Value")
      public String value;

      public class Detail {
        @SerializedName("Label")
        public String label;

        @SerializedName("ValueAndUnits")
        public String valueAndUnits;
      }
    }
  }
}
