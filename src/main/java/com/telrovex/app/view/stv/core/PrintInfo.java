/*
 * Holds a label's print job settings: copies, density, speed, paper type, direction, label gap and
 * offsets, plus tip texts for the density and speed levels.
 */
package com.telrovex.app.view.stv.core;

public class PrintInfo implements Cloneable {

	public static final int PAPER_TYPE_GAP = 1;		//缝隙纸
	public static final int PAPER_TYPE_CONTINUOUS = 2;	//连续纸
	public static final int PAPER_TYPE_HOLE= 3;			//孔位纸
	public static final int PAPER_TYPE_BLACKMARK = 4;			//黑标纸
	public int PrintQuantity = 2;	 //默认2拷贝

	public int printCopies = 1;

	public int PrintDestiny = 6; //默认浓度6
	public String[] PrintDestinyTips = {"(最淡)","", "","(较淡)", "","(正常)","","","","","(较浓)","","","","(最浓)" };
	public String[] PrintDestinyTipsus = {"","", "","", "","", "","","","","", "","", "","" };
	public String[] PrintDestinyTipstw = {"(最淡)","", "","(较淡)", "","(正常)","","","","","(较浓)","","","","(最浓)" };
	
	public int PrintSpeed = 3;
	public String[] PrintSpeedTips = {"(最慢)","(较慢)","(正常)" ,"(较快)", "(最快)" };
	public String[] PrintSpeedTipsus = {"","","","","" };
	public String[] PrintSpeedTipstw = {"(最慢)","(较慢)","(正常)" ,"(较快)", "(最快)" };
	public int PageType = 1;
	/**
	 * The default is 1. Label swaps X and Y whenever this is not 0 for margins, and whenever it is
	 * neither 0 nor 2 for network head offsets.
	 */
	public int PrintDirect = 1;
	
	public int blankArea = 2;//标签间距
	public int[] arrayModel = new int[] {};
	//缝隙纸的最大值与最小值
	public int blankAreaMin;
	public int blankAreaMax;
	public int cutPaper;
	public int ddStep;
	public int repeatCount = 1;
	public String series;
	public float upLowBlankArea=0;
	public float moveX;
	public float moveY;

	/**
	 * super.clone() is shallow, so the tip arrays and arrayModel are shared with every clone.
	 * Label.clone calls this method.
	 */
	@Override
	public PrintInfo clone() throws CloneNotSupportedException {
		return (PrintInfo) super.clone();
	}
}
