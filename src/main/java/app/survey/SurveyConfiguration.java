/*
 * Value object of survey settings: a survey-present flag, intrusion and size, content, colors for
 * the mediation top and bottom views, reward and interview figures, and assets. The constructor
 * sets every field once with no checks. equals, hashCode and toString each cover every field in
 * declaration order, which keeps equality and hashing consistent. The Boolean and Integer wrapper
 * fields may be null, and equals keeps null distinct from false or zero, while the primitive
 * fields always hold a value.
 */
package app.survey;

import java.util.List;

public final class SurveyConfiguration {

    /**
     * Boolean, not boolean: null is a third state that equals only another null and hashes to 0.
     */
    public final Boolean containsSurvey;
    public final Intrusion intrusion;
    /**
     * Both percentage fields are stored as given with no range check, so values below 0 or above
     * 100 pass through unchanged.
     */
    public final int widthPercentage;
    public final int heightPercentage;
    /**
     * May be null; equals, hashCode and toString all handle a null content.
     */
    public final String content;
    /**
     * Compared with == and added to the hash as its raw int value.
     */
    public final int surveyId;
    public final String mobileData;
    /**
     * Equality and hashing here come from Asset itself, and Asset's equals and hashCode must agree
     * for this class's pair to stay consistent.
     */
    public final Asset indicatorAsset;
    public final String backgroundColor;
    /**
     * Primitive booleans always hold true or false, and each adds 1 or 0 to the hash.
     */
    public final boolean shortSurvey;
    /**
     * A plain int, compared with == and hashed as is, with no range or sign check.
     */
    public final int surveyPrice;
    public final boolean videoEnabled;
    public final String videoColor;
    public final boolean closeOnTouch;
    public final boolean clearCache;
    public final boolean hasAcceptedTerms;
    public final boolean hasEmail;
    /**
     * All seven mediation color fields are plain strings, stored without any format check and
     * allowed to be null.
     */
    public final String mediationTopViewBackgroundColor;
    public final String mediationTopViewSeparatorBackgroundColor;
    public final String mediationTopViewTextColor;
    public final String mediationBottomViewBackgroundColor;
    public final String mediationBottomViewSeparatorBackgroundColor;
    public final String mediationBottomViewTextColor;
    public final String mediationTopViewProgressBackgroundColor;
    /**
     * The Integer fields may be null; null and 0 both add 0 to the hash, but equals still tells
     * them apart.
     */
    public final Integer surveyLengthOfInterview;
    public final Integer surveyIncidenceRate;
    public final String surveyClass;
    public final String rewardName;
    public final Integer rewardValue;
    /**
     * Nullable text, like content, with no size limit applied here.
     */
    public final String errorHtmlContent;
    public final Integer remainingCompletes;
    /**
     * Kept apart from the assets list; equality compares it on its own, and an asset that appears
     * in both places counts in both.
     */
    public final Asset mediationTopLogoAsset;
    /**
     * Stored as passed, not copied. List equality goes element by element and depends on order, so
     * changing the list after construction changes equals and hashCode.
     */
    public final List<Asset> assets;

    /**
     * Only three fields have getters; the rest are read through their public final fields.
     */
    public final int getHeightPercentage() {
        return this.heightPercentage;
    }

    /**
     * May return null, since nothing in this class checks videoColor for null.
     */
    public final String getVideoColor() {
        return this.videoColor;
    }

