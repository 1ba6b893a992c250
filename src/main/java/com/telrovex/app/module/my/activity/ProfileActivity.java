/*
 * Shows the signed-in user's profile and lets them change the nickname and avatar, sign out, or
 * open the password, phone and account-removal screens. On start, getUserInfo fetches the profile
 * and stores the nickname and avatar path in SharePreUtil, and updateView redraws the screen from
 * those stored values. An avatar change runs the picker or camera, then one of two crop libraries,
 * then uploadImage, whose returned file URL goes to updateUserInfo; a nickname change calls
 * updateUserInfo directly. destinationFileName is shared between the permission callbacks that
 * choose it and the result handling that reads it, so it is kept in the saved instance state.
 */
package com.telrovex.app.module.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.LogOffDialog;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.SelectImageDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.bean.FileUpload;
import com.telrovex.app.module.login.bean.UsernameLogin;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TakePhotoUtil;
import com.telrovex.app.view.CircleImageView;
import com.telrovex.sdk.utils.LogUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProfileActivity extends BKBaseActivity {
    private final String TAG = "ProfileActivity";

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;//标题
    @BindView(R.id.tv_nickname)
    TextView tvNickname;//昵称
    @BindView(R.id.tv_account)
    TextView tvAccount;//账户名
    @BindView(R.id.iv_center_img_head)
    CircleImageView ivCenterImageHead;//头像
    /**
     * Created in initData and reused for every upload; the callbacks in uploadImage and
     * updateUserInfo dismiss it, so initData must have run before either of them is called.
     */
    NewProgressDialog progressDialog;

    /**
     * Set to the current time in milliseconds plus ".png" just before the camera or gallery opens;
     * the camera result and startCrop both use it to name files in the cache, so it must be set
     * before those results arrive.
     */
    String destinationFileName;//裁剪后的文件名称

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_profile;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(getString(R.string.profile));

        LogUtils.i("test", "FontActivity");
    }

    @Override
    protected void initData() {
        // Built here, before getUserInfo starts, so every later callback finds a non-null dialog.
        progressDialog = new NewProgressDialog(this,getResources().getString(R.string.Tryingtoload));
        getUserInfo();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera or picker may run while this activity is destroyed and recreated; saving the
        // name lets the recreated instance find the file the photo and crop were written under.
        outState.putString("destinationFileName", destinationFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        destinationFileName = savedInstanceState.getString("destinationFileName");
    }

    /**
     * 获取用户信息
     */
    void getUserInfo() {
        // "method" selects the server action; updateUserInfo uses the same map style with
        // "user.info.update".
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "user.info.get");
        map.put("client_type", "1");

        HttpUtil.get(getActivity(), map, new HttpCallBack<UsernameLogin>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<UsernameLogin> response) {
                // Only code "0" with a data body updates the stored values. Other codes go to
                // ReturnCodeUtils with the server's description, and a null response gets its
                // generic message. The account name is not part of this update; it comes from
                // whatever SharePreUtil already holds.
                if (response != null) {
                    if ("0".equals(response.getCode())) {
                        if (response.getData() != null) {
                            UsernameLogin data = response.getData();
                            SharePreUtil.setNickname(data.getNick_name());
                            SharePreUtil.setHeadImgUrl(data.getHead_img_url());
                            updateView();
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String errorMessage) {
                // On a network-level failure the view keeps the values already in SharePreUtil.
                TubeToast.show(errorMessage);
            }
        });
    }

    /**
     * Reads everything from SharePreUtil rather than from a response, so it shows the same data
     * whether it runs after a fetch, after an update, or before anything has been fetched.
     */
    private void updateView() {
        tvAccount.setText(SharePreUtil.getUserName());
        tvNickname.setText(SharePreUtil.getNickname());
        // Placeholder image used while loading or on error: ic_default_head for the two listed
        // themes, and ic_launcher_2 for any other theme.
        int defaultImage = R.mipmap.ic_launcher_2;
        if (SharePreUtil.getTheme() == R.style.WireMarkMachineTheme || SharePreUtil.getTheme() == R.style.AppTheme)
            defaultImage = R.drawable.ic_default_head;
        // The stored avatar value is appended directly to HttpUtil.fileUrl, so it is treated as a
        // path relative to that base. The file_url saved by updateUserInfo after an upload takes
        // the same form.
        GlideUtils.show(getActivity(), HttpUtil.fileUrl + SharePreUtil.getHeadImgUrl(), defaultImage, ivCenterImageHead);
    }

    @OnClick({R.id.iv_back, R.id.rl_my_avatar, R.id.rl_nickname, R.id.rl_change_password, R.id.rl_change_phone_number, R.id.rl_sign_out, R.id.rl_account, R.id.rl_revoke})
    public void onViewClicked(View view) {
        Intent intent;
        // Each case matches one id from the @OnClick list; rl_account is listed but its case does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.rl_my_avatar:
                updateAvatar();

                break;
            case R.id.rl_account:

                break;
            case R.id.rl_nickname:
                // The dialog is prefilled with the current nickname. The confirmed text is sent as
                // the nickname alone; head_img_url is null, so updateUserInfo leaves the avatar
                // out of the request.
                new TagAttributeInputDialog(this, getString(R.string.set_nickname), getString(R.string.enter_nickname), -1, SharePreUtil.getNickname(), 20, new TagAttributeInputDialog.OnInputDialogComfirm() {

                    @Override
                    public void onInputDialogComfirm(String inputString) {
                        updateUserInfo(inputString, null);
                    }

                });
                break;
            case R.id.rl_change_password:
                startActivity(new Intent(getActivity(), UpdatePasswordActivity.class));
                break;
            case R.id.rl_change_phone_number:
                intent = new Intent(getActivity(), UpdatePhoneNumberActivity.class);
                // The same activity is opened with type 0 here and with type 2 from the removal
                // dialog below, so this extra is what tells the two entries apart.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.rl_sign_out:
                new ShowConfirmDialog(getActivity(), "", "", getString(R.string.determine_drop_out_login), new ShowConfirmDialog.OnClickListener() {
                    @Override
                    public void onClickListener() {
                        // Stored login and cache are cleared first. REFRESH_LOGIN_STATUS is then
                        // posted on EventBus, so subscribers elsewhere see the signed-out state
                        // before this screen closes.
                        SharePreUtil.clearLoginStatus();
                        CacheKey.logoutClearCache();
                        EventBus.getDefault().post(new EventMessage(1, "REFRESH_LOGIN_STATUS", "", ""));
                        FinishActivityManager.getManager().finishActivity(ProfileActivity.this);
                    }
                });
                break;
            case R.id.rl_revoke:
                new LogOffDialog(getActivity(), "", "", "", new LogOffDialog.OnClickListener() {
                    @Override
                    public void onClickListener() {
                        Intent intent = new Intent(getActivity(), UpdatePhoneNumberActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    /**
     * 弹出更新头像的对话框
     */
    private void updateAvatar() {
        // Each choice first asks for the matching permission. The file name is chosen and the
        // camera or picker started only when every requested permission is granted, so a refusal
        // starts nothing.
        new SelectImageDialog(this, new SelectImageDialog.OnClickListener() {
            @Override
            public void onTakePhotoClickListener() {
                PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            destinationFileName = System.currentTimeMillis() + ".png";
                            TakePhotoUtil.startCamera(ProfileActivity.this, destinationFileName);
                        }
                    }
                });
            }
            
            @Override
            public void onAlbumClickListener() {
                PermissionUtils.requestReadMediaPermission(getActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            destinationFileName = System.currentTimeMillis() + ".png";
                            openGallery(ProfileActivity.this);
                        }
                    }
                });
            }
        });
    }
    
    /**
     * Uses request code 1003, which onActivityResult routes to the CropImage cropper rather than
     * to UCrop.
     */
    public static void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 1003);
    }

    /**
     * Select image from gallery
     */
    private void pickFromGallery() {
        //Select image from gallery
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        // Limits the picker to JPEG and PNG. EXTRA_MIME_TYPES is added only on API 19 and later.
        // Request code 1001 sends the result to startCrop.
        String[] mimeTypes = {"image/jpeg", "image/png"};
        if (Build.VERSION.SDK_INT >= 19) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), 1001);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker, camera or cropper returns without any
        // message.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // This is the picker result from pickFromGallery. The content URI is handed to
                    // UCrop, and a missing URI shows the cannot-retrieve toast.
                    if (data != null && data.getData() != null) {
                        startCrop(data.getData());
                    } else {
                        TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                    }
                    break;
                case 1003:
                    // Concatenating with "" turns the Uri into its string form before the empty
                    // check. A non-empty result is passed to the CropImage activity, whose result
                    // comes back under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    String galleryData = "" + data.getData();
                    if (!TextUtils.isEmpty(galleryData)) {
                        CropImage.activity(data.getData()).start(this);
                    }
                    break;
                case 1000://相机
                    // Camera result: the photo is looked up under destinationFileName in
                    // TakePhotoUtil's cache directory and exposed through this FileProvider
                    // authority before cropping. FileProvider rejects an authority or path the app
                    // has not declared.
                    startCrop(FileProvider.getUriForFile(this, "com.telrovex.pandaprint.fileprovider",
                            new File(TakePhotoUtil.getCacheDirectory(this, null) + "/" + destinationFileName)));
                    break;
                // The cropped file path is split on "/" to get the upload name, e.g.
                // "/data/cache/a.png" gives "a.png".
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    Uri cropResultUri = CropImage.getActivityResult(data).getUri();
                    String imageCropData = "" + cropResultUri;
                    // Both the Uri string and its path must be non-empty. A path with no "/"
                    // splits into a single element, so it shows the toast instead of uploading.
                    if (!TextUtils.isEmpty(imageCropData)) {
                        String path = cropResultUri.getPath();
                        if (!TextUtils.isEmpty(path)) {
                            String[] imageSplitArray = path.split("/");
                            if (imageSplitArray != null && imageSplitArray.length > 1) {
                                uploadImage(imageSplitArray[imageSplitArray.length - 1], path);
                            } else {
                                TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                            }
                        } else {
                            TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                        }
                    }

                    break;
                case UCrop.REQUEST_CROP:
                    // UCrop writes to the cache file chosen in startCrop, so the name taken from
                    // this path equals destinationFileName.
                    Uri resultUri = UCrop.getOutput(data);
                    String imageCropData_1 = resultUri.getPath();
                    if (!TextUtils.isEmpty(imageCropData_1)) {
                        String[] imageSplitArray_1 = imageCropData_1.split("/");
                        if (imageSplitArray_1 != null && imageSplitArray_1.length > 1) {
                            uploadImage(imageSplitArray_1[imageSplitArray_1.length - 1], imageCropData_1);
                        } else {
                            TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                        }
                    } else {
                        TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                    }
                    break;
            }
        }
    }


    private void startCrop(Uri uri) {
        // The output goes to getCacheDir() under destinationFileName, which the camera or gallery
        // callback must already have set.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        UCrop.Options options = new UCrop.Options();
        // The result is at most 500 by 500 pixels and is saved as PNG. Free-style cropping lets
        // the user change the aspect ratio of the crop box.
        uCrop = uCrop.withMaxResultSize(500, 500);
        //Set compression format and quality
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(40);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        uCrop = uCrop.withOptions(options);
        uCrop.start(this);
    }

    /**
     * Upload selected image
     *
     * @param fileName
     * @param imagePath
     */
    void uploadImage(String fileName, String imagePath) {
        // The dialog stays up through the upload and is dismissed in either callback. After a
        // successful upload it is dismissed before updateUserInfo starts.
        progressDialog.setMessage(getString(R.string.uploading));
        progressDialog.show();
        File file = new File(imagePath);
        HashMap<String, String> paramsMap = new HashMap<>();

        // paramsMap is sent empty. fileName is the last path segment taken in onActivityResult.
        HttpUtil.postFile(getActivity(), paramsMap, "/fileuploadnochange", fileName, file, new HttpCallBack<FileUpload.DataBean>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response != null) {
                    if ("0".equals(response.getCode())) {
                        // On success the server's file_url is saved to the profile, and only then
                        // is the local cropped file deleted. A failed upload or a rejected code
                        // leaves the file in the cache.
                        if (response.getData() != null) {
                            FileUpload.DataBean data = response.getData();
                            updateUserInfo(null, data.getFile_url());
                            if (file.exists()) {
                                file.delete();
                            }
                        } else {
                            //接口错误
                            TubeToast.show(getString(R.string.image_upload_failed));
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    }
                } else {
                    //网络错误
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String errorMessage) {
                progressDialog.dismiss();
                TubeToast.show(errorMessage);
            }
        });
    }

    /**
     * 更新用户信息
     * @param nickname
     * @param head_img_url
     */
    void updateUserInfo(String nickname, String head_img_url) {
        // In this class it is called with exactly one non-null argument: a nickname from the
        // dialog, or an image URL from uploadImage. Empty values are left out, so the request
        // carries only the field being changed.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("method", "user.info.update");
        if (!TextUtils.isEmpty(nickname)) {
            paramsMap.put("nick_name", nickname);
        }
        if (!TextUtils.isEmpty(head_img_url)) {
            paramsMap.put("head_img_url", head_img_url);
        }
        paramsMap.put("client_type", "1");
        // The path passed here is empty, unlike the upload's "/fileuploadnochange". The response
        // is read only through isSuccess, getCode and getDesc.
        HttpUtil.post(getActivity(), paramsMap, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> response) {
                {
                    // Runs on both paths, including the nickname path, where the dialog was not
                    // shown.
                    progressDialog.dismiss();
                    if (response.isSuccess()) {
                        // Local values change only after the server reports success; on a
                        // rejection the stored nickname and avatar stay as they were.
                        if (!TextUtils.isEmpty(nickname)) {
                            SharePreUtil.setNickname(nickname);
                        }
                        if (!TextUtils.isEmpty(head_img_url)) {
                            SharePreUtil.setHeadImgUrl(head_img_url);
                        }

                        updateView();
                    } else {
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    }
                }
            }

            @Override
            public void callBackWhenFail(String errorMessage) {
                progressDialog.dismiss();
                TubeToast.show(errorMessage);
            }
        });
    }
}
