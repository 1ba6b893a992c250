package com.telrovex.app.view.stv.core;

//属性集合
public class Property {

	public Property(){
	}

	public int barcodeType = 0;			//0，条形码||二维码  1 条码&文字
	public int encoding = 0;
	/**
	 * 0 未知 1 默认透明 2 文字透明 3 不透明
	 */
	public int barckgroundTransparency = 0;
	public int blankSpace = 0; 			//Badge空格
	public int errorCorrectionLevel = 1;    //二维码容错率   0,7%  1,15%  2 25% 3,30%
	public int isLock = 0; 				//属性是否锁定 0非锁定 1锁定
	public int isPrinter = 1;  			//用于渲染控制，打印时是否渲染  0 不渲染 1渲染
	public int rate = 0;				//保存变形角度
	public String dataSourceColName = "";			//占位符,所绑定的excel数据源Header列名
	/**
	 * -1 means no data source column is bound.
	 */
	public int dataSourceColIndex = -1;			//占位符,所绑定的excel数据源Header列名的索引位置
	public int dataSourceRowIndex = -1;
	public int datamode = 0;    //数据源方式 0按顺序1随机 2按组
}
