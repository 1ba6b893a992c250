/*
 * Base for the newer property panels: it holds the context, panel layout, callback and bound
 * element, and redraws the shared canvas after an edit.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.view.stv.core.Element;

/**
 * 属性控制根类
 */

public abstract class BaseAttrYY2 extends SuperAttribute {

	Element element;

	private ImageView jian_x_dibian,jia_x_dibian;

	View baseLayoutYY;
	CallbackUtils callback;

	Context context;
	/**
	 * initData runs before initView, and both run before any subclass field initializer or
	 * constructor body, so overrides see only base fields set.
	 */
	public BaseAttrYY2(Context context, View baseLayoutYY, CallbackUtils callback) {
		this.context=context;
		this.baseLayoutYY=baseLayoutYY;
		this.callback = callback;
		initData();
		initView();

	}

	abstract void initView();

	abstract void initData();

	abstract void bindElement(Element element);

	public void unBindElement() {
		if (baseLayoutYY !=null) {
			baseLayoutYY.setVisibility(View.GONE);
		}

	}

	@Override
	protected void addOperateRecord() {


	}

	public void refreshPage() {
		if (element != null){
			element.init();
		}
		if (DrawAreaYY.dragView != null) {
			DrawAreaYY.dragView.invalidate();
		}
		if (DrawAreaYY.dragView != null) {
			DrawAreaYY.dragView.refreshImage();
		}
	}

}
