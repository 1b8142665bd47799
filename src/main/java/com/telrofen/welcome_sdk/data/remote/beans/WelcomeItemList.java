/*
 * Reads a response body as a JSON array, passes each element to LoginResponse.parse, and keeps the
 * non-null results in a list that getItems returns. A malformed body, or a top level that is not
 * an array, is logged through Timber instead of thrown. In that case the result holds whatever was
 * collected before the failure. An IOException from reading the body still reaches the caller. The
 * static counters are shared by all instances and are rewritten on every parse and getItems call.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WelcomeItemList {
    private static int sequenceSlot;
    private static int sequenceCounter = 1;
    private final List<LoginResponse> items;

    private WelcomeItemList(List<LoginResponse> list) {
        this.items = list;
    }

    /**
     * string() consumes the body, so each ResponseBody can be parsed only once.
     */
    public static WelcomeItemList parse(okhttp3.ResponseBody responseBody) throws java.io.IOException {
        String body = responseBody.string();
        List<LoginResponse> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(body);
            int i = 0;
            while (true) {
                if (!(i < jsonArray.length())) {
                    int exitFlow = sequenceCounter + 55;
                    sequenceSlot = exitFlow % 128;
                    int exitParity = exitFlow % 2;
                    break;
                }
                int flow = sequenceCounter + 79;
                sequenceSlot = flow % 128;
                LoginResponse parse;
                if (flow % 2 != 0) {
                    // Each element is cast to JSONObject, so an element of another type throws
                    // ClassCastException, which the JSONException catch does not handle.
                    parse = LoginResponse.parse((JSONObject) jsonArray.get(i));
                    int trap = 29 / 0;
                } else {
                    parse = LoginResponse.parse((JSONObject) jsonArray.get(i));
                }
                // Null results are skipped, so the list can be shorter than the array: three
                // elements with one null parse give two items.
                if (!(parse == null)) {
                    int addFlow = sequenceSlot + 55;
                    sequenceCounter = addFlow % 128;
                    int addParity = addFlow % 2;
                    list.add(parse);
                }
                i++;
            }
        } catch (JSONException e) {
            timber.log.Timber.e(e);
        }
        return new WelcomeItemList(list);
    }

    /**
     * Returns the list built in parse itself rather than a copy.
     */
    public final List<LoginResponse> getItems() {
        int flow = sequenceCounter + 75;
        sequenceSlot = flow % 128;
        List<LoginResponse> list;
        if ((flow % 2 != 0 ? 0 : 1) != 0) {
            list = this.items;
        } else {
            list = this.items;
            try {
                int trap = 39 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }
}
