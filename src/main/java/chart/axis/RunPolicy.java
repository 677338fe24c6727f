/*
 * Three run policies: once, always or never.
 */
package chart.axis;

public enum RunPolicy {
    Once, Always, Never
}
