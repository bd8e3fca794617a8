package com.draronor.lovelyphotoframes.recorder.Ads.rest.model;

/**
 * Process-wide; AppTestBase sets it back to false before each test.
 */
public class UpdateState {

    /** Set once the update prompt has shown, so it shows once per process. */
    public static boolean dialogShown = false;
}
