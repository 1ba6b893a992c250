/*
 * Reads the label's current print values from the start intent, clamps speed and density to the
 * connected model's range and shows them: density on a seek bar offset by the model minimum, speed
 * as a number stepped by plus and minus buttons, the cutter as a switch and the blank area as a
 * radio group. The fields hold the live values; the listeners change them and confirm copies them
 * into the result. The cutter arrives as "cutterflag" but is returned as "cutPaper".
 */
package com.telrovex.app.module.edit2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.databinding.ActivityPrintSettingsYyBinding;
import com.telrovex.app.uitls.FinishActivityManager;

/**
 * Print settings of the family editor: density, speed, cutter and blank area. It is started by
 * NewActivityYY with the label's current values ("printSpeed", "printDestiny", "cutterflag",
 * "blankArea", "pageType") and returns "printSpeed", "printDestiny", "cutPaper" and "blankArea"
 * with RESULT_OK when confirmed.
 */
public class PrintSettingsActivityYY extends VBBaseActivity<ActivityPrintSettingsYyBinding> {

    private int printSpeed;
    private int printDestiny;
    private int minSpeed;
    private int maxSpeed;
    private int minDestiny;
    private int blankArea;
    private int pageType;

    @Override
    protected ActivityPrintSettingsYyBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityPrintSettingsYyBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Defaults apply when an extra is missing: speed 3, density 6, cutter off, blank area 2,
        // page type 0; speed and density are clamped below.
        printSpeed = intent.getIntExtra("printSpeed", 3);
        printDestiny = intent.getIntExtra("printDestiny", 6);
        int cutPaper = intent.getIntExtra("cutterflag", 0);
        blankArea = intent.getIntExtra("blankArea", 2);
        pageType = intent.getIntExtra("pageType", 0);

        // Ranges come from the connected printer's model, as on the print screen.
        ModelBase modelBase = StaticVariable.getModelByBluetoothName();
        minSpeed = modelBase.getMinSpeed();
        // Raising the maximum to at least the minimum keeps the range from inverting; a model
        // reporting max 2 and min 4 gives the single value 4.
        maxSpeed = Math.max(modelBase.getMaxSpeed(), minSpeed);
        minDestiny = modelBase.getMinConcentration();
        int maxDestiny = Math.max(modelBase.getMaxConcentration(), minDestiny);
        // Clamp into the range: with min 1 and max 5, an incoming 7 becomes 5 and 0 becomes 1.
        printSpeed = Math.min(Math.max(printSpeed, minSpeed), maxSpeed);
        printDestiny = Math.min(Math.max(printDestiny, minDestiny), maxDestiny);

        // The seek bar starts at 0, so its progress is the density less the model minimum.
        binding.tvPrintDensity.setMax(maxDestiny - minDestiny);
        // With density range 3..15 the bar runs 0..12 and density 6 sits at progress 3.
        binding.tvPrintDensity.setProgress(printDestiny - minDestiny);
        binding.tvValue.setText(String.valueOf(printDestiny));
        binding.textS.setText(String.valueOf(printSpeed));

        // Only the value 1 turns the switch on; any other value leaves it off.
        binding.switchHighlight.setChecked(cutPaper == 1);

        // Blank area codes: 1 less, 2 normal, 3 many; 0 and unknown values show normal.
        switch (blankArea) {
            case 1:
                binding.rgBlankArea.check(R.id.rb_blank_less);
                break;
            case 3:
                binding.rgBlankArea.check(R.id.rb_blank_many);
                break;
            default:
                binding.rgBlankArea.check(R.id.rb_blank_normal);
                break;
        }
        // The blank area applies to continuous paper (page type 2) only.
        binding.rlDibian.setVisibility(pageType == 2 ? View.VISIBLE : View.GONE);
        // For other page types the row and group are hidden, and confirm leaves blankArea as
        // received.
        binding.rgBlankArea.setVisibility(pageType == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        binding.tvPrintDensity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Converts back from progress: progress 3 with minimum 3 gives density 6.
                printDestiny = progress + minDestiny;
                binding.tvValue.setText(String.valueOf(printDestiny));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.jiaS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus button stops at maxSpeed, so speed never leaves the range set in
                // initView.
                printSpeed = Math.min(printSpeed + 1, maxSpeed);
                binding.textS.setText(String.valueOf(printSpeed));
            }
        });
        binding.jianS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button stops at minSpeed.
                printSpeed = Math.max(printSpeed - 1, minSpeed);
                binding.textS.setText(String.valueOf(printSpeed));
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void confirm() {
        // Other paper types keep the blank area they came with.
        if (pageType == 2) {
            // With no button checked the id is -1, which falls to the else branch and gives 2,
            // normal.
            int checkedId = binding.rgBlankArea.getCheckedRadioButtonId();
            if (checkedId == R.id.rb_blank_less) {
                blankArea = 1;
            } else if (checkedId == R.id.rb_blank_many) {
                blankArea = 3;
            } else {
                blankArea = 2;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("printSpeed", printSpeed);
        intent.putExtra("printDestiny", printDestiny);
        // The switch is read only here, when confirming; its changes are not tracked.
        intent.putExtra("cutPaper", binding.switchHighlight.isChecked() ? 1 : 0);
        intent.putExtra("blankArea", blankArea);
        // The result is set before finishing so it reaches NewActivityYY.
        setResult(RESULT_OK, intent);
        FinishActivityManager.getManager().finishActivity(this);
    }
}
