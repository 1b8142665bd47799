/*
 * Checks that ResponseGetImages.parse reads a JSON object whose keys name image types and keeps
 * only the entries whose key matches an ImageType constant.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.telrofen.welcome_sdk.data.ImageType;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseGetImagesTest {

    @Test
    public void keepsTheImagesOfKnownTypesOnly() throws Exception {
        ResponseGetImages images = ResponseGetImages.parse(ResponseBody.create(
                "{\"croppedFrontID\":\"AAA\",\"croppedIDFace\":\"BBB\",\"unknownType\":\"CCC\"}",
                MediaType.get("application/json")));

        // getImage returns the string value exactly as it appears in the reply.
        assertEquals("AAA", images.getImage(ImageType.croppedFrontID));
        assertEquals("BBB", images.getImage(ImageType.croppedIDFace));
        assertNull(images.getImage(ImageType.croppedBackID));
        // A type absent from the reply is missing from the map entirely, not present with a null
        // value.
        assertFalse(images.getImages().containsKey(ImageType.croppedBackID));
        // unknownType is dropped without an error, which leaves two entries.
        assertEquals(2, images.getImages().size());
    }
}
