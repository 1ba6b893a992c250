/*
 * Shows a hardware instructions image for a machine. refreshData puts the placeholder in place,
 * posts a video.get request with v_type 1 and the machine id, and loads the first returned entry's
 * picture into the image view with Glide. initData requests machine 1, and refreshData can be
 * called again for another machine.
 */
package com.telrovex.app.module.my.fragment;

import android.widget.ImageView;

import butterknife.BindView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.my.bean.GetVideo;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HardwareInstructionsFragment extends BaseFragment {

    @BindView(R.id.iv_img)
    ImageView ivImg;

    @Override
    protected void initViews() {
        LogUtils.i("test", "HardwareInstructionsFragment");


    }

    @Override
    protected void initData() {
        refreshData(1);
    }

    public void refreshData(int machineId){
        // Resetting to the placeholder first keeps the previous machine's picture from showing
        // while the new request runs.
        ivImg.setImageResource(R.drawable.bg_template_placeholder);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("machine_id", "" + machineId);
        maps.put("method", "video.get");
        maps.put("v_type", "1");
        HttpUtil.post(getActivity(), maps, "", new HttpCallBack<List<GetVideo.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<GetVideo.DataBean>> response) {
                // The callback can arrive after the fragment is detached or its views are unbound
                // (ivImg is then null), so it returns without touching the view.
                if(getActivity() == null || ivImg == null){
                    return;
                }
                if(response.isSuccess()){
                    if(response.getData() != null && response.getData().size() > 0){
                        // Only index 0 is used, and its pic_url is appended to HttpUtil.fileUrl.
                        GlideUtils.show(getActivity(), HttpUtil.fileUrl + response.getData().get(0).getPic_url(), R.drawable.bg_template_placeholder, ivImg);
                    }
                }else {
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                if(getActivity() != null){
                    TubeToast.show(error);
                }
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_hardware_instructions;
    }

}
