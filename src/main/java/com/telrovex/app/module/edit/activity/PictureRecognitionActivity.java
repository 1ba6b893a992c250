/*
 * The text arrives in the intent and fills the edit box. Only the save button sets a result, and
 * both buttons close the screen through FinishActivityManager.
 */
package com.telrovex.app.module.edit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityPictureRecognitionBinding;
import com.telrovex.app.uitls.FinishActivityManager;

/**
 * Shows the text that OCR read from a picture ("imageContent") for editing; saving hands the
 * edited text back under the same key (NewActivity requests 7631..7634, the tube editor its own).
 */
public class PictureRecognitionActivity extends VBBaseActivity<ActivityPictureRecognitionBinding> {

    @Override
    protected ActivityPictureRecognitionBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityPictureRecognitionBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.tvBreakTitle.setText(R.string.identification_result);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here sets no result, so the caller gets RESULT_CANCELED and keeps its
                // own text.
                FinishActivityManager.getManager().finishActivity(PictureRecognitionActivity.this);
            }
        });
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Whatever the box holds is returned, an empty string included.
                intent.putExtra("imageContent", binding.etImageContent.getText().toString());
                // The result is set before finishing, because finishing is when it is delivered to
                // the caller.
                setResult(Activity.RESULT_OK, intent);
                FinishActivityManager.getManager().finishActivity(PictureRecognitionActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        String content = getIntent().getStringExtra("imageContent");
        // With no extra the box starts empty, and saving then returns whatever the user typed.
        binding.etImageContent.setText(content == null ? "" : content);
    }
}
