// Stand-in for the native face/ID kit (com.telrofen.recogkitandroid), which is not served
// anywhere: no native library is loaded and nothing is recognised.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Face recognition: named template sets of known faces, a template per face, and the best match
 * of a template in a set. The sets are kept; templates and matches need the native kit.
 */
public class RecogKitAndroid extends NativeKit {
    private final Map<String, Map<String, String>> templateSets = new HashMap<>();

    public RecogKitAndroid(String modelPath, boolean useGpu) throws RecogKitInitException, RecogKitProcessException {
        super(modelPath);
    }

    /** Creates an empty set for up to capacity templates; fails if the set exists. */
    public void createTemplateSet(String name, int capacity) throws RecogKitInvalidInputException {
        if (templateSets.containsKey(name)) {
            throw new RecogKitInvalidInputException("template set " + name + " exists");
        }
        templateSets.put(name, new HashMap<>());
    }

    /** Empties the set. */
    public void clear(String name) {
        Map<String, String> set = templateSets.get(name);
        if (set != null) {
            set.clear();
        }
    }

    /** Adds a known face's template to the set under its id. */
    public void addTemplate(String setName, String id, String template) throws RecogKitInvalidInputException {
        Map<String, String> set = templateSets.get(setName);
        if (set == null) {
            throw new RecogKitInvalidInputException("no template set " + setName);
        }
        set.put(id, template);
    }

    /** The template of a face found in the frame. */
    public String extractTemplate(Bitmap frame, Face face)
            throws RecogKitInvalidInputException, RecogKitProcessException {
        throw new RecogKitProcessException(NOT_AVAILABLE);
    }

    /** The id of the set's template that matches best, and how well it matches (0..1). */
    public Prediction predict(String setName, String template)
            throws RecogKitInvalidInputException, RecogKitProcessException {
        throw new RecogKitProcessException(NOT_AVAILABLE);
    }

    public static class Prediction {
        public String id;
        public float confidence;
    }
}
