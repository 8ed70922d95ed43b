/*
 * Mutable holder for the seven survey callback listeners, any of which may be null. Equality and
 * hashing cover every listener, comparing each with a null-safe check, so two holders with the
 * same listener objects in the same slots are equal. The fields are public and non-final, so an
 * instance's hash changes if a listener is replaced after the instance has been stored in a hashed
 * collection.
 */
package app.survey;

import app.callback.SurveyClosedListener;
import app.callback.SurveyCompletedListener;
import app.callback.SurveyNotAvailableListener;
import app.callback.SurveyOpenedListener;
import app.callback.SurveyReceivedListener;
import app.callback.UserNotEligibleListener;
import app.callback.UserRejectedSurveyListener;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyListeners {
    public SurveyOpenedListener openedListener;
    public SurveyClosedListener closedListener;
    public SurveyCompletedListener surveyCompletedListener;
    public SurveyReceivedListener surveyReceivedListener;
    public SurveyNotAvailableListener surveyNotAvailableListener;
    public UserNotEligibleListener userNotEligibleListener;
    public UserRejectedSurveyListener userRejectedSurveyListener;

    /**
     * Arguments map one-to-one onto the fields in declaration order, and nulls are stored as
     * given.
     */
    public SurveyListeners(SurveyOpenedListener openedListener, SurveyClosedListener closedListener, SurveyCompletedListener surveyCompletedListener, SurveyReceivedListener surveyReceivedListener, SurveyNotAvailableListener surveyNotAvailableListener, UserNotEligibleListener userNotEligibleListener, UserRejectedSurveyListener userRejectedSurveyListener) {
        this.openedListener = openedListener;
        this.closedListener = closedListener;
        this.surveyCompletedListener = surveyCompletedListener;
        this.surveyReceivedListener = surveyReceivedListener;
        this.surveyNotAvailableListener = surveyNotAvailableListener;
        this.userNotEligibleListener = userNotEligibleListener;
        this.userRejectedSurveyListener = userRejectedSurveyListener;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SurveyListeners) {
                SurveyListeners other = (SurveyListeners) obj;
                // Any one differing slot makes the holders unequal; a null slot equals only
                // another null slot.
                if (!Intrinsics.areEqual(this.openedListener, other.openedListener) || !Intrinsics.areEqual(this.closedListener, other.closedListener) || !Intrinsics.areEqual(this.surveyCompletedListener, other.surveyCompletedListener) || !Intrinsics.areEqual(this.surveyReceivedListener, other.surveyReceivedListener) || !Intrinsics.areEqual(this.surveyNotAvailableListener, other.surveyNotAvailableListener) || !Intrinsics.areEqual(this.userNotEligibleListener, other.userNotEligibleListener) || !Intrinsics.areEqual(this.userRejectedSurveyListener, other.userRejectedSurveyListener)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Seven-term fold in field order with multiplier 31 and null counting as 0, in int
        // arithmetic that may wrap. For example, if only closedListener is set, with hash h, the
        // result is h * 31^5.
        return ((((((((((((this.openedListener != null ? this.openedListener.hashCode() : 0) * 31) + (this.closedListener != null ? this.closedListener.hashCode() : 0)) * 31) + (this.surveyCompletedListener != null ? this.surveyCompletedListener.hashCode() : 0)) * 31) + (this.surveyReceivedListener != null ? this.surveyReceivedListener.hashCode() : 0)) * 31) + (this.surveyNotAvailableListener != null ? this.surveyNotAvailableListener.hashCode() : 0)) * 31) + (this.userNotEligibleListener != null ? this.userNotEligibleListener.hashCode() : 0)) * 31) + (this.userRejectedSurveyListener != null ? this.userRejectedSurveyListener.hashCode() : 0);
    }

    public final String toString() {
        // The text form is labelled PollfishListeners, not SurveyListeners, and prints each
        // listener through its own toString.
        return "PollfishListeners(openedListener=" + this.openedListener + ", closedListener=" + this.closedListener + ", surveyCompletedListener=" + this.surveyCompletedListener + ", surveyReceivedListener=" + this.surveyReceivedListener + ", surveyNotAvailableListener=" + this.surveyNotAvailableListener + ", userNotEligibleListener=" + this.userNotEligibleListener + ", userRejectedSurveyListener=" + this.userRejectedSurveyListener + ")";
    }
}