    public final int getWidthPercentage() {
        return this.widthPercentage;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once, and instanceof also rejects null.
        if (this != o) {
            if (o instanceof SurveyConfiguration) {
                SurveyConfiguration other = (SurveyConfiguration) o;
                // areEqual is a null-safe equals for object fields, primitives use ==, and the
                // chain stops at the first field that differs. A field added to the class must
                // also be added here and in hashCode, or two configurations that differ only in it
                // will compare equal.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.containsSurvey, other.containsSurvey)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.intrusion, other.intrusion)
                        && this.widthPercentage == other.widthPercentage
                        && this.heightPercentage == other.heightPercentage
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.content, other.content) && this.surveyId == other.surveyId
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.mobileData, other.mobileData)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.indicatorAsset, other.indicatorAsset)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.backgroundColor, other.backgroundColor)
                        && this.shortSurvey == other.shortSurvey && this.surveyPrice == other.surveyPrice
                        && this.videoEnabled == other.videoEnabled
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.videoColor, other.videoColor)
                        && this.closeOnTouch == other.closeOnTouch && this.clearCache == other.clearCache
                        && this.hasAcceptedTerms == other.hasAcceptedTerms
                        && this.hasEmail == other.hasEmail
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.mediationTopViewBackgroundColor,
                        other.mediationTopViewBackgroundColor)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.mediationTopViewSeparatorBackgroundColor,
                        other.mediationTopViewSeparatorBackgroundColor)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.mediationTopViewTextColor, other.mediationTopViewTextColor)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.mediationBottomViewBackgroundColor,
                        other.mediationBottomViewBackgroundColor)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.mediationBottomViewSeparatorBackgroundColor,
                        other.mediationBottomViewSeparatorBackgroundColor)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.mediationBottomViewTextColor,
                        other.mediationBottomViewTextColor)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.mediationTopViewProgressBackgroundColor,
                        other.mediationTopViewProgressBackgroundColor)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.surveyLengthOfInterview, other.surveyLengthOfInterview)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.surveyIncidenceRate, other.surveyIncidenceRate)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.surveyClass, other.surveyClass)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.rewardName, other.rewardName)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.rewardValue, other.rewardValue)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.errorHtmlContent, other.errorHtmlContent)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.remainingCompletes, other.remainingCompletes)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.mediationTopLogoAsset, other.mediationTopLogoAsset)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.assets, other.assets)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field's hash, with nulls
        // giving 0; int overflow wraps around, which does not harm hashing.
        int result = (this.containsSurvey != null ? this.containsSurvey.hashCode() : 0) * 31;
        // Example: with containsSurvey and intrusion null, widthPercentage 50 and heightPercentage
        // 40, the line above leaves 0, and this line gives ((0 * 31 + 50) * 31 + 40) * 31 = 49290.
        result = (((result + (this.intrusion != null ? this.intrusion.hashCode() : 0)) * 31
                + this.widthPercentage) * 31 + this.heightPercentage) * 31;
        result = ((result + (this.content != null ? this.content.hashCode() : 0)) * 31 + this.surveyId) * 31;
        result = (result + (this.mobileData != null ? this.mobileData.hashCode() : 0)) * 31;
        result = (result + (this.indicatorAsset != null ? this.indicatorAsset.hashCode() : 0)) * 31;
        result = (result + (this.backgroundColor != null ? this.backgroundColor.hashCode() : 0)) * 31;
        // Booleans add 1 or 0 rather than Boolean.hashCode's 1231 or 1237; either choice works as
        // long as equals compares the same fields.
        result = ((result + (this.shortSurvey ? 1 : 0)) * 31 + this.surveyPrice) * 31;
        result = (result + (this.videoEnabled ? 1 : 0)) * 31;
        result = (result + (this.videoColor != null ? this.videoColor.hashCode() : 0)) * 31;
        result = (result + (this.closeOnTouch ? 1 : 0)) * 31;
        result = (result + (this.clearCache ? 1 : 0)) * 31;
        result = (result + (this.hasAcceptedTerms ? 1 : 0)) * 31;
        result = (result + (this.hasEmail ? 1 : 0)) * 31;
        result = (result + (this.mediationTopViewBackgroundColor != null
                ? this.mediationTopViewBackgroundColor.hashCode() : 0)) * 31;
        result = (result + (this.mediationTopViewSeparatorBackgroundColor != null
                ? this.mediationTopViewSeparatorBackgroundColor.hashCode() : 0)) * 31;
        result = (result + (this.mediationTopViewTextColor != null
                ? this.mediationTopViewTextColor.hashCode() : 0)) * 31;
        result = (result + (this.mediationBottomViewBackgroundColor != null
                ? this.mediationBottomViewBackgroundColor.hashCode() : 0)) * 31;
        result = (result + (this.mediationBottomViewSeparatorBackgroundColor != null
                ? this.mediationBottomViewSeparatorBackgroundColor.hashCode() : 0)) * 31;
        result = (result + (this.mediationBottomViewTextColor != null
                ? this.mediationBottomViewTextColor.hashCode() : 0)) * 31;
        result = (result + (this.mediationTopViewProgressBackgroundColor != null
                ? this.mediationTopViewProgressBackgroundColor.hashCode() : 0)) * 31;
        result = (result + (this.surveyLengthOfInterview != null
                ? this.surveyLengthOfInterview.hashCode() : 0)) * 31;
        result = (result + (this.surveyIncidenceRate != null ? this.surveyIncidenceRate.hashCode() : 0)) * 31;
        result = (result + (this.surveyClass != null ? this.surveyClass.hashCode() : 0)) * 31;
        result = (result + (this.rewardName != null ? this.rewardName.hashCode() : 0)) * 31;
        result = (result + (this.rewardValue != null ? this.rewardValue.hashCode() : 0)) * 31;
        result = (result + (this.errorHtmlContent != null ? this.errorHtmlContent.hashCode() : 0)) * 31;
        result = (result + (this.remainingCompletes != null ? this.remainingCompletes.hashCode() : 0)) * 31;
        result = (result + (this.mediationTopLogoAsset != null ? this.mediationTopLogoAsset.hashCode() : 0)) * 31;
        // The last field is added without a final multiply, which ends the chain.
        return result + (this.assets != null ? this.assets.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists every field as name=value in declaration order; null fields print as null, and
        // nested assets print through their own toString.
        return "PollfishConfiguration(containsSurvey=" + this.containsSurvey + ", intrusion=" + this.intrusion
                + ", widthPercentage=" + this.widthPercentage + ", heightPercentage=" + this.heightPercentage
                + ", content=" + this.content + ", surveyId=" + this.surveyId + ", mobileData=" + this.mobileData
                + ", indicatorAsset=" + this.indicatorAsset + ", backgroundColor=" + this.backgroundColor
                + ", shortSurvey=" + this.shortSurvey + ", surveyPrice=" + this.surveyPrice + ", videoEnabled="
                + this.videoEnabled + ", videoColor=" + this.videoColor + ", closeOnTouch=" + this.closeOnTouch
                + ", clearCache=" + this.clearCache + ", hasAcceptedTerms=" + this.hasAcceptedTerms
                + ", hasEmail=" + this.hasEmail + ", mediationTopViewBackgroundColor="
                + this.mediationTopViewBackgroundColor + ", mediationTopViewSeparatorBackgroundColor="
                + this.mediationTopViewSeparatorBackgroundColor + ", mediationTopViewTextColor="
                + this.mediationTopViewTextColor + ", mediationBottomViewBackgroundColor="
                + this.mediationBottomViewBackgroundColor + ", mediationBottomViewSeparatorBackgroundColor="
                + this.mediationBottomViewSeparatorBackgroundColor + ", mediationBottomViewTextColor="
                + this.mediationBottomViewTextColor + ", mediationTopViewProgressBackgroundColor="
                + this.mediationTopViewProgressBackgroundColor + ", surveyLengthOfInterview="
                + this.surveyLengthOfInterview + ", surveyIncidenceRate=" + this.surveyIncidenceRate
                + ", surveyClass=" + this.surveyClass + ", rewardName=" + this.rewardName + ", rewardValue="
                + this.rewardValue + ", errorHtmlContent=" + this.errorHtmlContent + ", remainingCompletes="
                + this.remainingCompletes + ", mediationTopLogoAsset=" + this.mediationTopLogoAsset
                + ", assets=" + this.assets + ")";
    }

    /**
     * Takes one argument per field, in declaration order, and stores each unchanged. Many
     * neighbouring parameters share a type, such as the seven mediation color strings, so swapping
     * two of them still compiles but assigns the wrong values; keep call sites in this order.
     */
    public SurveyConfiguration(Boolean containsSurvey, Intrusion intrusion, int widthPercentage,
                               int heightPercentage, String content, int surveyId, String mobileData,
                               Asset indicatorAsset, String backgroundColor, boolean shortSurvey,
                               int surveyPrice, boolean videoEnabled, String videoColor,
                               boolean closeOnTouch, boolean clearCache, boolean hasAcceptedTerms,
                               boolean hasEmail, String mediationTopViewBackgroundColor,
                               String mediationTopViewSeparatorBackgroundColor,
                               String mediationTopViewTextColor,
                               String mediationBottomViewBackgroundColor,
                               String mediationBottomViewSeparatorBackgroundColor,
                               String mediationBottomViewTextColor,
                               String mediationTopViewProgressBackgroundColor,
                               Integer surveyLengthOfInterview, Integer surveyIncidenceRate,
                               String surveyClass, String rewardName, Integer rewardValue,
                               String errorHtmlContent, Integer remainingCompletes,
                               Asset mediationTopLogoAsset, List<Asset> assets) {
        this.containsSurvey = containsSurvey;
        this.intrusion = intrusion;
        this.widthPercentage = widthPercentage;
        this.heightPercentage = heightPercentage;
        this.content = content;
        this.surveyId = surveyId;
        this.mobileData = mobileData;
        this.indicatorAsset = indicatorAsset;
        this.backgroundColor = backgroundColor;
        this.shortSurvey = shortSurvey;
        this.surveyPrice = surveyPrice;
        this.videoEnabled = videoEnabled;
        this.videoColor = videoColor;
        this.closeOnTouch = closeOnTouch;
        this.clearCache = clearCache;
        this.hasAcceptedTerms = hasAcceptedTerms;
        this.hasEmail = hasEmail;
        this.mediationTopViewBackgroundColor = mediationTopViewBackgroundColor;
        this.mediationTopViewSeparatorBackgroundColor = mediationTopViewSeparatorBackgroundColor;
        this.mediationTopViewTextColor = mediationTopViewTextColor;
        this.mediationBottomViewBackgroundColor = mediationBottomViewBackgroundColor;
        this.mediationBottomViewSeparatorBackgroundColor = mediationBottomViewSeparatorBackgroundColor;
        this.mediationBottomViewTextColor = mediationBottomViewTextColor;
        this.mediationTopViewProgressBackgroundColor = mediationTopViewProgressBackgroundColor;
        this.surveyLengthOfInterview = surveyLengthOfInterview;
        this.surveyIncidenceRate = surveyIncidenceRate;
        this.surveyClass = surveyClass;
        this.rewardName = rewardName;
        this.rewardValue = rewardValue;
        this.errorHtmlContent = errorHtmlContent;
        this.remainingCompletes = remainingCompletes;
        this.mediationTopLogoAsset = mediationTopLogoAsset;
        this.assets = assets;
    }
}
