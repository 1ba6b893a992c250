/*
 * Drives a Bluetooth printer through a queue of print tasks, running one task at a time on its own
 * thread. print adds a task to the queue, and OnPrintTaskQueueChanged starts the next task when
 * none is current. Execute waits for a state response, sends the task's speed, density and
 * separation settings, then turns each page bitmap into image data and sends print commands. When
 * a page fits the buffer after the previous one, only the rows that differ are sent. Device bytes
 * flow through the callback parser into OnDataPackCallback, which updates sub-task counts and
 * _printerError, and these updates wake the sending thread. A main-looper Handler resends a state
 * byte every 1.5 s while canReadDeviceState is true.
 */
package com.telrovex.fastPrint.sdk;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.telrovex.fastPrint.sdk.cmd.PutyCallbackDataParser;
import com.telrovex.fastPrint.sdk.cmd.PutyCmdDataBuilder;
import com.telrovex.fastPrint.sdk.cmd.PutyCmdDataPack;
import com.telrovex.fastPrint.sdk.cmd.PutyPrintCmd;
import com.telrovex.fastPrint.sdk.image.DifferentRowInfosBuilder;
import com.telrovex.fastPrint.sdk.image.PrintImageData;
import com.telrovex.fastPrint.sdk.image.PrintImageDataBuilder;
import com.telrovex.fastPrint.sdk.interfaces.IBluetoothDevice;
import com.telrovex.fastPrint.sdk.interfaces.IBluetoothEventCallbackHandler;
import com.telrovex.fastPrint.sdk.interfaces.ICallbackDataParser;
import com.telrovex.fastPrint.sdk.interfaces.ICmdDataBuilder;
import com.telrovex.fastPrint.sdk.interfaces.IDataPackHandler;
import com.telrovex.fastPrint.sdk.interfaces.IPrintImageDataBuilder;
import com.telrovex.fastPrint.sdk.interfaces.IPrintTask;
import com.telrovex.fastPrint.sdk.interfaces.IPrintTaskStateChangedCallbackHandler;
import com.telrovex.fastPrint.sdk.interfaces.IPrinter;
import com.telrovex.fastPrint.sdk.utils.ByteUtil;
import com.telrovex.sdk.utils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 打印机基类
 */
public class PrinterBase implements IPrinter, IDataPackHandler, IBluetoothEventCallbackHandler {
	/**
	 * 任务ID
	 */
	private static int _taskID = -1;

	/**
	 * 生成打印任务ID
	 * 
	 * @return 打印任务ID
	 */
	protected int GenerateTaskID() {
		// The first call starts at a random ID in 0..65535, and later calls add one. The modulo
		// wraps the ID into two bytes, for example 65535 + 1 = 65536 % 65536 = 0. The field is
		// static, so every PrinterBase instance shares one sequence.
		if (_taskID == -1)
			_taskID = (int) (Math.random() * 65536);
		else
			_taskID++;
		_taskID %= 65536;
		return _taskID;
	}

	/**
	 * 当前打印任务
	 */
	protected IPrintTask _currentPrintTask;

	/**
	 * 子打印任务列表
	 */
	protected List<SubPrintTask> _subPrintTasks;

	/**
	 * 打印任务锁
	 */
	private final Object lockPrintTask = new Object();


	/**
	 * 数据发送锁
	 */
	private final Object dataSendLock = new Object();

	/**
	 * 打印任务队列
	 */
	protected Queue<IPrintTask> _taskQueue = new ConcurrentLinkedQueue<IPrintTask>();

	/**
	 * Row width passed to every PrintImageDataBuilder that GetPrintImageDataBuilder creates.
	 */
	private int _maxRowDataWidth;

	/**
	 * Row threshold that Execute compares against image heights. It decides whether a page is sent
	 * as row differences, must wait for progress, or is sent one copy at a time.
	 */
	private int _maxBufferRowCount;

	/**
	 * 打印起始序号
	 */
	protected int _printStartIndex = 0;

	/**
	 * 设置打印密度
	 * 
	 * @param density 密度
	 */
	protected void SetPrintDensity(int density) {
		LogUtils.i("density:"+density);
		// cmd refers to the array held by PutyPrintCmd, not a copy, so the density stays in that
		// array after the send. The cast keeps only the low 8 bits, so 300 becomes 44.
		byte[] cmd = PutyPrintCmd.SetPrintDensity;
		cmd[cmd.length - 1] = (byte) density;
		SendBytes(cmd);
	}

