/*
 * Checks that ResultsParser.toMap converts a JSONObject recursively into plain Java maps and lists
 * that compare by content.
 */
package com.telrofen.welcome_sdk.commons.utils;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ResultsParserTest {

    @Test
    public void toMapTurnsNestedObjectsAndArraysIntoMapsAndLists() throws Exception {
        JSONObject json = new JSONObject("{\"score\":7,\"ocr\":{\"names\":[\"ANA\",{\"last\":\"RUIZ\"}]}}");

        Map<String, Object> map = ResultsParser.toMap(json);

        // The number must come back as an Integer, because equals against the boxed 7 fails for a
        // Long or a Double.
        assertEquals(7, map.get("score"));
        Map<?, ?> ocr = (Map<?, ?>) map.get("ocr");
        List<?> names = (List<?>) ocr.get("names");
        // Array elements keep their order and their kind: the string stays a String, and the
        // object inside the array becomes a Map as well.
        assertEquals(Arrays.asList("ANA", Collections.singletonMap("last", "RUIZ")), names);
    }
}
