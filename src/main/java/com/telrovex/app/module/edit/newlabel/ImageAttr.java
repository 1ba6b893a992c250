/*
 * Keeps the picture attribute panel and the selected ImageIndustryElement in step, in both
 * directions. bindElement copies the element's state into the widgets while bindingFlag is set, so
 * listeners fired by those changes don't write back; it then marks the element as last selected
 * and shows its geometry in mm. User input takes the other path: switches, the seek bar,
 * plus/minus buttons and number dialogs change the element, the element re-inits where the image
 * depends on it, and DrawArea.labelView is invalidated and told to refresh the image. Most writes
 * are ignored unless the element is selected.
 */
package com.telrovex.app.module.edit.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.databinding.ImagLayoutBinding;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.ImageIndustryElement;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Picture panel of the industry editor (R.id.imag_layout): position and size, print and scale
 * flags, black-and-white display with its grey threshold (grayYZ, 0..255) and the ratio lock.
 */
public class ImageAttr extends BaseAttr implements View.OnClickListener {

    /**
     * Panel views taken from NewActivity's binding (layoutImageAttribute).
     */
    private final ImagLayoutBinding views;
    // While set, the switch and seek bar listeners do not write back into the element.
    private boolean bindingFlag = false;

    public ImageAttr(NewActivity context) {
        super(context, R.id.imag_layout, false);
        views = context.getBinding().layoutImageAttribute;

        views.isscale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored unless the element is selected; stores isscale as 1 or 0, then redraws.
                if (!_element.isselected) return;
                ((ImageIndustryElement) _element).isscale = views.isscale.isChecked() ? 1 : 0;
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        views.isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) return;
                // An element with isLock 1 keeps its print flag.
                if (_element.isLock == 1) return;
                _element.isPrinter = views.isprint.isChecked() ? 1 : 0;
            }
        });
        views.rgBlackWhite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Re-inits the element so the image is rebuilt with or without the threshold; the
                // grey seek bar is shown only while black-and-white is on.
                if (_element == null || !_element.isselected || bindingFlag) return;
                _element.isblack = isChecked ? 1 : 0;
                views.llgrayseek.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        views.rgLockRatio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The ratio lock is only stored here; nothing is redrawn.
                if (_element == null || !_element.isselected || bindingFlag) return;
                ((ImageIndustryElement) _element).isLockRatio = isChecked;
            }
        });
        // Range 0..255, the same range setGray clamps to.
        views.grayseek.setMax(255);
        views.grayseek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls from bindElement and the +/- buttons arrive with
                // fromUser false and are skipped, so grayYZ is not set twice.
                if (_element == null || bindingFlag || !fromUser) return;
                setGray(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        views.imgGrayLevelAdd.setOnClickListener(this);
        views.imgGrayLevelSub.setOnClickListener(this);
        views.jiaWBimap.setOnClickListener(this);
        views.jianWBitmap.setOnClickListener(this);
        views.jiaHBitmap.setOnClickListener(this);
        views.jianHBitmap.setOnClickListener(this);
        views.jiaXBitmap.setOnClickListener(this);
        views.jianXBitmap.setOnClickListener(this);
        views.jiaYBitmap.setOnClickListener(this);
        views.jianYBitmap.setOnClickListener(this);
        views.textXBitmap.setOnClickListener(this);
        views.textYBitmap.setOnClickListener(this);
        views.textWBitmap.setOnClickListener(this);
        views.textHBitmap.setOnClickListener(this);
    }

    @Override
    public void bindElement(Element element) {
        _context.setAttributeLayoutVisibility(R.id.layoutImageAttribute);
        bindingFlag = true;
        ImageIndustryElement image = (ImageIndustryElement) element;
        // Print, scale and path widgets are reset only when an element with a different entityId
        // is bound; rebinding the same element leaves them as they are.
        if (_element == null || !_element.entityId.equals(element.entityId)) {
            views.isprint.setChecked(element.isPrinter == 1);
            views.isscale.setChecked(image.isscale == 1);
            views.tvNow.setText(image.imageUrlString);
        }
        // From here _element is the new element; the entityId comparison above needed the previous
        // one.
        _element = element;
        refreshMirrorSetting();
        views.rgBlackWhite.setChecked(element.isblack == 1);
        views.llgrayseek.setVisibility(element.isblack == 1 ? View.VISIBLE : View.GONE);
        views.rgLockRatio.setChecked(image.isLockRatio);
        views.grayseek.setProgress(element.grayYZ);
        views.tvGrayLevel.setText(String.valueOf(element.grayYZ));
        // Cleared only after every widget is set, so none of the listeners wrote into the element
        // during binding.
        bindingFlag = false;

        // Afterwards only this element has isLastSelected set among the label's elements.
        _element.isLastSelected = true;
        for (Element e : DrawArea.labelView.getLabel().elements) {
            if (!e.entityId.equals(_element.entityId)) {
                e.isLastSelected = false;
            }
        }

        // Geometry is shown in mm: pixels divided by the label scale and by 8, one decimal.
        DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        // Example: left 160 px at scale 2 gives 160 / 2 / 8 = 10.0.
        float scale = DrawArea.labelView.getLabel().scale;
        views.textXBitmap.setText(decimalFormat.format(BigDecimalUtils.div(element.left / scale, 8.0f, 1)));
        views.textYBitmap.setText(decimalFormat.format(BigDecimalUtils.div(element.top / scale, 8.0f, 1)));
        views.textWBitmap.setText(decimalFormat.format(BigDecimalUtils.div(element.width / scale, 8.0f, 1)));
        views.textHBitmap.setText(decimalFormat.format(BigDecimalUtils.div(element.height / scale, 8.0f, 1)));

        updateListener();
    }

    @Override
    public void updateListener() {
        if (_element == null) return;
        // Drops any click handler on llAttrs and makes the panel's controls clickable again.
        views.llAttrs.setOnClickListener(null);
        views.isscale.setClickable(true);
        views.isprint.setClickable(true);
        views.jiaWBimap.setClickable(true);
        views.jianWBitmap.setClickable(true);
        views.jiaHBitmap.setClickable(true);
        views.jianHBitmap.setClickable(true);
        views.jiaXBitmap.setClickable(true);
        views.jianXBitmap.setClickable(true);
        views.jiaYBitmap.setClickable(true);
        views.jianYBitmap.setClickable(true);
    }

    private void setGray(int gray) {
        // Clamped to the seek bar range: 0 - 1 stays 0 and 255 + 1 stays 255.
        gray = Math.max(0, Math.min(255, gray));
        _element.grayYZ = gray;
        views.tvGrayLevel.setText(String.valueOf(gray));
        _element.init();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
    }

    @Override
    public void onClick(View v) {
        if (_element == null || !_element.isselected) return;
        switch (v.getId()) {
            case R.id.imgGrayLevelAdd:
                // setGray updates the element; setProgress then moves the bar, and its listener
                // ignores the change because it is not fromUser.
                setGray(_element.grayYZ + 1);
                views.grayseek.setProgress(_element.grayYZ);
                break;
            case R.id.imgGrayLevelSub:
                setGray(_element.grayYZ - 1);
                views.grayseek.setProgress(_element.grayYZ);
                break;
            case R.id.jia_w_bimap:
                // Width, height, X and Y steps go through BaseAttr helpers, which receive the text
                // view that shows the value.
                addWidth(views.textWBitmap);
                break;
            case R.id.jian_w_bitmap:
                subWidth(views.textWBitmap);
                break;
            case R.id.jia_h_bitmap:
                addHeight(views.textHBitmap);
                break;
            case R.id.jian_h_bitmap:
                subHeight(views.textHBitmap);
                break;
            case R.id.jia_x_bitmap:
                addX(views.textXBitmap);
                break;
            case R.id.jian_x_bitmap:
                subX(views.textXBitmap);
                break;
            case R.id.jia_y_bitmap:
                addY(views.textYBitmap);
                break;
            case R.id.jian_y_bitmap:
                subY(views.textYBitmap);
                break;
            case R.id.text_w_bitmap:
                // Tapping a value opens a number dialog for it, with the panel section name as the
                // title.
                showDialog(views.textWBitmap, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plasew));
                break;
            case R.id.text_h_bitmap:
                showDialog(views.textHBitmap, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plaseh));
                break;
            case R.id.text_x_bitmap:
                showDialog(views.textXBitmap, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasex));
                break;
            case R.id.text_y_bitmap:
                showDialog(views.textYBitmap, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasey));
                break;
        }
    }

    private void showDialog(final TextView textView, String title, String msg) {
        new TagAttributeInputDialog(_context, title, msg,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                textView.getText().toString(), 5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String result) {
                // Empty input is ignored. Other input is formatted to one decimal for display, for
                // example "12.34" becomes "12.3".
                if (TextUtils.isEmpty(result)) return;
                String text = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(Float.parseFloat(result));
                switch (textView.getId()) {
                    case R.id.text_w_bitmap:
                        // Width and height take the raw input through the BaseAttr helpers.
                        inputElementWidth(result, views.textWBitmap);
                        break;
                    case R.id.text_h_bitmap:
                        inputElementHeight(result, views.textHBitmap);
                        break;
                    case R.id.text_x_bitmap: {
                        // Same bound as LogoAttr: the element stays 8 px inside the view.
                        float maxX = (DrawArea.labelView.getWidth() - _element.width - 8f) / 8f / _element.scale;
                        if (Float.parseFloat(result) > maxX) {
                            text = String.valueOf(maxX);
                        }
                        views.textXBitmap.setText(text);
                        // mm back to pixels: 74.0 × 8 × 1 = 592 px.
                        _element.left = Float.parseFloat(text) * 8f * _element.scale;
                        break;
                    }
                    case R.id.text_y_bitmap: {
                        float maxY = (DrawArea.labelView.getHeight() - _element.height - 8f) / 8f / _element.scale;
                        if (Float.parseFloat(result) > maxY) {
                            text = String.valueOf(maxY);
                        }
                        views.textYBitmap.setText(text);
                        _element.top = Float.parseFloat(text) * 8f * _element.scale;
                        break;
                    }
                }
                // Every accepted input ends in a redraw and image refresh.
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
    }
}
