package com.telrovex.sdk.utils;

/**
 * The thread a print job runs on; setStop(true) marks it as cancelled for the job to see.
 */
public class PrintThread extends Thread {

    /**
     * Volatile so the job running on this thread sees a stop set from another thread.
     */
    private volatile boolean stop;

    public PrintThread(Runnable runnable) {
        super(runnable);
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    public boolean isStop() {
        return stop;
    }
}
