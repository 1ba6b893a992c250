/*
 * Drives the editing panel for a logo element on the label canvas. bindElement copies the chosen
 * element's flags, image path and geometry into the panel's widgets and stores the element in
 * _element. After that, the checkbox, switch, plus/minus and text-field handlers write user
 * changes back into _element and redraw DrawArea.labelView. Each handler first checks
 * _element.isselected, so nothing changes the element unless it is the selected one. Geometry is
 * shown in label units, computed from canvas pixels by dividing by the scale and then by 8.
 */
package com.telrovex.app.module.edit.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.LogoIndustryElement;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * One instance serves whichever logo element is bound; it implements OnClickListener itself so the
 * eight plus/minus icons and four value fields share one dispatch method.
 */
public class LogoAttr extends BaseAttr implements View.OnClickListener{

	LinearLayout ll_attrs;
	CheckBox isscale;
	CheckBox isprint;
	private Switch rgBlackWhite;
	TextView imagePath;

	TextView mXLogo;//横坐标
	TextView mYLogo;//纵坐标

	TextView widthLogo;
	TextView heightLogo;


	/**
	 * Looked up on the activity rather than on contentView, so these ids must exist in the
	 * activity's layout.
	 */
	private ImageView jia_w_logo;
	private ImageView jian_w_logo;
	private ImageView jia_h_logo;
	private ImageView jian_h_logo;
	private ImageView jia_x_logo;
	private ImageView jian_x_logo;
	private ImageView jia_y_logo;
	private ImageView jian_y_logo;

	/**
	 * These use the same ids as mXLogo, mYLogo, widthLogo and heightLogo, so each pair refers to
	 * the same on-screen view.
	 */
	private TextView tv_x;
	private TextView tv_y;
	private TextView tv_width;
	private TextView tv_height;

	@Override
	public void bindElement(Element element) {
		_context.setAttributeLayoutVisibility(R.id.layoutLogoAttribute);
		// Checkbox and path values are reloaded only when a different element is bound; rebinding
		// the same element keeps whatever the widgets currently show.
		if (_element==null||!_element.entityId.equals(element.entityId)){
			isprint.setChecked(element.isPrinter == 1);
			isscale.setChecked(((LogoIndustryElement)element).isscale == 1);
			imagePath.setText(((LogoIndustryElement)element).imageUrlString);
		}
		// _element must be assigned before setChecked below, because a state change fires the
		// switch listener, which writes isblack into _element.
		_element = element;
		refreshMirrorSetting();
		rgBlackWhite.setChecked(((LogoIndustryElement)element).isblack == 1);

		// Flags this element as the last one selected and clears the flag on every other element
		// in the label, so exactly one element carries it afterwards.
		_element.isLastSelected = true;
		for (Element e:DrawArea.labelView.getLabel().elements){
			if (!e.entityId.equals(_element.entityId)){
				e.isLastSelected = false;
			}
		}

		DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
		// Pixels are divided by the label scale, then by 8, to one decimal place; for example left
		// 160 at scale 2 gives 80 / 8 = 10, shown as "10.0".
		mXLogo.setText(decimalFormat.format(BigDecimalUtils.div(element.left / DrawArea.labelView.getLabel().scale, 8.0f, 1)));
		mYLogo.setText(decimalFormat.format(BigDecimalUtils.div(element.top / DrawArea.labelView.getLabel().scale, 8.0f, 1)));
		widthLogo.setText(decimalFormat.format(BigDecimalUtils.div(element.width / DrawArea.labelView.getLabel().scale, 8.0f, 1)));
		heightLogo.setText(decimalFormat.format(BigDecimalUtils.div(element.height / DrawArea.labelView.getLabel().scale, 8.0f, 1)));

		updateListener();

	}
	