	/**
	 * 设置打印速度
	 * 
	 * @param speed 速度
	 */
	protected void SetPrintSpeed(int speed) {
		LogUtils.i("speed:"+speed);

		// Uses the same in-place last-byte write as SetPrintDensity.
		byte[] cmd = PutyPrintCmd.SetPrintSpeed;
		cmd[cmd.length - 1] = (byte) speed;
		SendBytes(cmd);
	}

	/**
	 * 设置打印间隙类型
	 * 
	 * @param paperSeparateType 间隙类型
	 */
	protected void SetPaperSeparateType(PaperSeparateType paperSeparateType) {
		LogUtils.i("PaperSeparateType:"+paperSeparateType);
		byte[] cmd = null;
		// Any constant not listed here leaves cmd null, so nothing is sent.
		switch (paperSeparateType) {
		case Continuous:
			cmd = PutyPrintCmd.SetPaperSeparateType_Continuous;
			break;
		case Hole:
			cmd = PutyPrintCmd.SetPaperSeparateType_Hole;
			break;
		case Gap:
			cmd = PutyPrintCmd.SetPaperSeparateType_Gap;
			break;
		case BlackMark:
			cmd = PutyPrintCmd.SetPaperSeparateType_Black;
			break;
		}
		if (cmd != null)
			SendBytes(cmd);
	}

	/**
	 * 获取最大行数据长度
	 * 
	 * @return 最大行数据长度
	 */
	protected int getMaxRowDataWidth() {
		return _maxRowDataWidth;
	}

	/**
	 * 设置最大行数据长度
	 * 
	 * @param maxRowDataWidth
	 *            最大行数据长度
	 */
	public void setMaxRowDataWidth(int maxRowDataWidth) {
		this._maxRowDataWidth = maxRowDataWidth;
	}

	public int getMaxBufferRowCount() {
		return _maxBufferRowCount;
	}

	public void setMaxBufferRowCount(int maxBufferRowCount) {
		this._maxBufferRowCount = maxBufferRowCount;
	}

	/**
	 * 获取打印图像构造器
	 * 
	 * @return 打印图像构造器
	 */
	public IPrintImageDataBuilder GetPrintImageDataBuilder() {
		// Execute calls this once per page, so each page gets a new builder sized to the current
		// row width.
		return new PrintImageDataBuilder(this.getMaxRowDataWidth());
	}

	/**
	 * 构造回调命令解析器
	 * 
	 * @return 回调命令解析器
	 */
	protected ICallbackDataParser GetCallbackDataParser() {
		PutyCallbackDataParser putyCallbackDataParser = new PutyCallbackDataParser();
		// The parser hands each complete pack back to this object through OnDataPackCallback.
		putyCallbackDataParser.setDataPackHandler(this);
		return putyCallbackDataParser;
	}

	/**
	 * 当打印任务开始时执行此方法
	 * 
	 * @param printTask
	 *            打印任务
	 */
	protected void OnTaskBegin(IPrintTask printTask) {
		// The buffer is cleared first. After that, a setting is sent only when the task supplies a
		// non-null value, and otherwise the printer keeps what it had.
		clearBuffer();

		Integer printSpeed = printTask.getPrintSpeed();
		if (printSpeed != null)
			SetPrintSpeed(printSpeed);
		Integer printDensity = printTask.getPrintDensity();
		if (printDensity != null)
			SetPrintDensity(printDensity);
		PaperSeparateType paperSeparateType = printTask.getPaperSeparateType();
		if (paperSeparateType != null)
			SetPaperSeparateType(paperSeparateType);
	}

