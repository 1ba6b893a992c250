// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): one piece of recognised speech as the
// service's JSON ({"ws":[{"cw":[{"w":"..."}]}]}).
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
