/*
 * Tracks one page of a print task: its task ID, page number, copies wanted and copies printed so
 * far. The printed count is set from outside, and IsCompleted compares it against the repeat
 * count.
 */
package com.telrovex.fastPrint.sdk;

class SubPrintTask {
    protected int _taskID;
    protected int _pageNumber;
    protected int _printedCount;
    protected int _repeatCount;

    SubPrintTask(int taskID, int pageNum, int repeatCount) {
        _taskID = taskID;
        _pageNumber = pageNum;
        _repeatCount = repeatCount;
    }

    int getTaskID() {
        return _taskID;
    }

    int getRepeatCount() {
        return _repeatCount;
    }

    int getPageNumber() {
        return _pageNumber;
    }

    int getPrintedCount() {
        return _printedCount;
    }

    void setPrintedCount(int printedCount) {
        this._printedCount = printedCount;
    }

    /**
     * Uses >= so an overshooting count still reads as complete; a repeat count of zero or less is
     * complete at once.
     */
    boolean IsCompleted(){
        return _printedCount >= _repeatCount;
    }
}