	/**
	 * 当打印任务完成时执行此方法
	 *
	 * @param printTask
	 *            打印任务
	 */
	protected void OnTaskCompleted(IPrintTask printTask) throws InterruptedException, IOException {
		LogUtils.i("OnTaskCompleted");
		// _currentPrintTask is cleared before OnPrintTaskQueueChanged so that call can start the
		// next queued task. If it does, the finally block in Execute sees a different current task
		// and leaves listening on.
		_currentPrintTask = null;
		_subPrintTasks = null;
		// Stops the polling Handler from rescheduling itself.
		canReadDeviceState = false;
		printTask.setPrintTaskState(PrintTaskState.Completed);
		IPrintTaskStateChangedCallbackHandler printTaskStateChangedCallbackHandler = printTask
				.getPrintTaskStateChangedCallbackHandler();
		if (printTaskStateChangedCallbackHandler != null)
			printTaskStateChangedCallbackHandler.OnPrintTaskStateChangedCallback(printTask,
					PrintTaskState.Completed);
		clearBuffer();
		OnPrintTaskQueueChanged();
	}

	/**
	 * 当打印任务取消时执行此方法
	 * 
	 * @param printTask
	 *            打印任务
	 */
	protected void OnTaskCanceled(IPrintTask printTask) {
		LogUtils.i("OnTaskCanceled");
		_currentPrintTask = null;
		canReadDeviceState = false;
		_subPrintTasks = null;
		printTask.setPrintTaskState(PrintTaskState.Canceled);
		IPrintTaskStateChangedCallbackHandler printTaskStateChangedCallbackHandler = printTask
				.getPrintTaskStateChangedCallbackHandler();
		if (printTaskStateChangedCallbackHandler != null)
			printTaskStateChangedCallbackHandler.OnPrintTaskStateChangedCallback(printTask,
					PrintTaskState.Canceled);
		// A single command byte goes to the printer after the callback. The whole queue is then
		// dropped, so cancelling one task also discards every waiting task, and no next task is
		// started here.
		SendByte((byte) -122);
		LogUtils.i("OnTaskCanceled SendByte");
		_taskQueue.clear();
	}

	/**
	 * 当打印任务出错时执行此方法
	 * 
	 * @param printTask
	 *            打印任务
	 */
	protected void OnTaskFault(IPrintTask printTask) {
		LogUtils.i("OnTaskFault");
		// The task receives whatever _printerError holds at this point. _currentPrintTask is left
		// for the finally block in Execute to clear.
		_printerState = PrinterState.Fault;
		canReadDeviceState = false;
		printTask.setPrintTaskState(PrintTaskState.Fault);
		printTask.setError(getPrinterError());
		IPrintTaskStateChangedCallbackHandler printTaskStateChangedCallbackHandler = printTask
				.getPrintTaskStateChangedCallbackHandler();
		if (printTaskStateChangedCallbackHandler != null)
			printTaskStateChangedCallbackHandler.OnPrintTaskStateChangedCallback(printTask,
					PrintTaskState.Fault);

		_taskQueue.clear();
	}

	/**
	 * 将打印任务加入打印任务队列
	 * 
	 * @param printTask
	 *            打印任务
	 */
	protected void AddPrintTaskToQueue(IPrintTask printTask) {
		_taskQueue.add(printTask);
	}

	/**
	 * 清除打印缓冲区
	 */
	protected void clearBuffer() {
		SendBytes(PutyPrintCmd.ClearBuffer);
	}

	/**
	 * 等待打印机准备完毕
	 *
	 * @param timeout
	 *            超时时间
	 * @return true（已准备完毕）or false
	 */
	protected boolean WaitForReady(int timeout) throws InterruptedException {
		// Precondition: _currentPrintTask is non-null. A task that is already Fault or Canceled
		// sends no query and just reports whether the last known error is None.
		if (_currentPrintTask.getPrintTaskState() == PrintTaskState.Fault
				|| _currentPrintTask.getPrintTaskState() == PrintTaskState.Canceled)
			return _printerError == PrinterError.None;
		// The error is set to null so the loop can detect a fresh response from
		// OnPrinterStateChanged. The byte sent is the same one the polling Handler sends.
		_printerError = null;
		LogUtils.i("wait start");
		SendByte((byte) -121);
		int delay = 0;
		// The loop checks every 10 ms, so a timeout of 5000 allows up to 500 checks. If no
		// response arrives, _printerError stays null and the method returns false.
		while (_printerError == null && delay < timeout) {
			Thread.sleep(10);
			delay += 10;
		}
		LogUtils.i("printer error:"+_printerError);
		return _printerError == PrinterError.None;
	}

