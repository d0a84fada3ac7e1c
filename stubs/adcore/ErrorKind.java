// Stand-in for a Five ad SDK internal type that the app's code names under an invented name; the SDK is not served here.
package adcore;

public enum ErrorKind {
    ENUM_UNKNOWN_CUSTOM_LAYOUT_OBJECT_TYPE(adloader.AdErrorCode.INTERNAL_ERROR),
    ENUM_UNKNOWN_TEXT_GRAVITY(adloader.AdErrorCode.INTERNAL_ERROR),
    ENUM_UNKNOWN_FRIENDLY_OBSTRUCTION_TYPE(adloader.AdErrorCode.INTERNAL_ERROR),
    ENUM_UNKNOWN_CUSTOM_LAYOUT_CLICK_TYPE(adloader.AdErrorCode.INTERNAL_ERROR),
    ENUM_UNKNOWN_TIME_RANGE_TYPE(adloader.AdErrorCode.INTERNAL_ERROR),
    ENUM_UNKNOWN_CUSTOM_LAYOUT_SOUND_CONDITION(adloader.AdErrorCode.INTERNAL_ERROR),
    ENUM_UNKNOWN_CUSTOM_LAYOUT_PLAYBACK_CONDITION(adloader.AdErrorCode.INTERNAL_ERROR),
    AD_RESPONSE_PARSER_UNKNOWN_CUSTOM_LAYOUT_OBJECT_TYPE(adloader.AdErrorCode.INTERNAL_ERROR),
    LOAD_AD_ERROR_LOAD_ERROR_BID_RESPONSE_DECODE_ERROR(adloader.AdErrorCode.INTERNAL_ERROR),
    LOAD_AD_ERROR_LOAD_ERROR_BID_RESPONSE_PARSE_ERROR(adloader.AdErrorCode.INTERNAL_ERROR),
    LOAD_AD_ERROR_NATIVE_API_IS_NOT_ALLOWED(adloader.AdErrorCode.INVALID_STATE),
    FIVE_AD_NATIVE_CONFIG_HEIGHT_TO_WIDTH_RATIO_UNAVAILABLE(adloader.AdErrorCode.INTERNAL_ERROR);
    public final adloader.AdErrorCode publicCode;
    ErrorKind(adloader.AdErrorCode publicCode) {
        this.publicCode = publicCode;
    }
}