	public LogoAttr(NewActivity context){
		super(context,R.id.logo_layout,false);
		ll_attrs = (LinearLayout) contentView.findViewById(R.id.ll_attrs);
		mXLogo = contentView.findViewById(R.id.text_x_logo);
		mYLogo = contentView.findViewById(R.id.text_y_logo);
		widthLogo = contentView.findViewById(R.id.text_w_logo);
		heightLogo = contentView.findViewById(R.id.text_h_logo);

		isscale = (CheckBox) contentView.findViewById(R.id.isscale);
		isscale.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Also stores 0 or 1 in isscale before the canvas image is rebuilt.
				if (!_element.isselected)return;
				((LogoIndustryElement)_element).isscale = isscale.isChecked()?1:0;
				DrawArea.labelView.invalidate();
				DrawArea.labelView.refreshImage();
			}
		});
		
		rgBlackWhite = contentView.findViewById(R.id.rg_anti_white);
		rgBlackWhite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (!_element.isselected)return;
				if (isChecked) {
					((LogoIndustryElement)_element).isblack = 1;
				} else {
					((LogoIndustryElement)_element).isblack = 0;
				}
				// Re-initialises the element so the black/white change takes effect before the
				// canvas redraws.
				_element.init();
				_context._drawArea.labelView.invalidate();
				_context._drawArea.labelView.refreshImage();
			}
		});
		imagePath = (TextView) contentView.findViewById(R.id.tv_now);
		isprint = (CheckBox) contentView.findViewById(R.id.isprint);
		isprint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!_element.isselected)return;
				// A locked element keeps its isPrinter value even though the checkbox still
				// toggles visually.
				if (_element.isLock == 1) return;
				_element.isPrinter = isprint.isChecked() ? 1 : 0;
			}
		});


		jia_w_logo = _context.findViewById(R.id.jia_w_logo);
		jian_w_logo =  _context.findViewById(R.id.jian_w_logo);
		jia_h_logo =  _context.findViewById(R.id.jia_h_logo);
		jian_h_logo =  _context.findViewById(R.id.jian_h_logo);
		jia_x_logo =  _context.findViewById(R.id.jia_x_logo);
		jian_x_logo =  _context.findViewById(R.id.jian_x_logo);
		jia_y_logo =  _context.findViewById(R.id.jia_y_logo);
		jian_y_logo =  _context.findViewById(R.id.jian_y_logo);

		jia_w_logo.setOnClickListener(this);
		jian_w_logo.setOnClickListener(this);
		jia_h_logo.setOnClickListener(this);
		jian_h_logo.setOnClickListener(this);
		jia_x_logo.setOnClickListener(this);
		jian_x_logo.setOnClickListener(this);
		jia_y_logo.setOnClickListener(this);
		jian_y_logo.setOnClickListener(this);

		tv_x = (TextView) contentView.findViewById(R.id.text_x_logo);
		tv_y = (TextView) contentView.findViewById(R.id.text_y_logo);
		tv_width = (TextView) contentView.findViewById(R.id.text_w_logo);
		tv_height = (TextView) contentView.findViewById(R.id.text_h_logo);

		tv_x.setOnClickListener(this);
		tv_y.setOnClickListener(this);
		tv_width.setOnClickListener(this);
		tv_height.setOnClickListener(this);

	}
	

	@Override
	public void updateListener() {
		// Nothing is enabled until an element has been bound.
		if (_element==null)return;
		// Removes any click handler on the attribute container and re-enables the controls.
		ll_attrs.setOnClickListener(null);
		isscale.setClickable(true);
		isprint.setClickable(true);

		jia_w_logo.setClickable(true);
		jian_w_logo.setClickable(true);
		jia_h_logo.setClickable(true);
		jian_h_logo.setClickable(true);
		jia_x_logo.setClickable(true);
		jian_x_logo.setClickable(true);
		jia_y_logo.setClickable(true);
		jian_y_logo.setClickable(true);
	}

	@Override
	public void onClick(View v) {
		// Clicks are ignored unless the bound element is currently selected; this assumes
		// bindElement has run, since _element is dereferenced here.
		if (!_element.isselected)return;
		switch (v.getId()) {
			case R.id.jia_w_logo:
				addWidth(tv_width);
				break;
			case R.id.jian_w_logo:
				subWidth(tv_width);
				break;
			case R.id.jia_h_logo:
				addHeight(tv_height);
				break;
			case R.id.jian_h_logo:
				subHeight(tv_height);
				break;
			case R.id.jia_x_logo:
				addX(tv_x);
				break;
			case R.id.jian_x_logo:
				subX(tv_x);
				break;
			case R.id.jia_y_logo:
				addY(tv_y);
				break;
			case R.id.jian_y_logo:
				subY(tv_y);
				break;
			case  R.id.text_w_logo:
				showDialog(tv_width,_context.getResources().getString(R.string.size),_context.getResources().getString(R.string.Plasew));
				break;
			case  R.id.text_h_logo:
				showDialog(tv_height,_context.getResources().getString(R.string.size),_context.getResources().getString(R.string.Plaseh));
				break;
			case  R.id.text_x_logo:
				showDialog(tv_x,_context.getResources().getString(R.string.Locationandsize),_context.getResources().getString(R.string.Plasex));
				break;
			case  R.id.text_y_logo:
				showDialog(tv_y,_context.getResources().getString(R.string.Locationandsize),_context.getResources().getString(R.string.Plasey));
				break;
		}
	}


	/**
	 * Opens a decimal-number input prefilled with the field's current text; the confirm callback
	 * applies the value according to which field was tapped.
	 */
	private void showDialog(final TextView textView, String title, String msg){

		TagAttributeInputDialog inputDialog = new TagAttributeInputDialog(
				_context,
				title,
				msg,
				InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL,
				textView.getText().toString(),
				5,new TagAttributeInputDialog.OnInputDialogComfirm() {

			@Override
			public void onInputDialogComfirm(String result) {
				// Empty input is ignored, and unparsable input returns before anything changes.
				if (!TextUtils.isEmpty(result)){
					DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
					String text;
					try {
						// Formatted with a US locale so the decimal separator is always a dot,
						// whatever the device locale.
						text = decimalFormat.format( Float.parseFloat(result));
					} catch (NumberFormatException e) {
						return;
					}

					switch (textView.getId()) {
						case R.id.text_w_logo:
							// Width and height pass the raw input string on to the inherited
							// handlers rather than the formatted text.
							inputElementWidth(result, tv_width);
							break;
						case R.id.text_h_logo:
							inputElementHeight(result, tv_height);
							break;
						case R.id.text_x_logo:
							// maxX is the largest x in label units that keeps the element inside
							// the canvas with an 8-pixel margin; for example canvas 800, element
							// width 160, scale 1 gives (800 - 160 - 8) / 8 = 79. Only values above
							// it are clamped, so an input of 100 becomes "79.0".
							float maxX = (DrawArea.labelView.getWidth() -_element.width  - 8f)/8f/_element.scale;
							if (Float.parseFloat(result)>maxX){
								text = String.valueOf(maxX);
							}
							tv_x.setText(text);
							// Converts back to pixels by reversing the division, using the
							// element's own scale: 79 gives 79 * 8 * 1 = 632.
							_element.left = Float.parseFloat(text)*8f*_element.scale;
							break;
						case R.id.text_y_logo:
							// Same upper bound as x, applied along the canvas height.
							float maxY = (DrawArea.labelView.getHeight() -_element.height  - 8f)/8f/_element.scale;
							if (Float.parseFloat(result)>maxY){
								text = String.valueOf(maxY);
							}
							tv_y.setText(text);
							_element.top = Float.parseFloat(text)*8f*_element.scale;
							break;
					}
					// Redraws for every accepted input, including width and height changes.
					DrawArea.labelView.invalidate();
					DrawArea.labelView.refreshImage();
				}
			}
		});
	}


}