	/**
	 * 获取命令数据构造器
	 * 
	 * @return 命令数据构造器
	 */
	protected ICmdDataBuilder GetCmdDataBuilder() {
		return new PutyCmdDataBuilder();
	}

	/**
	 * 当打印进度更改时执行此方法
	 * 
	 * @param taskID
	 *            子任务ID
	 * @param printedCount
	 *            打印张数
	 */
	protected void OnPrintProgressChangedCallback(int taskID, int printedCount) {
		if (_currentPrintTask == null)
			return;
		if (_subPrintTasks == null)
			return;
		LogUtils.i("taskID:"+taskID);
		// The loop sums the counts of sub-tasks in list order, up to and including the matching
		// one after its count is updated, and stops there. Example: sub-task A has 3 printed, then
		// B matches with a new count of 2, giving 3 + 2 = 5. An unmatched ID sums all sub-tasks.
		int printedCountTotal = 0;
		synchronized (lockPrintTask) {
			for (SubPrintTask subPrintTask : _subPrintTasks) {
				if (subPrintTask.getTaskID() == taskID) {
					subPrintTask.setPrintedCount(printedCount);
					LogUtils.i("subTask:"+taskID+","+printedCount);

					printedCountTotal += subPrintTask.getPrintedCount();
					break;
				} else {
					LogUtils.i("subTask:"+subPrintTask.getTaskID()+","+subPrintTask.getPrintedCount());
					printedCountTotal += subPrintTask.getPrintedCount();
				}
			}
			// Adds the count the task already had when Execute started, so the reported total
			// counts from the task's start rather than from this run.
			printedCountTotal += _printStartIndex;
		}
		LogUtils.i("OnPrintProgressChanged:"+printedCountTotal+","+printedCount);

		if (_currentPrintTask != null) {
			_currentPrintTask.setPrintedCount(printedCountTotal);

			_currentPrintTask.getPrintProgressChangedCallbackHandler()
					.OnPrintProgressChangedCallback(_currentPrintTask, printedCountTotal);
		}
		LogUtils.i("解锁，准备恢复发送");
		// Wakes the print thread blocked in dataSendLock.wait in Execute, where it waits for
		// buffer space. A notify with no waiter is lost, but that wait also ends after 10 s.
		synchronized (dataSendLock) {
			dataSendLock.notify();
		}
	}

	/**
	 * 当打印机状态更改时执行此方法
	 * 
	 * @param dataPack
	 *            命令数据包
	 */
	protected void OnPrinterStateChanged(PutyCmdDataPack dataPack) {
		// Bytes from index 4 onward each map to one PrinterError, so Length - 4 is their count.
		// For example, Length 5 gives one error read from Data[4]. A pack with no error bytes
		// changes nothing, and WaitForReady keeps waiting.
		int errorCount = dataPack.Length - 4;
		List<PrinterError> errors = new ArrayList<PrinterError>();
		for (int i = 0; i < errorCount; i++)
			errors.add(PrinterError.GetError(dataPack.Data.get(i + 4)));

		if (errors.size() > 0) {
			// Only a single None entry means ready. In every other case the first entry is stored,
			// polling stops, the current task becomes Fault, and the waiting sender is woken so it
			// can see the fault.
			if (errors.size() == 1 && errors.get(0) == PrinterError.None) {
				_printerError = PrinterError.None;
				LogUtils.i("OnPrinterStateChanged normal");
			} else {
				canReadDeviceState = false;
				_printerError = errors.get(0);
				LogUtils.i("OnPrinterStateChanged normal :"+_printerError);

				_currentPrintTask.setPrintTaskState(PrintTaskState.Fault);
				synchronized (dataSendLock) {
					dataSendLock.notify();
				}
			}
		}
	}

	/**
	 * 当打印进度更改时执行此方法
	 * 
	 * @param dataPack
	 *            命令数据包
	 */
	protected void OnPrintProgressChanged(PutyCmdDataPack dataPack) {
		// Each value is a low byte plus a high byte times 256. For example, low 52 and high 18
		// give 52 + 18 * 256 = 4660.
		int taskID = ByteUtil.getPositiveValue(dataPack.Data.get(4))
				+ ByteUtil.getPositiveValue(dataPack.Data.get(5)) * 256;
		int printedCount = ByteUtil.getPositiveValue(dataPack.Data.get(6))
				+ ByteUtil.getPositiveValue(dataPack.Data.get(7)) * 256;
		OnPrintProgressChangedCallback(taskID, printedCount);
	}

