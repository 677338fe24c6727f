/*
 * States used by Template.parseTemplate: between segments, inside literal text, and inside a
 * delimited tag.
 */
package app.condition;

public enum ParseState {
    START,
    TEXT,
    TAG
}
