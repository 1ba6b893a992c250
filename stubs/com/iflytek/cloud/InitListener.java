// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): engine start-up result, 0 for success.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