	/**
	 * 打印机状态
	 */
	protected PrinterState _printerState = PrinterState.Idle;

	/**
	 * 打印机错误
	 */
	protected PrinterError _printerError = PrinterError.None;

	/**
	 * 当有数据包到来时执行此方法
	 * 
	 * @param dataPack
	 *            命令数据包
	 */
	@Override
	public void OnDataPackCallback(PutyCmdDataPack dataPack) {
		// Callback commands other than these two are ignored.
		switch (dataPack.CallbackCmd) {
		case PrintProgressChanged:
			OnPrintProgressChanged(dataPack);
			break;
		case PrinterStateChanged:
			OnPrinterStateChanged(dataPack);
			break;
		}
	}

	/**
	 * 所有子任务是否完成
	 * 
	 * @return true（所有子任务完成）or false
	 */
	protected boolean IsAllSubTaskCompleted() {
		// A null list, which is the state between tasks, counts as complete. The lock keeps the
		// print thread from adding to the list during this iteration.
		if (_subPrintTasks == null)
			return true;
		synchronized (lockPrintTask) {
			for (SubPrintTask task : _subPrintTasks) {
				if (!task.IsCompleted())
					return false;
			}
		}
		return true;
	}

	/**
	 * 等待打印任务完成
	 * 
	 * @return true（完成）or false
	 */
	protected boolean WaitForPrintTaskCompleted() {
		try {
			LogUtils.i("WaitForPrintTaskCompleted");
			// Checks every 100 ms with no timeout, so the wait ends only when all sub-tasks
			// complete or the task turns Canceled or Fault. Execute ignores the result and checks
			// the task state itself.
			while (!IsAllSubTaskCompleted() && _currentPrintTask
					.getPrintTaskState() != PrintTaskState.Canceled && _currentPrintTask
					.getPrintTaskState() != PrintTaskState.Fault) {
				Thread.sleep(100);
			}

			LogUtils.i("IsAllSubTaskCompleted ："+_currentPrintTask.getPrintTaskState());
			return IsAllSubTaskCompleted();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("fastPrint", "error");
			return false;
		}
	}

	/**
	 * 蓝牙打印机设备
	 */
	protected IBluetoothDevice _bluetoothDevice = null;

	/**
	 * 获取蓝牙打印机设备
	 * 
	 * @return 蓝牙打印机设备
	 */
	public IBluetoothDevice getBluetoothDevice() {
		return _bluetoothDevice;
	}

	/**
	 * 发送字节集
	 * 
	 * @param bytes
	 *            发送字节集
	 * @return true（发送成功）or false
	 */
	protected boolean SendBytes(byte[] bytes) {
		LogUtils.i("sendBytes,len:"+bytes.length);
		// Goes through whatever device is current, and the result is the device's own.
		return getBluetoothDevice().SendBytes(bytes);
	}

	/**
	 * 发送字节
	 * 
	 * @param value
	 *            发送字节
	 * @return true（发送成功）or false
	 */
	protected boolean SendByte(byte value) {
		LogUtils.i("sendByte:"+value);
		return getBluetoothDevice().SendByte(value);
	}

	/**
	 * 打印线程
	 */
	protected Thread _printThread = null;

