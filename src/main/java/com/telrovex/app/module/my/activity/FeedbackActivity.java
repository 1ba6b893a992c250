/*
 * Lets a logged-in user send written feedback with up to three attached images, previewing any of
 * them before sending. Images come from the gallery or camera through a bottom popup;
 * PictureSelector returns them to onActivityResult, which appends them to selectList, the list the
 * grid adapter shows. On submit, every selected image is uploaded on its own, the returned file
 * URLs are joined with commas, and only once all uploads succeed is the feedback request posted
 * with that string. The progress dialog opens when uploading starts and closes only when a request
 * fails or the final feedback request answers.
 */
package com.telrovex.app.module.my.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.edit.UploadPicturesStatusListenerOn;
import com.telrovex.app.module.edit.bean.FileUpload;
import com.telrovex.app.module.my.activity.pictureupload.FullyGridLayoutManager;
import com.telrovex.app.module.my.activity.pictureupload.GridImageAdapter;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.InputUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends BKBaseActivity {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private NewProgressDialog newProgressDialog;
    /**
     * Images chosen so far, in selection order; the same list is handed to the grid adapter,
     * counted against maxSelectNum when opening the gallery, and walked by uploadPictures.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private GridImageAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(getString(R.string.feedback));
        // Only afterTextChanged does work; it rewrites the counter as the current length over 200,
        // for example "57/200".
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                textNumber.setText(etText.getText().length() + "/200");
            }
        });

        // Created once per screen; uploadPictures shows it, and it is dismissed by whichever
        // upload or feedback callback fails or by the final feedback response.
        newProgressDialog = new NewProgressDialog(FeedbackActivity.this);

        initWidget();
    }

    private PopupWindow pop;

    /**
     * Caps the images the grid accepts and sets how many more the gallery may pick.
     */
    private int maxSelectNum = 3;
    /**
     * Sets up a three-column grid of selected images whose add tile opens the source popup
     * (through onAddPicClickListener) and whose image tiles open a preview.
     */
    private void initWidget() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(FeedbackActivity.this,
                3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(FeedbackActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping a tile with no images selected does nothing; otherwise read-media
                // permission is requested each time and the preview opens only if every requested
                // permission was granted.
                if (selectList.size() > 0) {
                    PermissionUtils.requestReadMediaPermission(FeedbackActivity.this, new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                LocalMedia media = selectList.get(position);
                                // The media type picks the previewer: 1 opens the image pager at
                                // the tapped position, 2 plays a video and 3 plays audio from the
                                // file path; any other value does nothing.
                                int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                                switch (pictureType) {
                                    case 1:
                                        // 预览图片
                                        PictureSelector.create(FeedbackActivity.this).externalPicturePreview(position, selectList);
                                        break;
                                    case 2:
                                        // 预览视频
                                        PictureSelector.create(FeedbackActivity.this).externalPictureVideo(media.getPath());
                                        break;
                                    case 3:
                                        // 预览音频
                                        PictureSelector.create(FeedbackActivity.this).externalPictureAudio(media.getPath());
                                        break;
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a new bottom popup on every call and dims the activity window to half opacity until
     * the popup is dismissed.
     */
    private void showPop() {
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);

        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it, which in turn runs the dismiss listener below.
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));


        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        // Puts the window alpha back to 1 however the popup closes, by a button or by an outside
        // tap.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        //设置pop的出场效果
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        //设置pop出现位置
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // Album and camera each ask for their permission and open the picker only when all
        // permissions are granted; Cancel has no case and just reaches closePopupWindow.
        View.OnClickListener mLisener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_album:
                        PermissionUtils.requestReadMediaPermission(FeedbackActivity.this, new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all){
                                    // The gallery may only pick the remaining slots: with one
                                    // image already selected, 3 - 1 = 2 more can be chosen.
                                    PictureSelector.create(FeedbackActivity.this).openGallery(PictureMimeType.ofImage())
                                            .maxSelectNum(maxSelectNum-selectList.size())
                                            .minSelectNum(1)
                                            .imageSpanCount(4)
                                            .compress(true)
                                            .isCamera(false)
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                }
                            }
                        });
                        break;
                    case R.id.tv_camera:
                        PermissionUtils.requestCameraPermission(FeedbackActivity.this, new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all){
                                    // The camera uses the same request code as the gallery, so its
                                    // photo is appended to selectList by the same branch of
                                    // onActivityResult.
                                    PictureSelector.create(FeedbackActivity.this).openCamera(PictureMimeType.ofImage())
                                            .compress(true)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                }
                            }
                        });
                        break;
                }
                // The popup closes right after the permission request starts, without waiting for
                // the permission result or the picker.
                closePopupWindow();
            }
        };
        mAlbum.setOnClickListener(mLisener);
        mCamera.setOnClickListener(mLisener);
        mCancel.setOnClickListener(mLisener);
    }

    /**
     * Clearing pop after dismiss means the next showPop builds a fresh window; calling this when
     * no popup is showing is harmless.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Submit checks, in order, that a session exists, that no more than three images are selected
     * and that the text is not empty, and only then starts the upload chain.
     */
    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                String trim = etText.getText().toString();
                if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                    TubeToast.show(getString(R.string.user_not_logged_in));
                    return;
                }

                if (selectList.size() > 3) {
                    TubeToast.show("一次最多可以传3张图片");
                    return;
                }
                if (TextUtils.isEmpty(trim)) {
                    TubeToast.show(getString(R.string.feedback_cannot_be_empty));
                    return;
                }
                long lastClickTime = 0;
                if ((SystemClock.uptimeMillis() - lastClickTime) < 300) {
                    return;
                }

                // Of this listener, only printComplete is used: it receives the comma-joined file
                // URLs once every image has uploaded and passes them on to feedback.
                uploadPictures(new UploadPicturesStatusListenerOn() {
                    @Override
                    public void printComplete(String numbers) {
                        feedback(numbers);
                    }

                    @Override
                    public void onPrintCompleted(boolean state) {

                    }

                    @Override
                    public void onPrintStatusChanged(PrintStatus status) {

                    }
                });
                break;
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }

    /**
     * Shared by the upload callbacks: myNumbers gathers a comma and one URL per finished upload,
     * and fileId holds the most recent URL.
     */
    String myNumbers = "";
    String fileId = "";

    /**
     * Uploads every selected image in parallel, then hands the joined URLs to the callback; with
     * no images it goes straight to feedback with an empty string.
     */
    private void uploadPictures(UploadPicturesStatusListenerOn uploadPicturesCallback) {
        newProgressDialog.show();
        // The completion count starts again at zero on every submit so it can be compared with the
        // list size.
        uploadedCount = 0;
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                File file = new File(selectList.get(i).getPath());
                LogUtils.e("FileFileFile  " + gson.toJson(file));
                HashMap<String, String> json = new HashMap<>();
                // Each file is posted with the same form name "1.jpg" and an empty parameter map;
                // the server's URL for it comes back in the response data.
                HttpUtil.postFile(getActivity(), json, "/fileuploadnochange", "1.jpg", file, new HttpCallBack<FileUpload.DataBean>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> dataBeanSimpleResponse) {
                        if (dataBeanSimpleResponse != null && "0".equals(dataBeanSimpleResponse.getCode())) {
                            if (dataBeanSimpleResponse.getData() != null) {
                                fileId = dataBeanSimpleResponse.getData().getFile_url();
                                // Every success appends a leading comma and the URL, so uploads
                                // returning "a" then "b" leave ",a,b".
                                myNumbers += "," + fileId;

                                uploadedCount += 1;
                                //判断所有图片都上传上了
                                if (selectList.size() == uploadedCount) {
                                    if (uploadPicturesCallback != null) {
                                        // Drops the leading comma: ",a,b" becomes "a,b".
                                        myNumbers = myNumbers.substring(1, myNumbers.length());
                                        uploadPicturesCallback.printComplete(myNumbers);
                                    }
                                    myNumbers = "";
                                }
                            } else {
                                // A success code with no data, a non-success code, a null response
                                // or a transport failure closes the dialog and shows an error, so
                                // the feedback request is never sent.
                                newProgressDialog.dismiss();
                                ReturnCodeUtils.show(getActivity());
                            }
                        } else {
                            newProgressDialog.dismiss();
                            if (dataBeanSimpleResponse != null) {
                                ReturnCodeUtils.show(getActivity(), dataBeanSimpleResponse.getCode(), dataBeanSimpleResponse.getDesc());
                            } else {
                                ReturnCodeUtils.show(getActivity());
                            }
                        }
                    }

                    @Override
                    public void callBackWhenFail(String msg) {
                        newProgressDialog.dismiss();
                        TubeToast.show(msg);
                    }
                });
            }
        } else {
            feedback("");
        }
    }

    /**
     * Number of uploads that have succeeded in the current submit; updated only inside the upload
     * callbacks.
     */
    int uploadedCount;
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Hides the soft keyboard first so it does not cover the bottom popup.
            InputUtil.hideKeyboard(findViewById(R.id.feedback_set));
            showPop();

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return another result code and leave the selection as it was.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> images;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    images = PictureSelector.obtainMultipleResult(data);
                    // New picks are added to the existing ones rather than replacing them, and the
                    // adapter is refreshed to show them.
                    selectList.addAll(images);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Sends the feedback text and the comma-joined image URLs (empty when none) in one request; it
     * reads the text from the field again rather than taking it as an argument.
     */
    void feedback(String imgUrls) {
        String trim = etText.getText().toString();
        HashMap<String, String> json = new HashMap<>();
        json.put("method", "feedback.upload");
        // The title is the stored user name followed by a fixed suffix.
        json.put("feedback_title", SharePreUtil.getUserName() + "反馈");
        json.put("feedback_content", trim);
        if (TextUtils.isEmpty(imgUrls)) {
            json.put("feedback_img", "");
        } else {
            json.put("feedback_img", imgUrls);
        }

        // An empty path is passed, so the "method" value is what selects the server operation.
        HttpUtil.post(getActivity(), json, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> simpleResponse) {
                // This response ends the whole submit, so the dialog opened in uploadPictures is
                // closed here in every branch.
                newProgressDialog.dismiss();
                if (simpleResponse != null) {
                    if (simpleResponse.isSuccess()) {
                        TubeToast.show(getString(R.string.submitted_successfully));
                        // Only a successful response closes the screen; on an error code the
                        // screen stays open so the user can submit again.
                        FinishActivityManager.getManager().finishActivity(FeedbackActivity.this);
                    } else {
                        ReturnCodeUtils.show(getActivity(), simpleResponse.getCode(), simpleResponse.getDesc());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                newProgressDialog.dismiss();
                TubeToast.show(msg);
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {

    }
}
