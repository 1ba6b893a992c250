/*
 * Shows the "My" tab: a login header with avatar, nickname and phone number, the chosen language
 * and font, and rows that open other screens. onResume re-reads all of this from SharePreUtil each
 * time, so changes made in the opened screens show up on return. Clicks arrive through
 * onViewClicked, which MyFragment_ViewBinding wires to each row. The font screen's result comes
 * back through onActivityResult under request code 222. ChangeNicknameCallBack and
 * NicknameInputListener read tvLoginType directly, so it must stay visible within the package.
 */
package com.telrovex.app.module.my.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.module.edit.activity.TidExcelListActivity;
import com.telrovex.app.module.login.activity.LoginActivity;
import com.telrovex.app.module.my.activity.AboutUsActivity;
import com.telrovex.app.module.my.activity.FontActivity;
import com.telrovex.app.module.my.activity.LanguageManagementActivity;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.module.my.activity.ProfileActivity;
import com.telrovex.app.module.my.activity.TeachActivity;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.ExcelUtil;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.CircleImageView;
import com.telrovex.sdk.utils.LogUtils;

public class MyFragment extends BaseFragment {


    /**
     * These fields are filled by MyFragment_ViewBinding when the view is bound and set back to
     * null on unbind, so they may be used only while the view exists.
     */
    @BindView(R.id.rl_tid_list)
    RelativeLayout rlTidList;
    /**
     * Hidden together with rlTidList when there is no template data.
     */
    @BindView(R.id.rl_tid_list_v)
    View rlTidListv;

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.tv_font)
    TextView tvFont;
    @BindView(R.id.iv_center_img_head)
    CircleImageView ivCenterImgHead;
    //登录状态 昵称/点击登录
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    //登录手机号
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et2)
    EditText et2;


    private final String TAG = "MyFragment";

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        setLanguage();
        refreshPage();
    }

    private void refreshPage() {
        // The default avatar depends on the theme: AppTheme and WireMarkMachineTheme use
        // ic_default_head, and any other theme uses ic_launcher_2. It is shown directly when
        // logged out and passed to Glide as the placeholder when logged in.
        int theme = SharePreUtil.getTheme();
        //默认图像
        int default_head = (theme == R.style.AppTheme || theme == R.style.WireMarkMachineTheme ? R.drawable.ic_default_head : R.mipmap.ic_launcher_2);
        // Logged in means both a user id and a session id are stored; if either is empty, the
        // header becomes a "click to login" prompt and the phone number and arrow are hidden.
        if (TextUtils.isEmpty(SharePreUtil.getUserId()) || TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            tvLoginType.setVisibility(View.VISIBLE);
            tvLoginType.setText(getString(R.string.click_to_login));
            tvPhoneNumber.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
            ivCenterImgHead.setImageResource(default_head);
        } else {
            // With no stored nickname the text view is hidden rather than left as an empty line.
            tvLoginType.setVisibility(TextUtils.isEmpty(SharePreUtil.getNickname()) ? View.GONE : View.VISIBLE);
            tvLoginType.setText(SharePreUtil.getNickname());
            tvPhoneNumber.setVisibility(View.VISIBLE);
            tvPhoneNumber.setText(getString(R.string.my_phone_number) + " " + SharePreUtil.getUserName());
            ivArrow.setVisibility(View.VISIBLE);
            //加载头像
            GlideUtils.show(getContext(), HttpUtil.fileUrl + SharePreUtil.getHeadImgUrl(), default_head, ivCenterImgHead);
        }

        // The TID list row shows only under AppTheme, and even then it is hidden, along with
        // rlTidListv, when ExcelUtil returns no templates.
        rlTidList.setVisibility(theme == R.style.AppTheme ? View.VISIBLE : View.GONE);
        if (ExcelUtil.getTemplateDataList().size() == 0) {
            rlTidList.setVisibility(View.GONE);
            rlTidListv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置语言
     */
    private void setLanguage() {
        // The stored SP_MultiLanguage value, 0 by default, is used as an index into
        // StaticVariable's language list, and that entry's name is shown.
        tvLanguage.setText(StaticVariable.getLanguageList().get(SharePreUtil.getInt("SP_MultiLanguage", 0)).getName());
        String fontUsedName = SharePreUtil.getFontUsedName();
        // An empty stored font name falls back to the default_font string.
        if (!TextUtils.isEmpty(fontUsedName)) {
            tvFont.setText(fontUsedName);
        } else {
            tvFont.setText(R.string.default_font);

        }
    }

    @Override
    protected void initData() {
        LogUtils.i("test","MyFragment");
    }

    void changeNickname(String nickname) {
    }


    @OnClick({R.id.rl_head, R.id.rl_about_us, R.id.rl_language_management, R.id.rl_font_management, R.id.rl_machine_connection, R.id.rl_tid_list,  R.id.rl_teach, R.id.btn1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //头像
            case R.id.rl_head:
                // Uses the same login test as refreshPage: the header opens the login screen when
                // logged out, otherwise the profile screen.
                if (TextUtils.isEmpty(SharePreUtil.getUserId()) || TextUtils.isEmpty(SharePreUtil.getSessionId()))
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                else
                    startActivity(new Intent(getActivity(), ProfileActivity.class));
                break;
            //关于我们
            case R.id.rl_about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            //语言切换
            case R.id.rl_language_management:
                startActivity(new Intent(getActivity(), LanguageManagementActivity.class));
                break;
            //字体
            case R.id.rl_font_management:
                // Request code 222 must match the check in onActivityResult, or the font label
                // will not update there.
                startActivityForResult(new Intent(getActivity(), FontActivity.class), 222);
                break;
            //我的机器
            case R.id.rl_machine_connection:
                startActivity(new Intent(getActivity(), MyPrinterActivity.class));
                break;
            //教程
            case R.id.rl_teach:
                startActivity(new Intent(getActivity(), TeachActivity.class));
                break;
            //TidExcel
            case R.id.rl_tid_list:
                startActivity(new Intent(getActivity(), TidExcelListActivity.class));
                break;
            case R.id.btn1:
                // Renders a text element layout to a bitmap. It inflates the layout with no
                // parent, measures and lays it out at exactly 100 by 100 pixels, captures it, and
                // shows it in the avatar view until the next refreshPage loads the avatar again.
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.element_text_yy, null).findViewById(R.id.tv_text);
                textView.getLayoutParams();
                int sizeSpec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
                BitmapUtils.layoutView(textView, sizeSpec, sizeSpec);
                Bitmap bitmap = BitmapUtils.getCacheBitmapFromView(textView);
                ivCenterImgHead.setImageBitmap(bitmap);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 222) {
            // Only RESULT_OK updates the font label, using the stored font name; a cancelled font
            // screen leaves the label as it was.
            if (resultCode == getActivity().RESULT_OK) {
                String name = SharePreUtil.getFontUsedName();
                tvFont.setText(name);
            }
        }
    }
}
