/*
 * Gives names to int ids in two ways: 218 literal constants, then fields that copy ids from
 * R.string, plus two aliases of literals. The literals run in one ascending order by name. First
 * come the bare letters LowerA to UpperZ, then the same letters with suffix 0, 1 and 2, then
 * LowerA3 to LowerJ3, so no two literals share a value. Literal and alias fields are compile-time
 * constants that callers inline, so a changed value only reaches code that is recompiled.
 */
package com.telrofen.welcome_sdk;

public final class ResourceIdsGroupI {
    /**
     * Starts the bare-letter series at 2131820741; the series climbs with uneven gaps rather than
     * by one each step, so no value can be worked out from its letter.
     */
    public static final int ResIdLowerA = 2131820741;
    /**
     * Starts the suffix-0 series at 2131820842, three above ResIdUpperZ at 2131820839, so every
     * bare-letter value lies below every suffixed one.
     */
    public static final int ResIdLowerA0 = 2131820842;
    /**
     * Starts the suffix-1 series at 2131820983, exactly one above ResIdUpperZ0 at 2131820982, so
     * the suffix-0 and suffix-1 ranges sit back to back.
     */
    public static final int ResIdLowerA1 = 2131820983;
    /**
     * Starts the suffix-2 series at 2131821120, one above ResIdUpperZ1 at 2131821119.
     */
    public static final int ResIdLowerA2 = 2131821120;
    /**
     * Starts the suffix-3 series, the highest range in the class: ten members, LowerA3 to LowerJ3,
     * running from 2131821181 to 2131821201, with no upper-case members.
     */
    public static final int ResIdLowerA3 = 2131821181;
    public static final int ResIdLowerB = 2131820742;
    public static final int ResIdLowerB0 = 2131820843;
    public static final int ResIdLowerB1 = 2131820984;
    public static final int ResIdLowerB2 = 2131821121;
    public static final int ResIdLowerB3 = 2131821182;
    public static final int ResIdLowerC = 2131820743;
    public static final int ResIdLowerC0 = 2131820844;
    public static final int ResIdLowerC1 = 2131820985;
    public static final int ResIdLowerC2 = 2131821123;
    public static final int ResIdLowerC3 = 2131821183;
    public static final int ResIdLowerD = 2131820744;
    public static final int ResIdLowerD0 = 2131820845;
    public static final int ResIdLowerD1 = 2131820993;
    public static final int ResIdLowerD2 = 2131821124;
    public static final int ResIdLowerD3 = 2131821184;
    /**
     * After the first four bare letters step by one (2131820741 to 2131820744), ResIdLowerE jumps
     * by seven to 2131820751; btn_next_page at the end of the class reuses this value.
     */
    public static final int ResIdLowerE = 2131820751;
    public static final int ResIdLowerE0 = 2131820846;
    public static final int ResIdLowerE1 = 2131820994;
    public static final int ResIdLowerE2 = 2131821125;
    public static final int ResIdLowerE3 = 2131821185;
    /**
     * ResIdLowerF, 2131820755, is also the value of btn_last_page, so renumbering it moves that
     * alias too.
     */
    public static final int ResIdLowerF = 2131820755;
    public static final int ResIdLowerF0 = 2131820847;
    public static final int ResIdLowerF1 = 2131820995;
    public static final int ResIdLowerF2 = 2131821127;
    public static final int ResIdLowerF3 = 2131821191;
    public static final int ResIdLowerG = 2131820757;
    public static final int ResIdLowerG0 = 2131820848;
    public static final int ResIdLowerG1 = 2131821000;
    public static final int ResIdLowerG2 = 2131821128;
    public static final int ResIdLowerG3 = 2131821192;
    public static final int ResIdLowerH = 2131820758;
    public static final int ResIdLowerH0 = 2131820849;
    public static final int ResIdLowerH1 = 2131821001;
    public static final int ResIdLowerH2 = 2131821129;
    public static final int ResIdLowerH3 = 2131821199;
    public static final int ResIdLowerI = 2131820759;
    public static final int ResIdLowerI0 = 2131820850;
    public static final int ResIdLowerI1 = 2131821003;
    public static final int ResIdLowerI2 = 2131821131;
    public static final int ResIdLowerI3 = 2131821200;
    public static final int ResIdLowerJ = 2131820762;
    public static final int ResIdLowerJ0 = 2131820851;
    public static final int ResIdLowerJ1 = 2131821004;
    public static final int ResIdLowerJ2 = 2131821132;
    public static final int ResIdLowerJ3 = 2131821201;
    /**
     * ResIdLowerK is the first letter without a suffix-3 constant; from here on each letter has
     * only the bare form and suffixes 0, 1 and 2.
     */
    public static final int ResIdLowerK = 2131820763;
    public static final int ResIdLowerK0 = 2131820852;
    public static final int ResIdLowerK1 = 2131821005;
    public static final int ResIdLowerK2 = 2131821133;
    /**
     * ResIdLowerL jumps from 2131820763 (ResIdLowerK) to 2131820777, a step of 14, the widest
     * among the lower-case bare letters.
     */
    public static final int ResIdLowerL = 2131820777;
    public static final int ResIdLowerL0 = 2131820853;
    public static final int ResIdLowerL1 = 2131821007;
    public static final int ResIdLowerL2 = 2131821134;
    public static final int ResIdLowerM = 2131820780;
    public static final int ResIdLowerM0 = 2131820854;
    public static final int ResIdLowerM1 = 2131821013;
    public static final int ResIdLowerM2 = 2131821135;
    public static final int ResIdLowerN = 2131820783;
    public static final int ResIdLowerN0 = 2131820855;
    public static final int ResIdLowerN1 = 2131821020;
    public static final int ResIdLowerN2 = 2131821136;
    public static final int ResIdLowerO = 2131820785;
    public static final int ResIdLowerO0 = 2131820860;
    public static final int ResIdLowerO1 = 2131821021;
    public static final int ResIdLowerO2 = 2131821137;
    public static final int ResIdLowerP = 2131820787;
    public static final int ResIdLowerP0 = 2131820861;
    public static final int ResIdLowerP1 = 2131821022;
    public static final int ResIdLowerP2 = 2131821138;
    public static final int ResIdLowerQ = 2131820789;
    public static final int ResIdLowerQ0 = 2131820874;
    public static final int ResIdLowerQ1 = 2131821034;
    public static final int ResIdLowerQ2 = 2131821141;
    public static final int ResIdLowerR = 2131820790;
    public static final int ResIdLowerR0 = 2131820875;
    public static final int ResIdLowerR1 = 2131821035;
    public static final int ResIdLowerR2 = 2131821142;
    public static final int ResIdLowerS = 2131820791;
    public static final int ResIdLowerS0 = 2131820876;
    public static final int ResIdLowerS1 = 2131821036;
    public static final int ResIdLowerS2 = 2131821143;
    public static final int ResIdLowerT = 2131820793;
    public static final int ResIdLowerT0 = 2131820880;
    /**
     * ResIdLowerT1 jumps from 2131821036 (ResIdLowerS1) to 2131821058, a step of 22, the widest in
     * the suffix-1 series.
     */
    public static final int ResIdLowerT1 = 2131821058;
    public static final int ResIdLowerT2 = 2131821144;
    public static final int ResIdLowerU = 2131820794;
    public static final int ResIdLowerU0 = 2131820881;
    public static final int ResIdLowerU1 = 2131821059;
    public static final int ResIdLowerU2 = 2131821145;
    public static final int ResIdLowerV = 2131820795;
    public static final int ResIdLowerV0 = 2131820882;
    public static final int ResIdLowerV1 = 2131821065;
    public static final int ResIdLowerV2 = 2131821146;
    public static final int ResIdLowerW = 2131820796;
    public static final int ResIdLowerW0 = 2131820884;
    public static final int ResIdLowerW1 = 2131821066;
    public static final int ResIdLowerW2 = 2131821147;
    public static final int ResIdLowerX = 2131820797;
    public static final int ResIdLowerX0 = 2131820885;
    public static final int ResIdLowerX1 = 2131821067;
    public static final int ResIdLowerX2 = 2131821148;
    public static final int ResIdLowerY = 2131820798;
    public static final int ResIdLowerY0 = 2131820886;
    public static final int ResIdLowerY1 = 2131821069;
    public static final int ResIdLowerY2 = 2131821149;
    public static final int ResIdLowerZ = 2131820805;
    public static final int ResIdLowerZ0 = 2131820887;
    public static final int ResIdLowerZ1 = 2131821070;
    public static final int ResIdLowerZ2 = 2131821150;
    /**
     * In the bare series, ResIdUpperA (2131820806) comes right after ResIdLowerZ (2131820805), so
     * the upper-case letters carry on the lower-case run instead of starting a new range.
     */
    public static final int ResIdUpperA = 2131820806;
    public static final int ResIdUpperA0 = 2131820888;
    public static final int ResIdUpperA1 = 2131821072;
    public static final int ResIdUpperA2 = 2131821151;
    public static final int ResIdUpperB = 2131820807;
    public static final int ResIdUpperB0 = 2131820889;
    public static final int ResIdUpperB1 = 2131821073;
    public static final int ResIdUpperB2 = 2131821152;
    public static final int ResIdUpperC = 2131820808;
    public static final int ResIdUpperC0 = 2131820890;
    public static final int ResIdUpperC1 = 2131821075;
    public static final int ResIdUpperC2 = 2131821154;
    public static final int ResIdUpperD = 2131820810;
    public static final int ResIdUpperD0 = 2131820891;
    public static final int ResIdUpperD1 = 2131821079;
    public static final int ResIdUpperD2 = 2131821155;
    public static final int ResIdUpperE = 2131820811;
    public static final int ResIdUpperE0 = 2131820893;
    public static final int ResIdUpperE1 = 2131821080;
    public static final int ResIdUpperE2 = 2131821156;
    public static final int ResIdUpperF = 2131820813;
    public static final int ResIdUpperF0 = 2131820894;
    public static final int ResIdUpperF1 = 2131821093;
    public static final int ResIdUpperF2 = 2131821157;
    public static final int ResIdUpperG = 2131820814;
    public static final int ResIdUpperG0 = 2131820895;
    public static final int ResIdUpperG1 = 2131821095;
    public static final int ResIdUpperG2 = 2131821158;
    public static final int ResIdUpperH = 2131820816;
    public static final int ResIdUpperH0 = 2131820896;
    public static final int ResIdUpperH1 = 2131821096;
    public static final int ResIdUpperH2 = 2131821159;
    public static final int ResIdUpperI = 2131820821;
    public static final int ResIdUpperI0 = 2131820897;
    public static final int ResIdUpperI1 = 2131821097;
    public static final int ResIdUpperI2 = 2131821160;
    public static final int ResIdUpperJ = 2131820822;
    public static final int ResIdUpperJ0 = 2131820898;
    public static final int ResIdUpperJ1 = 2131821098;
    public static final int ResIdUpperJ2 = 2131821161;
    public static final int ResIdUpperK = 2131820823;
    public static final int ResIdUpperK0 = 2131820899;
    public static final int ResIdUpperK1 = 2131821103;
    public static final int ResIdUpperK2 = 2131821162;
    public static final int ResIdUpperL = 2131820824;
    public static final int ResIdUpperL0 = 2131820901;
    public static final int ResIdUpperL1 = 2131821104;
    public static final int ResIdUpperL2 = 2131821163;
    public static final int ResIdUpperM = 2131820825;
    public static final int ResIdUpperM0 = 2131820902;
    public static final int ResIdUpperM1 = 2131821105;
    public static final int ResIdUpperM2 = 2131821164;
    public static final int ResIdUpperN = 2131820826;
    public static final int ResIdUpperN0 = 2131820904;
    public static final int ResIdUpperN1 = 2131821106;
    public static final int ResIdUpperN2 = 2131821165;
    public static final int ResIdUpperO = 2131820827;
    public static final int ResIdUpperO0 = 2131820905;
    public static final int ResIdUpperO1 = 2131821107;
    public static final int ResIdUpperO2 = 2131821166;
    public static final int ResIdUpperP = 2131820828;
    public static final int ResIdUpperP0 = 2131820906;
    public static final int ResIdUpperP1 = 2131821108;
    public static final int ResIdUpperP2 = 2131821167;
    public static final int ResIdUpperQ = 2131820829;
    public static final int ResIdUpperQ0 = 2131820908;
    public static final int ResIdUpperQ1 = 2131821110;
    public static final int ResIdUpperQ2 = 2131821168;
    public static final int ResIdUpperR = 2131820830;
    public static final int ResIdUpperR0 = 2131820909;
    public static final int ResIdUpperR1 = 2131821111;
    public static final int ResIdUpperR2 = 2131821169;
    public static final int ResIdUpperS = 2131820831;
    public static final int ResIdUpperS0 = 2131820910;
    public static final int ResIdUpperS1 = 2131821112;
    public static final int ResIdUpperS2 = 2131821170;
    public static final int ResIdUpperT = 2131820832;
    public static final int ResIdUpperT0 = 2131820916;
    public static final int ResIdUpperT1 = 2131821113;
    public static final int ResIdUpperT2 = 2131821171;
    public static final int ResIdUpperU = 2131820833;
    public static final int ResIdUpperU0 = 2131820917;
    public static final int ResIdUpperU1 = 2131821114;
    public static final int ResIdUpperU2 = 2131821174;
    public static final int ResIdUpperV = 2131820834;
    public static final int ResIdUpperV0 = 2131820918;
    public static final int ResIdUpperV1 = 2131821115;
    public static final int ResIdUpperV2 = 2131821175;
    public static final int ResIdUpperW = 2131820835;
    public static final int ResIdUpperW0 = 2131820919;
    public static final int ResIdUpperW1 = 2131821116;
    public static final int ResIdUpperW2 = 2131821177;
    public static final int ResIdUpperX = 2131820837;
    public static final int ResIdUpperX0 = 2131820920;
    public static final int ResIdUpperX1 = 2131821117;
    public static final int ResIdUpperX2 = 2131821178;
    public static final int ResIdUpperY = 2131820838;
    public static final int ResIdUpperY0 = 2131820924;
    public static final int ResIdUpperY1 = 2131821118;
    public static final int ResIdUpperY2 = 2131821179;
    public static final int ResIdUpperZ = 2131820839;
    /**
     * ResIdUpperZ0 jumps from 2131820924 (ResIdUpperY0) to 2131820982, a step of 58 and the widest
     * in the class; the next value, ResIdLowerA1, is 2131820983.
     */
    public static final int ResIdUpperZ0 = 2131820982;
    public static final int ResIdUpperZ1 = 2131821119;
    /**
     * ResIdUpperZ2 closes suffix 2 at 2131821180, one below ResIdLowerA3, and is the last
     * upper-case constant both in declaration order and in value.
     */
    public static final int ResIdUpperZ2 = 2131821180;

