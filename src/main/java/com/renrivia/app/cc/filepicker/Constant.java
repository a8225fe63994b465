package com.renrivia.app.cc.filepicker;

/**
 * Keys and shared values of the file picker (FilePickeMainActivity and its pages).
 */
public class Constant {
    /**
     * Intent extra (int, megabytes): files larger than this cannot be picked; 0 means no limit.
     */
    public static final String INTENT_SETFILE_MAXSIZE = "IntentSetFileMaxSize";

    /**
     * The size limit of the picker that is open, in megabytes, copied from
     * INTENT_SETFILE_MAXSIZE when it starts; 0 means no limit.
     */
    public static int FILE_SIZE_MAX_CACHE = 0;
}
