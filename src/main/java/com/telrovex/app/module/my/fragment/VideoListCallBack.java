/*
 * Applies the video.get reply to SoftwareInstructionsFragment's adapter. A successful reply with
 * at least one item replaces the list and redraws the grid, a refused reply shows its code through
 * ReturnCodeUtils, and a transport failure shows a toast.
 */
package com.telrovex.app.module.my.fragment;

import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.my.bean.GetVideo;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.ReturnCodeUtils;

import java.util.List;

class VideoListCallBack extends HttpCallBack<List<GetVideo.DataBean>> {

    private final SoftwareInstructionsFragment myFragment;

    VideoListCallBack(SoftwareInstructionsFragment myFragment) {
        this.myFragment = myFragment;
    }

    @Override
    public void callBackWhenSuccess(SimpleResponse<List<GetVideo.DataBean>> simpleResponse) {
        // The fragment may already be detached when the reply comes; then nothing is shown.
        if (myFragment.getActivity() == null) return;

        if (simpleResponse.isSuccess()) {
            // A successful but null or empty reply leaves the adapter untouched; refreshData
            // already emptied it, so the grid stays blank.
            if (simpleResponse.getData() != null && simpleResponse.getData().size() > 0) {
                myFragment.softwareInstructionsAdapter.getDataList().clear();
                myFragment.softwareInstructionsAdapter.addDataList(simpleResponse.getData());
                myFragment.softwareInstructionsAdapter.notifyDataSetChanged();
            }
        } else {
            ReturnCodeUtils.show(myFragment.getActivity(), simpleResponse.getCode(), simpleResponse.getDesc());
        }
    }

    @Override
    public void callBackWhenFail(String msg) {
        // Skips the toast once the fragment has no activity.
        if (myFragment.getActivity() == null) return;
        TubeToast.show(msg);
    }
}