    // Named strings (R.string), and the tutorial buttons' labels under their other names.
    public static final int LOCAL_PROCESSING = R.string.incode_selfie_local_processing;
    /**
     * Like LOCAL_PROCESSING above, this field and every field down to userAlreadyInDatabaseNo
     * copies an id from R.string instead of holding a literal. Each value is whatever R declares
     * for the entry named on its line.
     */
    public static final int SERVER_PROCESSING = R.string.incode_selfie_server_processing;
    public static final int MASK_INFO = R.string.incode_mask_info;
    /**
     * The scan fields give the back side one valid and one invalid entry; the front side has one
     * valid entry and splits its invalid entry between id and passport.
     */
    public static final int backScanInvalid = R.string.incode_back_scan_invalid;
    public static final int backScanValid = R.string.incode_back_scan_valid;
    public static final int frontScanInvalidId = R.string.incode_front_scan_invalid_id;
    public static final int frontScanInvalidPassport = R.string.incode_front_scan_invalid_passport;
    public static final int frontScanValid = R.string.incode_front_scan_valid;
    public static final int blurredCrop = R.string.incode_blurred_crop;
    public static final int captureInstruction = R.string.incode_capture_instruction;
    public static final int detectorNotReady = R.string.incode_detector_not_ready;
    public static final int manualStatusMessage = R.string.incode_manual_status_message;
    /**
     * The number in each errorMessage field is copied from its R.string name, so errorMessage3004
     * reads the entry ending in 3004. These fields hold no lookup from a number to an id, so code
     * that starts from a numeric error has to choose the field itself.
     */
    public static final int errorMessage100 = R.string.incode_error_message_100;
    public static final int errorMessage101 = R.string.incode_error_message_101;
    public static final int errorMessage102 = R.string.incode_error_message_102;
    public static final int errorMessage1003 = R.string.incode_error_message_1003;
    public static final int errorMessage3004 = R.string.incode_error_message_3004;
    public static final int errorMessage3005 = R.string.incode_error_message_3005;
    public static final int errorMessage3006 = R.string.incode_error_message_3006;
    public static final int errorMessage3007 = R.string.incode_error_message_3007;
    public static final int errorMessage3008 = R.string.incode_error_message_3008;
    public static final int errorMessage3009 = R.string.incode_error_message_3009;
    public static final int errorMessage3010 = R.string.incode_error_message_3010;
    public static final int errorMessage4010 = R.string.incode_error_message_4010;
    public static final int errorMessage4019 = R.string.incode_error_message_4019;
    /**
     * errorMessageDefault and errorMessageNoConnection carry no number. noConnection,
     * noConnectionMessage and noConnectivityError further down take three more ids, and
     * noConnectionMessage's entry name ends in toast, not message.
     */
    public static final int errorMessageDefault = R.string.incode_error_message_default;
    public static final int errorMessageNoConnection = R.string.incode_error_message_no_connection;
    /**
     * The face and capture-check fields from eyesClosed to noFace each take one R.string id, and
     * each camel-case field name matches the end of its entry's name.
     */
    public static final int eyesClosed = R.string.incode_eyes_closed;
    public static final int faceNotInFrame = R.string.incode_face_not_in_frame;
    public static final int faceRotatedLeft = R.string.incode_face_rotated_left;
    public static final int faceRotatedRight = R.string.incode_face_rotated_right;
    public static final int faceTilted = R.string.incode_face_tilted;
    public static final int faceTooClose = R.string.incode_face_too_close;
    public static final int faceTooSmall = R.string.incode_face_too_small;
    public static final int lensesDetected = R.string.incode_lenses_detected;
    public static final int lightTooDark = R.string.incode_light_too_dark;
    public static final int maskDetected = R.string.incode_mask_detected;
    public static final int multipleFaces = R.string.incode_multiple_faces;
    public static final int noFace = R.string.incode_no_face;
    /**
     * The negative and positive matching results are two separate ids, one for each outcome.
     */
    public static final int matchingResultsNegative = R.string.incode_matching_results_negative;
    public static final int matchingResultsPositive = R.string.incode_matching_results_positive;
    public static final int noConnection = R.string.incode_no_connection;
    public static final int noConnectionMessage = R.string.incode_no_connection_toast;
    public static final int noConnectivityError = R.string.incode_no_connectivity_error;
    /**
     * permissionMessage and permissionTitle are separate ids, so a title and its body text are
     * looked up on their own.
     */
    public static final int permissionMessage = R.string.incode_permission_message;
    public static final int permissionTitle = R.string.incode_permission_title;
    /**
     * The four selfie fields from processingSelfie to selfieProcessed each read the R.string entry
     * whose name ends in the same words.
     */
    public static final int processingSelfie = R.string.incode_processing_selfie;
    public static final int retrySelfie = R.string.incode_retry_selfie;
    public static final int selfieNotMatched = R.string.incode_selfie_not_matched;
    public static final int selfieProcessed = R.string.incode_selfie_processed;
    /**
     * The five QR fields from qrScanHint to qrScanValidating each read the R.string entry whose
     * name ends in the same words.
     */
    public static final int qrScanHint = R.string.incode_qr_scan_hint;
    public static final int qrScanInvalid = R.string.incode_qr_scan_invalid;
    public static final int qrScanNotOperational = R.string.incode_qr_scan_not_operational;
    public static final int qrScanValidated = R.string.incode_qr_scan_validated;
    public static final int qrScanValidating = R.string.incode_qr_scan_validating;
    public static final int userAlreadyInDatabaseYes = R.string.incode_user_already_in_database_yes;
    public static final int userAlreadyInDatabaseNo = R.string.incode_user_already_in_database_no;
    /**
     * btn_next_page is ResIdLowerE, so both equal 2131820751. Because its initializer names a
     * constant, it is itself a compile-time constant, and a switch over these ids cannot use both
     * as case labels.
     */
    public static final int btn_next_page = ResIdLowerE;
    /**
     * btn_last_page is ResIdLowerF, 2131820755, four above btn_next_page; changing either literal
     * changes its alias with it.
     */
    public static final int btn_last_page = ResIdLowerF;
}
