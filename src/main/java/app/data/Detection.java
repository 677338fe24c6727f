/*
 * Plain holder for box edges and a confidence score, all stored as nullable Float fields.
 */
package app.data;

public final class Detection {
    public Float xMin;

    public Float xMax;

    public Float yMin;

    public Float yMax;

    public Float confidenceScore;
}
