/*
 * Holds one print job's settings and running state as plain mutable fields behind the IPrintTask
 * interface. No setter validates, copies or synchronizes its value. Speed, density and paper
 * separation start null, so an unset value can be told apart from a set one. The total count is
 * derived from the page list and repeat count rather than stored. cancel only changes the state
 * field.
 */
package com.telrovex.fastPrint.sdk;

import com.telrovex.fastPrint.sdk.interfaces.IPrintImageProvider;
import com.telrovex.fastPrint.sdk.interfaces.IPrintProgressChangedCallbackHandler;
import com.telrovex.fastPrint.sdk.interfaces.IPrintTask;
import com.telrovex.fastPrint.sdk.interfaces.IPrintTaskStateChangedCallbackHandler;
import com.telrovex.sdk.utils.LogUtils;

import java.util.List;

public class PrintTask implements IPrintTask
{
    protected IPrintImageProvider _imageProvider;
    protected IPrintProgressChangedCallbackHandler _progressChangedCallbackHandler;
    protected IPrintTaskStateChangedCallbackHandler _stateChangedCallbackHandler;
    protected PrintTaskState _printTaskState;
    protected PrinterError _printerError;
    /**
     * May stay null; getTotalPrintCount then treats the job as one page repeated _repeatCount
     * times.
     */
    protected List<Integer> _pages;
    /**
     * Starts at 0, so getTotalPrintCount returns 0 until a repeat count is set.
     */
    protected int _repeatCount;
    protected int _printedCount;
    protected int _currentPageNumber;

    /**
     * These three default to null rather than a number or enum value, and their setters accept
     * null, so callers can clear an override again.
     */
    protected Integer _printSpeed = null;
    protected Integer _printDensity = null;
    protected PaperSeparateType _paperSeparateType = null;

    @Override
    public Integer getPrintSpeed()
    {
        return _printSpeed;
    }

    @Override
    public void setPrintSpeed(Integer value)
    {
        _printSpeed = value;
    }

    @Override
    public Integer getPrintDensity()
    {
        return _printDensity;
    }

    @Override
    public void setPrintDensity(Integer value)
    {
        _printDensity = value;
    }

    @Override
    public PaperSeparateType getPaperSeparateType()
    {
        return _paperSeparateType;
    }

    @Override
    public void setPaperSeparateType(PaperSeparateType value)
    {
        _paperSeparateType = value;
    }

    @Override
    public int getRepeatCount()
    {
        return _repeatCount;
    }

    @Override
    public void setRepeatCount(int value)
    {
        _repeatCount = value;
    }

    @Override
    public int getPrintedCount()
    {
        return _printedCount;
    }

    /**
     * Printed count and current page are written from outside; nothing here keeps them within
     * getTotalPrintCount or in step with each other.
     */
    @Override
    public void setPrintedCount(int value)
    {
        _printedCount = value;
    }

    @Override
    public int getCurrentPageNumber()
    {
        return _currentPageNumber;
    }

    @Override
    public void setCurrentPageNumber(int value)
    {
        _currentPageNumber = value;
    }

    @Override
    public List<Integer> getPages()
    {
        return _pages;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list change
     * getTotalPrintCount too.
     */
    @Override
    public void setPages(List<Integer> value)
    {
        _pages = value;
    }

    @Override
    public PrintTaskState getPrintTaskState()
    {
        return _printTaskState;
    }

    @Override
    public void setPrintTaskState(PrintTaskState value)
    {
        _printTaskState = value;
    }

    @Override
    public IPrintImageProvider getPrintImageProvider()
    {
        return _imageProvider;
    }

    @Override
    public void setPrintImageProvider(IPrintImageProvider value)
    {
        _imageProvider = value;
    }

    @Override
    public IPrintProgressChangedCallbackHandler getPrintProgressChangedCallbackHandler()
    {
        return _progressChangedCallbackHandler;
    }

    @Override
    public void setPrintProgressChangedCallbackHandler(IPrintProgressChangedCallbackHandler value)
    {
        _progressChangedCallbackHandler = value;
    }

    @Override
    public int getTotalPrintCount()
    {
        // With pages [1, 2, 3] and repeat 2 the total is 6; with null pages and repeat 2 it is 2;
        // an empty list gives 0 whatever the repeat count.
        return _pages == null
                ? _repeatCount
                : _pages.size() * _repeatCount;
    }

    @Override
    public IPrintTaskStateChangedCallbackHandler getPrintTaskStateChangedCallbackHandler()
    {
        return _stateChangedCallbackHandler;
    }

    @Override
    public void setPrintTaskStateChangedCallbackHandler(IPrintTaskStateChangedCallbackHandler value)
    {
        _stateChangedCallbackHandler = value;
    }

    @Override
    public PrinterError getError()
    {
        return _printerError;
    }

    @Override
    public void setError(PrinterError value)
    {
        _printerError = value;
    }

    @Override
    public void cancel()
    {
        LogUtils.i("cancel1");
        // Only the state field changes: the error, counts and pages stay as they were, and the
        // state-changed handler is not called from here.
        this._printTaskState = PrintTaskState.Canceled;
    }
}