	/**
	 * 执行打印任务
	 * 
	 * @param printTask
	 *            打印任务
	 */
	protected void Execute(final IPrintTask printTask) {
		// All sending runs on a new thread, so print returns without waiting. The thread takes
		// over _currentPrintTask and starts listening.
		_printThread = new Thread(new Runnable() {
			@Override
			public void run() {
				_currentPrintTask = printTask;
				_printerState = PrinterState.Working;
				// A new parser per task, which OnDataCallback then uses. Before the first Execute,
				// _callbackDataParser is null.
				_callbackDataParser = GetCallbackDataParser();
				_bluetoothDevice.StartListen();
				_subPrintTasks = new ArrayList<SubPrintTask>();
				IPrintImageDataBuilder builder;
				ICmdDataBuilder cmdDataBuilder;

				try {
					// If no None state arrives within 5 s, the task faults without sending any
					// page.
					if (WaitForReady(5000)) {
						OnTaskBegin(printTask);
						cmdDataBuilder = GetCmdDataBuilder();
						int repeatCount = printTask.getRepeatCount();
						// A resumed task continues from its printed count, where each page prints
						// repeatCount copies. Example: repeat 3 and 7 already printed give start
						// page 7 / 3 = 2, and that page prints 3 - 7 % 3 = 2 copies.
						_printStartIndex = printTask.getPrintedCount();
						PrintImageData lastPrintImageData = null;

						// 配置打印起始页
						int startPageIndex;
						if (_printStartIndex > 0) {
							startPageIndex = _printStartIndex / repeatCount;
							repeatCount = printTask.getRepeatCount() - _printStartIndex % printTask.getRepeatCount();
						}
						else {
							startPageIndex = 0;
						}
						LogUtils.i("_printStartIndex:"+_printStartIndex+",startPageIndex:"+startPageIndex+",repeatCount:"+repeatCount);

						for (int index = startPageIndex; index < printTask.getPages().size(); index++) {
							boolean isDataSended = false;
							int pageID = printTask.getPages().get(index);

							Bitmap bitmap = printTask.getPrintImageProvider()
									.GenerateBitmap(pageID);
							builder = GetPrintImageDataBuilder();

							PrintImageData printImageData = builder.GenerateImageData(bitmap);
							LogUtils.i("pageIndex:"+index);
							// Only when the previous page was kept as a base are the differing
							// rows computed. If the previous height plus the differing rows exceed
							// the buffer, for example 600 + 400 > 960, the thread waits instead of
							// sending.
							if (lastPrintImageData != null) {
								DifferentRowInfosBuilder differentRowInfosBuilder = new DifferentRowInfosBuilder();
								List differentRows = differentRowInfosBuilder
										.GetDifferentRows(lastPrintImageData, printImageData);
								LogUtils.i("diff:"+differentRows.size()+",lastPrintImageData:"+lastPrintImageData.getHeight());
								if(lastPrintImageData.getHeight() + differentRows.size()>getMaxBufferRowCount()){
									LogUtils.i("超过120mm，锁定");

									// 缓冲区不足，等待打印进度回调后再继续发送
									synchronized (dataSendLock) {
										// Polling is started so the printer keeps reporting. The
										// wait ends on a progress or fault notify, or after 10 s.
										// isDataSended stays false, so this page is then sent in
										// full by the block below.
										canReadDeviceState = true;
										handler.sendEmptyMessage(100);
										dataSendLock.wait(10000);
										handler.removeMessages(100);
										canReadDeviceState = false;
									}
									LogUtils.i("解锁，继续下发");

								}else {
									if (printTask.getPrintTaskState() == PrintTaskState.Canceled) {
										OnTaskCanceled(printTask);
										return;
									} else if (printTask.getPrintTaskState() == PrintTaskState.Fault) {
										OnTaskFault(printTask);
										return;
									}

									int taskID = GenerateTaskID();
									SubPrintTask subPrintTask = new SubPrintTask(
											taskID, pageID, repeatCount);
									addSubTask(subPrintTask);

									// The difference command carries only the changed rows and the
									// repeat count. WaitForReady afterwards holds the next page
									// until a state response or 5 s, and its result is ignored.
									byte[] cmdData = cmdDataBuilder
											.GetChangPrintCmdData(taskID,
													differentRows,
													repeatCount);
									// The listener hears the current count before each send.
									_currentPrintTask
											.getPrintProgressChangedCallbackHandler()
											.OnPrintProgressChangedCallback(
													_currentPrintTask,
													_currentPrintTask
															.getPrintedCount());
									sendBitmapData(cmdData, true);
									WaitForReady(5000);
									isDataSended = true;
								}
							}
							LogUtils.i("isDataSended:"+isDataSended);
							if (!isDataSended) {
								// An image at least as tall as the buffer is sent as repeatCount
								// separate single-copy sub-tasks, without waiting between them.
								if (printImageData.getHeight() >= getMaxBufferRowCount()) {
									for (int i = 0; i < repeatCount; i++) {
										if (printTask.getPrintTaskState() == PrintTaskState.Canceled) {
											OnTaskCanceled(printTask);
											return;
										} else if (printTask.getPrintTaskState() == PrintTaskState.Fault) {
											OnTaskFault(printTask);
											return;
										}

										int taskID = GenerateTaskID();
										SubPrintTask subPrintTask = new SubPrintTask(
												taskID, pageID, 1);
										addSubTask(subPrintTask);

										byte[] cmdData = cmdDataBuilder
												.GetPrintCmdData(taskID,
														printImageData, 1, false);
										LogUtils.i("datalength2:"+cmdData.length);
										_currentPrintTask
												.getPrintProgressChangedCallbackHandler()
												.OnPrintProgressChangedCallback(
														_currentPrintTask,
														_currentPrintTask
																.getPrintedCount());
										sendBitmapData(cmdData, false);
									}
								} else {
									if (printTask.getPrintTaskState() == PrintTaskState.Canceled) {
										OnTaskCanceled(printTask);
										return;
									} else if (printTask.getPrintTaskState() == PrintTaskState.Fault) {
										OnTaskFault(printTask);
										return;
									}

									int taskID = GenerateTaskID();
									SubPrintTask subPrintTask = new SubPrintTask(
											taskID, pageID, repeatCount);
									addSubTask(subPrintTask);

									// A shorter image is sent once as one sub-task that prints
									// repeatCount copies. The last flag is true only when no base
									// image is kept and further pages follow.
									byte[] cmdData = cmdDataBuilder
											.GetPrintCmdData(taskID,
													printImageData,
													repeatCount,
													lastPrintImageData == null && index < printTask.getPages().size()-1);
									LogUtils.i("datalength:"+cmdData.length+",getRepeatCount:"+repeatCount);
									_currentPrintTask
											.getPrintProgressChangedCallbackHandler()
											.OnPrintProgressChangedCallback(
													_currentPrintTask,
													_currentPrintTask
															.getPrintedCount());
									sendBitmapData(cmdData, true);
								}
							}
							LogUtils.i("bitmap.height:"+bitmap.getHeight()+","+getMaxBufferRowCount());
							// Only a page whose bitmap height fits the buffer becomes the base for
							// the next page's difference. A taller page clears the base, so the
							// next page goes in full.
							if (bitmap.getHeight() <= getMaxBufferRowCount())
								lastPrintImageData = printImageData;
							else
								lastPrintImageData = null;
							if (printTask.getPrintTaskState() == PrintTaskState.Canceled) {
								OnTaskCanceled(printTask);
								return;
							} else if (printTask.getPrintTaskState() == PrintTaskState.Fault) {
								OnTaskFault(printTask);
								return;
							}
							// Only the first, resumed page can use a reduced repeat count, and
							// later pages print the task's full count.
							repeatCount = printTask.getRepeatCount();
						}
						LogUtils.i("发送完成");

						// After the last page, one more byte is sent and polling starts, so
						// progress reports can complete the sub-tasks.
						SendByte((byte) 13);
						canReadDeviceState = true;
						handler.sendEmptyMessage(100);
						WaitForPrintTaskCompleted();
						if (printTask.getPrintTaskState() == PrintTaskState.Canceled) {
							OnTaskCanceled(printTask);
							return;
						} else if (printTask.getPrintTaskState() == PrintTaskState.Fault) {
							OnTaskFault(printTask);
							return;
						}
						OnTaskCompleted(printTask);
					} else {
						OnTaskFault(printTask);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception ends the task as a fault with an Unknown error.
					_printerError = PrinterError.Unknown;
					OnTaskFault(printTask);
					Log.e("fastPrint", e.getMessage()+"|"+e.getStackTrace().toString());
				}

				finally {
					// The current task is cleared and listening stopped, even on early return or
					// exception, unless the next queued task has already been started on a new
					// thread by this point.
					synchronized (PrinterBase.this) {
						if (_currentPrintTask == printTask || _currentPrintTask == null) {
							_currentPrintTask = null;
							_bluetoothDevice.StopListen();
						}
					}
				}
			}
		});
		_printThread.start();
	}

	private void sendBitmapData(byte[] cmdData, boolean isShouldWaitFrag) {
		LogUtils.i("send bitmap data");
		// Polling is stopped before the bulk write. The trailing byte is skipped if the task was
		// cancelled or faulted during the write.
		canReadDeviceState = false;
		handler.removeMessages(100);
		IBluetoothDevice bluetoothDevice = getBluetoothDevice();
		bluetoothDevice.SendBytes(cmdData);
		if (_currentPrintTask != null) {
			PrintTaskState printTaskState = _currentPrintTask.getPrintTaskState();
			if (printTaskState == PrintTaskState.Canceled || printTaskState == PrintTaskState.Fault) {
				return;
			}
		}
		bluetoothDevice.SendByte((byte) -121);
	}


	private void addSubTask(SubPrintTask subPrintTask) {
		// The same lock guards iteration in OnPrintProgressChangedCallback and
		// IsAllSubTaskCompleted, so the ArrayList is not changed while those loops run.
		synchronized (lockPrintTask) {
			_subPrintTasks.add(subPrintTask);
		}
	}

	/**
	 * 当打印列队更改时执行此方法
	 * 
	 * @throws IOException
	 * @throws InterruptedException
	 */
	protected synchronized void OnPrintTaskQueueChanged() throws InterruptedException, IOException {
		// This uses the same monitor as the finally block in Execute. _currentPrintTask is set
		// before Execute, so a concurrent print call sees the printer as busy and only queues its
		// task.
		if (_currentPrintTask == null) {
			IPrintTask task = _taskQueue.poll();
			if (task != null) {
				_currentPrintTask = task;
				Execute(task);
				return;
			}
		}

		// Reached when a task is already current or the queue is empty. The branch that starts a
		// task returns before this line.
		_printerState = PrinterState.Idle;
	}

	/**
	 * 打印任务
	 * 
	 * @param printTask
	 *            打印任务
	 */
	@Override
	public void print(IPrintTask printTask) throws InterruptedException, IOException {
		// Queueing first means the task is picked up either now or when the running task
		// completes.
		AddPrintTaskToQueue(printTask);
		OnPrintTaskQueueChanged();
	}

	/**
	 * 获取当前打印机错误
	 * 
	 * @return 打印机错误
	 */
	@Override
	public PrinterError getPrinterError() {
		return _printerError;
	}

	/**
	 * 获取当前打印机状态
	 * 
	 * @return 打印机状态
	 */
	@Override
	public PrinterState getState() {
		return _printerState;
	}

	/**
	 * 回调命令解析器
	 */
	protected ICallbackDataParser _callbackDataParser = null;

	/**
	 * 当数据到达时执行此方法
	 * 
	 * @param data
	 *            数据
	 */
	@Override
	public void OnDataCallback(byte[] data) {
		LogUtils.i("data in:"+data[0]);
		// Raw bytes are buffered by the parser, which calls OnDataPackCallback once a pack is
		// complete.
		_callbackDataParser.DataIn(data);
	}

	@Override
	public void OnDisconnected() {
		// A disconnect during an unfinished task marks it Fault and keeps any more specific error
		// recorded earlier. The send loop and WaitForPrintTaskCompleted then stop on the Fault
		// state.
		if (_currentPrintTask != null) {
			if (_currentPrintTask.getPrintTaskState() != PrintTaskState.Completed) {
				if (_printerError == null || _printerError == PrinterError.None)
					_printerError = PrinterError.Disconnected;
				_currentPrintTask.setPrintTaskState(PrintTaskState.Fault);
			}
		}
	}

	@Override
	public void OnConnected() {

	}

	/**
	 * Message code that both Execute and sendBitmapData use to start and cancel polling.
	 */
	private static final int MSG_READ_DEVICE_STATE = 100;
	private boolean canReadDeviceState = false;

	/**
	 * While canReadDeviceState is true, each message sends the state byte and schedules the next
	 * message 1500 ms later. Polling stops once the flag is cleared or removeMessages drops the
	 * pending message.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_READ_DEVICE_STATE:
					if (canReadDeviceState){
						SendByte((byte) -121);
						sendEmptyMessageDelayed(MSG_READ_DEVICE_STATE, 1500);
					}
					break;
			}
		}
	};

	/**
	 * Registers this object as the device's callback handler, so incoming data and disconnect
	 * events reach OnDataCallback and OnDisconnected.
	 */
	public PrinterBase(IBluetoothDevice bluetoothDevice) {
		_bluetoothDevice = bluetoothDevice;
		bluetoothDevice.SetCallbackHandler(this);
	}
}
