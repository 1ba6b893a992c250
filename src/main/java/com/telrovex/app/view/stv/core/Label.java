/*
 * Holds one label design: its size in millimetres, canvas scale, print settings, RFID and
 * data-source fields, and a thread-safe list of Element objects. clone() gives the copy its own
 * element list and PrintInfo. getSideLineDistance, getPaddingsForFamily and getMarginsForFamily
 * combine Width, Height, scale and printInfo.PrintDirect with global printer state: the saved
 * machine id and name, the theme, the current printer and the drag view. Because all three read
 * PrintDirect, changing the print direction changes their results.
 */
package com.telrovex.app.view.stv.core;

import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.utils.RandomUtils;
import com.telrovex.app.printer.BaseFamilyPrinter;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.NinePatchChunk;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Label implements Cloneable,Serializable {

	public int mirrorLabelType;

	public String backGroundImageUrl2;//云标签背景图片网络地址

	public String  templateVersion;
	public float labelHeight;
	public String machineName;
	public String updateTime;
	public String preview_image;
	public int rfidMode =0; //0 只写  1读写
	public int rfidDataMode =0;//0 固定内容  1批量写入
	public String rfidContent = "";//最后一次写入的RFID内容
	public long rfidDataStep =0;//双指针
	public int rfidDataSourceColIndex = -1;//RFID绑定的数据源索引
	/**
	 * Each call prefixes a fresh RandomUtils id. LabelId below is set from it once per constructed
	 * Label, so clone() keeps the original's id.
	 */
	public static String randomLabelId() {
		return "new_puty" + RandomUtils.randomId();
	}

	public static String randomTemplateId() {
		return "t_id" + RandomUtils.randomId();
	}

	//数据源
	public List<List<String>> excelDataSource =  new ArrayList<>();

	public float oldHeight = 0;//用于超窄打印切换方向作用

	public String LabelName = "";//标签名
	public int isLock = 0;//所有控件锁定 0非锁定 1锁定
	public int rfidisLock = 0;// 0非锁定 1锁定
	public int isMunSelect = 0;//是否多选
	public  float scale  = 1.f; //标签设计画布的缩放值
	public  float dpih = 0.f; //纸张高度,用于超窄面打印
	public  float dpihscale  = 0.f; //手动修改纸张高度
	public  float share_againscale  = 1.f; //用于标签多次复印
	public float Width = 70.f;   //标签宽  单位mm 默认70
	public float Height = 50.f;  //标签高  单位mm 默认50
	public double offsetX=0.f;  //画布位移X 分享用传输
	public double offsetY=0.f;  //画布位移Y 分享用传输
	public int fixedLength = 0 ; 		//高度自适应 0为非自适应1为自适应

	public int alignment = 0;

	public float leftMargin = 0;//左边位置
	public float topMargin = 0;  //顶部位置
	public String backGroundImageUrl = "";  //每个label的背景图路径 base64

	public Bitmap currentEditAreaImage = null;  //当前设计界面的截图 用于打印/保存
	public Bitmap currentLabelImage = null;	//用于打印预览标签，因为预览界面要放 参考线，故开辟新的bitmap

	public PrintInfo printInfo = new PrintInfo();
	public boolean isNotSave = false;	

	public String DataSourcePath="";  //数据源路径
	public int ElementCount = 0;	  //元素数量
	public float scalingRatio=1.0f;
	public	boolean isUse690Line = false; //实验新功能
	
	/**
	 * A CopyOnWriteArrayList lets getElement and clone iterate over a snapshot while other code
	 * adds elements.
	 */
	public List<Element> elements = new CopyOnWriteArrayList<Element>();	

	/**
	 * Object.clone copies every field shallowly. The method then rebuilds elements, cloning each
	 * Element against the new label, and clones printInfo. excelDataSource, the bitmaps and the
	 * lock remain shared with the original.
	 */
	@Override
	public Label clone() throws CloneNotSupportedException {
		Label label = (Label) super.clone();
		label.elements = new CopyOnWriteArrayList<Element>();
		for (Element element : this.elements) {
			label.elements.add(element.clone(label));
		}
		label.printInfo = printInfo.clone();

		return label;
	}

	/**
	 * Guards only the add in AddElement, and clones share this same lock object.
	 */
	protected Lock lock = new ReentrantLock();

	public Label(String LabelName,float Width, float Height){
		this.LabelName = LabelName;
		this.Width = Width;
		this.Height = Height;
	}
	
	public int isCableLabelInt = 0;//是否是缆线标签 0否1是
	public int tailDirectionInt = 1;//0向左，1向右
	public double tailLengthDouble = 0;//尾巴长度

	public String LabelId = randomLabelId();


	/**
	 * Appends under the lock, then copies the list size into ElementCount after the lock is
	 * released.
	 */
	public void AddElement(String retId, Element c) {
		lock.lock();		
		elements.add(c);
		lock.unlock();
		ElementCount = elements.size();
	}

	
	/**
	 * Scans the list and returns the first element whose entityId equals rId. Returns null on an
	 * empty list or when nothing matches.
	 */
	public Element getElement(String rId){
		for (Element element : elements) {
			if(element.entityId.equals(rId)){
				return element;
			}
		}	
		return null;
	}

	/**
	 * 获取当前机型的打印头偏移
	 */
	public float[] getSideLineDistance() {
			//求机型的 头偏移离
		float[] headOffsets = new float[2];//索引 0位X偏移 索引1位Y偏移
		// Returns {0, 0} when no machine id is saved. Otherwise the id goes through
		// Integer.parseInt, which throws on non-numeric text.
		String str_machineid = SharePreUtil.getMachineId();
		if (TextUtils.isEmpty(str_machineid)) {
			LogUtils.e("Label getSideLineDistance()查询当前选择机型为空");
			return headOffsets;
		}
		int machineId = Integer.parseInt(str_machineid);
		ModelBase modelBase = StaticVariable.getModelBase(machineId);

		// With network data, the offsets come from the model record. X and Y are swapped when
		// PrintDirect is anything other than 0 or 2, so the default PrintDirect of 1 yields
		// {headY, headX}.
		if (AppConst.isNetworkData) {
			if (printInfo.PrintDirect == 0 || printInfo.PrintDirect == 2) {
				headOffsets[0] = modelBase.getPrintHeadX();
				headOffsets[1] = modelBase.getPrintHeadY();
			} else {
				headOffsets[0] = modelBase.getPrintHeadY();
				headOffsets[1] = modelBase.getPrintHeadX();
			}
		} else {
			// Otherwise the offsets come from the model-name prefix and Width, and both entries
			// always get the same value. For example, a name in the third group gives {2, 2} at
			// Width 50 but {1, 1} at Width 48, because the test is strictly greater than 48. A
			// name matching no prefix gets {0, 0}.
			if (modelBase.getName().startsWith("50DC") ||
					modelBase.getName().startsWith("52DC") ||
					modelBase.getName().startsWith("55DC")
			) {
				if (Width > 48f) {
					headOffsets[0] = headOffsets[1] = 2;
				} else {
					headOffsets[0] = headOffsets[1] = 0;
				}
			} else if (modelBase.getName().startsWith("56DC") ||
					modelBase.getName().startsWith("51DC")
			) {
				if (Width > 48f) {
					headOffsets[0] = headOffsets[1] = 2;
				} else {
					headOffsets[0] = headOffsets[1] = 0;
				}
			} else if (modelBase.getName().startsWith("65DC") ||
					modelBase.getName().startsWith("66DC") ||
					modelBase.getName().startsWith("67DC") ||
					modelBase.getName().startsWith("69DC") ||

					modelBase.getName().startsWith("60DC") ||
					modelBase.getName().startsWith("68DC") ||
					modelBase.getName().startsWith("SP60") ||
					modelBase.getName().startsWith("63DC") ||
					modelBase.getName().startsWith("PUTY-HD61-H")

			) {
				if (Width > 48f) {
					headOffsets[0] = headOffsets[1] = 2;
				} else {
					headOffsets[0] = headOffsets[1] = 1;
				}
			} else if (modelBase.getName().startsWith("64DC")) {
				if (Width > 48f) {
					headOffsets[0] = headOffsets[1] = 2;
				} else {
					headOffsets[0] = headOffsets[1] = 1;
				}
			} else if (modelBase.getName().startsWith("82DC")) {
				if (Width > 48f) {
					headOffsets[0] = headOffsets[1] = 3;
				} else {
					headOffsets[0] = headOffsets[1] = 2;
				}
			} else if (modelBase.getName().startsWith("KR80")) {
				if (Width > 48f) {
					headOffsets[0] = headOffsets[1] = 3;
				} else {
					headOffsets[0] = headOffsets[1] = 2;
				}
			} else if (modelBase.getName().startsWith("112DC")) {
				if (Width > 48f) {
					headOffsets[0] = headOffsets[1] = 3;
				} else {
					headOffsets[0] = headOffsets[1] = 2;
				}
			} else if (modelBase.getName().startsWith("210E") || modelBase.getName().startsWith("Q1")) {
				headOffsets[0] = headOffsets[1] = 1;
			} else {
				headOffsets[0] = headOffsets[1] = 0;
			}
		}

		LogUtils.d("PrintHeadOffset", "machineName="+ ( modelBase!=null?modelBase.getName():"未知" )+
							"  PrintWidth="+modelBase.getPrintWidth()+
							" PrintHeadX="+ headOffsets[0]+" PrintHeadY="+ headOffsets[1]);
			LogUtils.d("PrintHeadOffset", " labelWidth="+Width+" labelHeight="+Height+" PrintDirect="+printInfo.PrintDirect);
		
		return headOffsets;
	}

	/**
	 * If DrawAreaYY.dragView exists, its paddings are returned unchanged. Otherwise the nine-patch
	 * chunk of currentEditAreaImage is decoded, and each padding is multiplied by scalingRatio and
	 * truncated: 10 × 1.5 gives 15, and 7 × 1.5 gives 10. With no image, or a chunk that is not
	 * nine-patch, all four paddings are 0.
	 */
	public  Rect getPaddingsForFamily() {
		Rect paddings = new Rect();
		if(DrawAreaYY.dragView!=null){
			return DrawAreaYY.dragView.getPaddings();
		}
		if (currentEditAreaImage != null ) {
			byte[] chunk = currentEditAreaImage.getNinePatchChunk();
			if (NinePatch.isNinePatchChunk(chunk)) {
				NinePatchChunk patchChunk = NinePatchChunk.deserialize(chunk);
				if (patchChunk != null) {
					paddings.left = (int) (patchChunk.mPaddings.left * scalingRatio);
					paddings.top = (int) (patchChunk.mPaddings.top * scalingRatio);
					paddings.bottom = (int) (patchChunk.mPaddings.bottom * scalingRatio);
					paddings.right = (int) (patchChunk.mPaddings.right * scalingRatio);
				}
			}

		}

		return paddings;
	}

	/**
	 * Returns a symmetric RectF, with left equal to right and top equal to bottom. marginX is 8 ×
	 * scale truncated, so scale 1.5 gives 12. The two margins are swapped whenever PrintDirect is
	 * not 0.
	 */
	public RectF getMarginsForFamily() {
		String family=SharePreUtil.getMachineName();
		float marginX = (int) (8 * scale);
		float marginY = 0.f;
			float labelHeight=Height;
			float standard;
			// Under the Q1 theme, standard is 9 only when family is a substring of "Q1", and 11
			// otherwise. marginY is then (max(Height, standard) − standard) / 2 × 8 × scale,
			// truncated. With standard 11, Height 15 and scale 1 this gives 16, and any Height up
			// to standard gives 0.
			if (SharePreUtil.getTheme() == R.style.Q1Theme) {
				standard = 9f;
				if(!"Q1".contains(family)){
					standard = 11f;
				}

				// When the family name contains u10 and Height does not exceed standard, standard
				// drops to Height − 1. So Height 8 with standard 11 gives (8 − 7) / 2 × 8 = 4 at
				// scale 1, instead of 0.
				if(family.toLowerCase().contains("u10")){
					//一寸机型特殊处理
					if(!(Height>standard)){
						standard = Height-1;
					}
				}
				marginY = (int) ((Math.max(labelHeight, standard) - standard)/2 * 8 * scale);
			} else {
				// For other themes, standard is a floor of 1 when Height ≤ 9 and 2 otherwise.
				// marginY is max(Height − 9, standard) / 2 × 8 × scale, using Height − 12 instead
				// when the printer is 8F. Height 20 at scale 1 (not 8F) gives 44, and Height 10
				// uses the floor 2 and gives 8.
				if(labelHeight<=9){
					standard =1f;
				}else {
					standard = 2f;
				}
				if(((BaseFamilyPrinter)BasePrinter.getCurrentPrinter()).is8F()){
					marginY = (int) (Math.max(labelHeight - 12, standard) / 2 * 8 * scale);
				}else {
					marginY = (int) (Math.max(labelHeight - 9, standard) / 2 * 8 * scale);
				}
			}

			if (printInfo.PrintDirect != 0) {
				float tempZHX= marginX;
				float tempZHY= marginY;
				marginX=tempZHY;
				marginY= tempZHX;
			}
			return new RectF(marginX, marginY, marginX, marginY);

	}

}
