// Stand-in for the native face/ID kit (com.telrofen.recogkitandroid), which is not served
// anywhere: no native library is loaded and nothing is recognised.
package com.telrofen.recogkitandroid;

/** What the kit classes share: the model they load and the threads they may use. */
abstract class NativeKit {
    static final String NOT_AVAILABLE = "the native recognition kit is not available in this build";

    final String modelPath;
    int threads = 1;

    NativeKit(String modelPath) {
        this.modelPath = modelPath;
    }

    public void setNumThreads(int threads, int reserved) {
        this.threads = threads;
    }
}
