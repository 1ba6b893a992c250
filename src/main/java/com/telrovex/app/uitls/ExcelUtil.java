/*
 * Writes RFID TID records to .xls workbooks in an external-storage folder with the jxl library,
 * and lists the saved files newest first. initExcel creates the folder, the file and a sheet named
 * TID with a header row, and also builds the shared static cell formats. writeObjListToExcel then
 * reopens that file, writes a writable copy over the same path and fills rows from row 1 down. It
 * therefore relies on initExcel having run first, both for the file to exist and for arial12format
 * to be set.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.telrovex.app.module.edit.bean.RfidTidBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class ExcelUtil {
	private static final String UTF8_ENCODING = "UTF-8";
	private static WritableCellFormat arial14format = null;
	private static WritableCellFormat arial10format = null;
	private static WritableCellFormat arial12format = null;
	private static WritableFont arial14font = null;
	private static WritableFont arial10font = null;
	private static WritableFont arial12font = null;
	/**
	 * Resolved once at class load; each file name passed in is appended to this directory path.
	 */
	static String filePath = Environment.getExternalStorageDirectory() +"/PutyTidExcel/";

	/**
	 * 收集已保存的Excel文件封装成List<File>
	 * @return List<File>
	 */
	public static List<File> getTemplateDataList() {
		File f = new File(filePath);
		List<File> resList = new ArrayList<>();
		// If the folder is missing or cannot be listed, the list stays empty; otherwise it is a
		// fixed-size array view, which in-place sorting still allows.
		if(f.exists() && f.listFiles() != null)
			resList = Arrays.asList(f.listFiles());
		//检索资源文件，按照修改日期的降序对文件进行排序。
		Collections.sort(resList, new Comparator<File>() {
			@Override
			public boolean equals(Object arg0) {
				return true;
			}

			@Override
			public int compare(File lhs, File rhs) {
				// Returns only the sign, since casting a long difference of millisecond timestamps
				// to int could overflow and flip the order.
				long diff = rhs.lastModified() - lhs.lastModified();
				if (diff > 0)
					return 1;
				else if (diff == 0)
					return 0;
				else
					return -1;
			}
		});
		return resList;
	}


	/**
	 * 设置字体
	 */
	private static void format() {
		// Fills the static fonts and formats used by both writers; a WriteException is printed and
		// leaves the formats not yet built null.
		try {
			arial14font = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD);
			arial14font.setColour(Colour.LIGHT_BLUE);
			arial14format = new WritableCellFormat(arial14font);
			arial14format.setAlignment(Alignment.CENTRE);
			arial14format.setBorder(Border.ALL, BorderLineStyle.THIN);
			arial14format.setBackground(Colour.VERY_LIGHT_YELLOW);

			arial10font = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
			arial10format = new WritableCellFormat(arial10font);
			arial10format.setAlignment(Alignment.CENTRE);
			arial10format.setBorder(Border.ALL, BorderLineStyle.THIN);
			arial10format.setBackground(Colour.GRAY_25);

			arial12font = new WritableFont(WritableFont.ARIAL, 10);
			arial12format = new WritableCellFormat(arial12font);
			arial10format.setAlignment(Alignment.CENTRE);
			arial12format.setBorder(Border.ALL, BorderLineStyle.THIN);
		} catch (WriteException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * 初始化EXCEL，相当于在磁盘里创建一个新的EXCEL
	 * 
	 * @param fileName
	 * @param colName
	 */
	public static void initExcel(String fileName, String[] colName) {
		File file = new File(filePath);
		if(!file.exists()) {
			file.mkdirs();
		}
		// fileName now holds the full path, and that path is the text put into cell (0,0).
		fileName = filePath + fileName;
		format();
		WritableWorkbook workbook = null;
		try {
			File file1 =new File(fileName);
			if(!file1.exists()){
				file1.createNewFile();
			}
			workbook = Workbook.createWorkbook(file1);// 创建一个工作对象
			WritableSheet sheetXls = workbook.createSheet(EXCEL_SHEET_NAME, 0);// 创建一个工作表
			sheetXls.addCell(new Label(0, 0, fileName, arial14format));// 添加Cell
			for (int col = 0; col < colName.length; col++) {
				sheetXls.addCell(new Label(col, 0, colName[col], arial10format));// 添加标题
			}
			// jxl row heights are in twentieths of a point, so 340 is 17 points.
			sheetXls.setRowView(0, 340); // 设置行高

			workbook.write(); // 写入文件
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(workbook != null) {
				try {
					workbook.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}


	}

	private static final String EXCEL_SHEET_NAME = "TID";


	/**
	 * 将一个对象数据List写入到excel的列表中
	 * @param dataList 数据List 数据源
	 * @param excelFileName 需要创建的文件名
	 * @param context 上下文 Context
	 */
	public static void writeObjListToExcel(List<RfidTidBean> dataList, String excelFileName,
										   Context context){
		File file = new File(filePath);
		if(!file.exists()) {
			file.mkdirs();
		}
		excelFileName = filePath + excelFileName;
		// A null or empty list writes nothing and never opens the file.
		if(dataList!=null&&!dataList.isEmpty()){
			WritableWorkbook book = null;
			WorkbookSettings setEncode  = null;
			InputStream in= null;
			try {
				setEncode = new WorkbookSettings();
				setEncode.setEncoding(UTF8_ENCODING);
				in = new FileInputStream(new File(excelFileName));
				Workbook workbook = Workbook.getWorkbook(in);
				// Creates a writable copy of the read workbook that targets the same file; its
				// contents are replaced when book.write runs.
				book = Workbook.createWorkbook(new File(excelFileName),workbook);
				WritableSheet sheet = book.getSheet(0);

				// Item i goes to row i + 1 to keep the header in row 0; each call starts again at
				// row 1, so rows from an earlier call are overwritten, not appended after.
				for(int i=0;i<dataList.size();i++){
					RfidTidBean rfidTidBean = dataList.get(i);
					// Fixes the column order: time, serial number, record, ATQA, size.
					List<String> contentList = new ArrayList<>();
					contentList.add(rfidTidBean.getTime());
					contentList.add(rfidTidBean.getSerialNumber());
					contentList.add(rfidTidBean.getRecord());
					contentList.add(rfidTidBean.getAtqa());
					contentList.add(rfidTidBean.getSize());
					for(int j=0;j<contentList.size();j++){
						sheet.addCell(new Label(j,i+1,contentList.get(j), arial12format));
						// Width is set for every cell, so the last row's text decides each
						// column's final width: empty gives 5, "ABCD" gives 8 + 4 = 12, "ABCDEFGH"
						// gives 5 + 8 = 13.
						if(TextUtils.isEmpty(contentList.get(j))){
							sheet.setColumnView(j,5);// 根据文字长度设置列宽
						} else if(contentList.get(j).length()<=4){
							sheet.setColumnView(j,8+contentList.get(j).length());// 根据文字长度设置列宽
						} else {
							sheet.setColumnView(j,5+contentList.get(j).length());// 根据文字长度设置列宽
						}

					}
					sheet.setRowView(i + 1, 350); // 设置行高

				}

				book.write();
			} catch (Exception e) {
				// Any failure, including a file that initExcel has not created, is only printed.
				e.printStackTrace();
			} finally {
				if(book != null) {
					try {
						book.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if(in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

		}
	}

}
