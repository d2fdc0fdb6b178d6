/*
 * Returns a new list of three LibVLC options on each call, so callers can extend it freely.
 */
package com.prilenia.cameras.components;

import java.util.ArrayList;

public class LibVlcOptions {

    public ArrayList<String> getDefaultOptions() {
        ArrayList<String> options = new ArrayList<>();
        options.add("--audio-time-stretch"); // time stretching
        options.add("--rtsp-tcp"); //force rtsp over tcp
        options.add("-vvv"); // verbosity

        return options;
    }
}
