/*
 * Checks that WelcomeItemList.parse turns a JSON array of flow objects into LoginResponse items in
 * array order, and that a single object instead of an array yields an empty list.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeItemListTest {

    /**
     * Wraps the JSON text in a ResponseBody with the application/json type, the form parse
     * receives.
     */
    private static ResponseBody body(String json) {
        return ResponseBody.create(json, MediaType.get("application/json"));
    }

    @Test
    public void parsesEveryFlowOfTheArrayInOrder() throws Exception {
        List<LoginResponse> items = WelcomeItemList.parse(
                body("[{\"id\":\"a1\",\"name\":\"First\"},{\"id\":\"b2\",\"name\":\"Second\"},{\"id\":\"c3\"}]")).getItems();

        assertEquals(3, items.size());
        assertEquals("a1", items.get(0).getId());
        assertEquals("Second", items.get(1).getName());
        // The third entry has no name and is still kept, so name is optional when parsing.
        assertEquals("c3", items.get(2).getId());
    }

    @Test
    public void aReplyThatIsNotAnArrayGivesNoFlows() throws Exception {
        // A lone object gives an empty list, not an exception and not a one-item list.
        assertTrue(WelcomeItemList.parse(body("{\"id\":\"a1\"}")).getItems().isEmpty());
    }
}
