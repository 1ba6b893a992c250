/*
 * Shows a bottom sheet in which the user picks a logo from tabbed pages, one page per logo
 * classification. On creation it binds the layout, fetches the classifications, and builds one
 * page fragment per classification. When a session id is stored, it also adds a private "my logos"
 * page first, along with upload and manage controls. The fragments list and the classification
 * list passed to the adapter stay index-aligned. A picked logo reaches the caller through the
 * OnSelectLogo callback, which is handed to every page. Uploading sends the camera or gallery flow
 * to the host activity.
 */
package com.telrovex.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.permissions.OnPermissionCallback;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.DialogBottomSelectLogoBinding;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.adapter.CommonLogoFragmentAdapter;
import com.telrovex.app.module.edit.bean.LogoClassificationGet;
import com.telrovex.app.module.edit.fragment.MyLogoListFragment;
import com.telrovex.app.module.edit.fragment.PublicLogoListFragment;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TakePhotoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectLogoDialog extends BottomPopupView {
    private DialogBottomSelectLogoBinding binding;
    FragmentActivity activity;
    /**
     * Millisecond-timestamp file name, set just before the camera or gallery is opened.
     */
    private String destinationFileName;
    /**
     * Page fragments in tab order; when logged in, index 0 is the MyLogoListFragment that the
     * manage and cancel handlers cast to.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private CommonLogoFragmentAdapter logoFragmentAdapter;
    /**
     * Whether the private-logo list is in delete mode; toggled by the manage and cancel buttons
     * and pushed to that page's adapter.
     */
    private boolean delete;
    NewProgressDialog progressDialog;

    public interface OnSelectLogo {
        void onSelect(String logo);
    }

    private OnSelectLogo onSelectLogo;

    public SelectLogoDialog(Context context, OnSelectLogo onSelectLogo) {
        super(context);
        this.onSelectLogo = onSelectLogo;
    }

    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogBottomSelectLogoBinding.bind(getPopupImplView());
        // The popup's context must be a FragmentActivity, because its support fragment manager
        // backs the pager adapter.
        activity = (FragmentActivity) getContext();
        initViews();
        initListener();
    }

    private void initListener() {
        binding.ivCloseWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.myLogoManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast on fragments.get(0) needs the list built by a successful request with a
                // session id present; otherwise index 0 is absent or is a public page.
                delete = true;
                binding.myLogoManage.setVisibility(View.GONE);
                binding.myLogoCancal.setVisibility(View.VISIBLE);
                MyLogoListFragment logoListFragment = (MyLogoListFragment) fragments.get(0);
                logoListFragment.myLogoAdapter.setDelete(delete);
            }
        });
        binding.myLogoCancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete = false;
                binding.myLogoManage.setVisibility(View.VISIBLE);
                binding.myLogoCancal.setVisibility(View.GONE);
                MyLogoListFragment logoListFragment = (MyLogoListFragment) fragments.get(0);
                logoListFragment.myLogoAdapter.setDelete(delete);
            }
        });

        binding.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage();
            }
        });
    }

    private void initViews() {
        // The progress dialog must exist before getLogoClassification, which shows it at once and
        // dismisses it in both callbacks.
        progressDialog = new NewProgressDialog(getActivity(), getActivity().getResources().getString(R.string.Tryingtoload));
        getLogoClassification();
    }

    private void getLogoClassification() {
        progressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "logo.classification.get");
        HttpUtil.post(getActivity(), true, false, CacheKey.LOGO_CLASSIFICATION_GET, map, "", new HttpCallBack<List<LogoClassificationGet.DataBean>>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<List<LogoClassificationGet.DataBean>> listSimpleResponse) {
                progressDialog.dismiss();
                // A response that is successful but has null data builds no pages and no tabs, and
                // shows no error.
                if (listSimpleResponse.isSuccess()) {
                    if (listSimpleResponse.getData() != null) {
                        // Builds a synthetic classification for the user's own logos, so the tab
                        // data lines up with the fragment added at index 0.
                        LogoClassificationGet.DataBean dataBean = new LogoClassificationGet.DataBean();
                        dataBean.setClassification_id(CacheKey.PRIVATE_LOGO_LIST_ID);
                        dataBean.setClassification_name(StringUtils.getString(R.string.my_avatar));
                        ArrayList<LogoClassificationGet.DataBean.ChildrenBean> childrenBeans = new ArrayList<>();
                        childrenBeans.add(new LogoClassificationGet.DataBean.ChildrenBean("1111", "logo"));
                        dataBean.setChildren(childrenBeans);

                        // Index where public pages start in the data: 0 when logged out, 1 when
                        // the private entry was inserted at the front.
                        int index = 0;
                        if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                            // Inserting into the response list itself shifts every server
                            // classification up by one. For example, 3 server entries become 4
                            // data entries, giving 1 private page plus 3 public pages.
                            listSimpleResponse.getData().add(0, dataBean);
                            MyLogoListFragment logoListFragment = new MyLogoListFragment(onSelectLogo);
                            Bundle bundle = new Bundle();
                            // Copied into a new ArrayList because putParcelableArrayList takes an
                            // ArrayList, not a List.
                            bundle.putParcelableArrayList("myListData", new ArrayList<>(listSimpleResponse.getData().get(0).getChildren()));
                            logoListFragment.setArguments(bundle);
                            fragments.add(logoListFragment);
                            index = 1;
                        }

                        for (int i = index; i < listSimpleResponse.getData().size(); i++) {
                            PublicLogoListFragment publiclogoListFragment = new PublicLogoListFragment(onSelectLogo);
                            Bundle bundle2 = new Bundle();
                            bundle2.putParcelableArrayList("listData", new ArrayList<>(listSimpleResponse.getData().get(i).getChildren()));
                            publiclogoListFragment.setArguments(bundle2);
                            fragments.add(publiclogoListFragment);
                        }

                        if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                            binding.rlUpload.setVisibility(View.VISIBLE);
                        }
                        initTabLayout(listSimpleResponse.getData());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity(), listSimpleResponse.getCode(), listSimpleResponse.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String throwable) {
                progressDialog.dismiss();
                TubeToast.show(throwable);
            }
        });
    }

    private void initTabLayout(List<LogoClassificationGet.DataBean> data) {
        // The adapter receives both the fragments and the classification data; their sizes match
        // because both lists were built from the same index loop above.
        logoFragmentAdapter = new CommonLogoFragmentAdapter(getActivity(), activity.getSupportFragmentManager(), fragments, data);
        binding.vpViewPager.setAdapter(logoFragmentAdapter);
        binding.vpViewPager.setOffscreenPageLimit(Integer.MAX_VALUE);  //设置预加载缓存
        binding.tabLayout.setViewPager(binding.vpViewPager);// 将tablayout和view pager关联起来

        // Tab taps and page swipes apply the same rule: upload and manage show only on page 0 with
        // a session. When logged out, page 0 is a public page and this branch changes nothing.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                        binding.rlUpload.setVisibility(View.VISIBLE);
                        binding.myLogoManage.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.rlUpload.setVisibility(View.GONE);
                    binding.myLogoManage.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                        binding.rlUpload.setVisibility(View.VISIBLE);
                        binding.myLogoManage.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.rlUpload.setVisibility(View.GONE);
                    binding.myLogoManage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void chooseImage() {
        // Requires the popup's activity to be a NewActivity; imageOption is set on it before
        // either flow starts, because camera and gallery results return to that activity, not to
        // this dialog.
        final NewActivity activity = (NewActivity) getActivity();
        activity.imageOption = 1;
        SelectImageDialog dialog = new SelectImageDialog(getActivity(), new SelectImageDialog.OnClickListener() {
            @Override
            public void onTakePhotoClickListener() {
                PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Runs only when every requested permission was granted; a partial grant
                        // does nothing.
                        if (all) {
                            destinationFileName = System.currentTimeMillis() + ".png";
                            TakePhotoUtil.startCamera(activity, destinationFileName);
                        }
                    }
                });
            }

            @Override
            public void onAlbumClickListener() {
                PermissionUtils.requestReadMediaPermission(getActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            destinationFileName = System.currentTimeMillis() + ".png";
                            openGallery(activity);
                        }
                    }
                });
            }
        });
    }

    /**
     * Starts the system picker for any image MIME type; the result is delivered to the given
     * activity's onActivityResult with request code 1003.
     */
    public static void openGallery(Activity context) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        context.startActivityForResult(intent, 1003);
    }

    @Override
    protected int getImplLayoutId() {
        // Layout that the popup inflates; onCreate binds the view binding to that inflated view.
        return R.layout.dialog_bottom_select_logo;
    }
}
