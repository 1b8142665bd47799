/*
 * Immutable view of the OCR reply. parse reads the body once and takes each personal field with
 * optString, so an absent key becomes null. It also copies every entry of the optional
 * "extendedOcrJsonData" object into a HashMap. The getters hand back the stored values. The
 * extended map is the same mutable HashMap that parse built, and the constructor stores whatever
 * map it gets, so a change made through one reference is seen through all others.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The personal data read from the scanned ID (OCR), plus the extra OCR values the backend sends
 * as a JSON object under "extendedOcrJsonData".
 */
public final class ResponseOCRData {
    private final String fullName;
    private final String firstName;
    private final String middleName;
    private final String lastName;
    private final String gender;
    private final String address;
    private final String birthDate;
    private final String issuingCountry;
    private final String curp;
    private final String cic;
    /**
     * When built by parse this map is never null: an absent or non-object extended entry gives an
     * empty map, so callers can iterate without a null check; the public constructor, however,
     * stores whatever it is given, including null.
     */
    private final Map<String, Object> extendedOcrJsonData;

    public ResponseOCRData(
            String fullName,
            String firstName,
            String middleName,
            String lastName,
            String gender,
            String address,
            String birthDate,
            String issuingCountry,
            String curp,
            String cic,
            Map<String, Object> extendedOcrJsonData) {
        this.fullName = fullName;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.gender = gender;
        this.address = address;
        this.birthDate = birthDate;
        this.issuingCountry = issuingCountry;
        this.curp = curp;
        this.cic = cic;
        this.extendedOcrJsonData = extendedOcrJsonData;
    }

    public static ResponseOCRData parse(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        // Values keep the types org.json parsed them into, so a nested object stays a JSONObject,
        // an array stays a JSONArray and a JSON null stays the JSONObject.NULL sentinel rather
        // than Java null.
        Map<String, Object> extended = new HashMap<>();
        // optJSONObject returns null both when the key is missing and when its value is not an
        // object, such as a string, so both cases leave the map empty.
        JSONObject extendedJson = json.optJSONObject("extendedOcrJsonData");
        if (extendedJson != null) {
            for (Iterator<String> keys = extendedJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // get is used because each key comes from keys() of the same object and so is
                // always present; a duplicate key cannot occur in one JSONObject.
                extended.put(key, extendedJson.get(key));
            }
        }
        // Every personal field is taken with optString and a null fallback; a number such as
        // "birthDate": 19900101 comes back as its text form "19900101" rather than failing.
        return new ResponseOCRData(
                json.optString("fullName", null),
                json.optString("firstName", null),
                json.optString("middleName", null),
                json.optString("lastName", null),
                json.optString("gender", null),
                json.optString("address", null),
                json.optString("birthDate", null),
                json.optString("issuingCountry", null),
                json.optString("curp", null),
                json.optString("cic", null),
                extended);
    }

    public String getFullName() {
        return fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGender() {
        return gender;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getIssuingCountry() {
        return issuingCountry;
    }

    public String getCurp() {
        return curp;
    }

    public String getCic() {
        return cic;
    }

    public Map<String, Object> getExtendedOcrJsonData() {
        return extendedOcrJsonData;
    }
}
