// Stand-in for iFlytek's SpeechError (speech service, not served): why recognition failed.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    public SpeechError(String message) {
        super(message);
    }
}
