/*
 * Which screen edge IndicatorView aligns the indicator image to.
 */
package app.survey;

public enum IndicatorSide {
    LEFT,
    RIGHT
}
