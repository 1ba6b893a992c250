/*
 * Binds an image element to its panel: a scale-lock switch, a black-and-white switch, and a gray
 * threshold bar shown only while black-and-white is on. Each user change writes to the bound
 * element. Changes that affect drawing rebuild the element with init and redraw the shared
 * dragView.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.telrovex.app.R;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.core2.ImageFamilyElement;

public class ImageAttrYY extends BaseAttrYY
{
	/**
	 * Set during bindElement, so the switch listeners ignore the state changes that binding itself
	 * makes.
	 */
	private boolean bindingFlag = false;

	private Switch switchLockScale;
	private Switch switchBwDisplay;
	private SeekbarControl seekbarGray;

	public ImageAttrYY(NewActivityYY context)
	{
		super(context, R.id.image_layout_yy, false);
		initViews();
	}

	public void bindElement(Element element)
	{
		bindingFlag = true;

		this._element = element;

		switchLockScale.setChecked(element.lockScale);
		switchBwDisplay.setChecked(((ImageFamilyElement) element).isblack == 1);

		if (this.switchBwDisplay.isChecked()){
			seekbarGray.setVisibility(View.VISIBLE);
		}else{
			seekbarGray.setVisibility(View.GONE);
		}

		// Threshold range is 0 to 255 in steps of 1, starting from the element's stored value.
		seekbarGray.initViewData(_context.getString(R.string.Gray_valve), 0f, 255f, element.grayYZ, 1f, "0");

		// An element with no image path takes NewActivity.picturepath.
		if (TextUtils.isEmpty(((ImageFamilyElement) element).imageUrlString)) {

			((ImageFamilyElement) element).imageUrlString = NewActivity.picturepath;
		}

		_context.setVisibility(4);
		// Only an element at exactly 0,0 is moved to 10,10; one with just left or just top at 0
		// keeps its position.
		if (element.left == 0 && element.top == 0) {
			element.left = 10;
			element.top = 10;
		}
		bindingFlag = false;

	}

	private void initViews()
	{
		switchBwDisplay = contentView.findViewById(R.id.switch_bw_display);
		seekbarGray = contentView.findViewById(R.id.seekbar_gray);
		switchLockScale = contentView.findViewById(R.id.switch_lock_scale);
		switchBwDisplay = contentView.findViewById(R.id.switch_bw_display);

		// 灰度值，滑动监听
		seekbarGray.setOnChangeListener(new SeekbarControl.OnChangeListener(){
			@Override
			public void onChange(float value, boolean complete) {
				resetGray(value, complete);
			}
		});

		switchBwDisplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Edits apply only to a selected element, and not while binding.
				if (_element.isselected && !bindingFlag)
				{
					_element.isblack = isChecked ? 1 : 0;
					if (!isChecked) {
						seekbarGray.setVisibility(View.GONE);
					} else {
						seekbarGray.setVisibility(View.VISIBLE);
					}
					_element.init();
					addOperateRecord();
					DrawAreaYY.dragView.invalidate();
					DrawAreaYY.dragView.refreshImage();
				}
			}
		});

		switchLockScale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (_element.isselected && !bindingFlag)
				{
					_element.lockScale = isChecked;
					addOperateRecord();
				}
			}
		});
	}

	/**
	 * The bar value is truncated, so 127.8 becomes 127. The canvas redraws on every change, but
	 * addOperateRecord is called only when complete is true.
	 */
	private void resetGray(float value, boolean complete)
	{
		((ImageFamilyElement) _element).grayYZ = (int) value;
		_element.init();
		if (complete) {
			addOperateRecord();
		}
		DrawAreaYY.dragView.invalidate();
		DrawAreaYY.dragView.refreshImage();
	}
}
