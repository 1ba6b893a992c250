/*
 * Lets the user pick the printer's auto-shutdown time: 5, 10, 15, 30 or 60 minutes, or never,
 * coded as 255. initData builds the options, marks the one that matches the ShutdownTime extra,
 * and sends item taps to setShutTime. With Bluetooth connected, tapping a different option sends
 * the value to the printer, moves the check mark and posts CODE_PRINT_SET_SHUTTIME on EventBus, so
 * PrinterSetActivity reads the time back from the printer.
 */
package com.telrovex.app.module.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.RecycleViewDivider;
import com.telrovex.printer.BasePrinter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrinterShutActivity extends BKBaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;

    private RecyclerView rvShutTime;
    private ShutTimeAdapter timeAdapter;
    /**
     * Current time in minutes, or 255 for never; compared with each tapped option so the same
     * value is not sent again.
     */
    private int shutTime;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_printer_shut;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(getString(R.string.auto_shut));
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        rvShutTime = findViewById(R.id.auto_shut_time);

        List<ShutTime> list = new ArrayList<>();
        int[] timeArr = new int[]{5, 10, 15, 30, 60};
        for (int i = 0; i < timeArr.length; i++) {
            int minutes = timeArr[i];
            list.add(new ShutTime(minutes, minutes + getString(R.string.shut_minutes)));
        }
        list.add(new ShutTime(255, getString(R.string.never)));

        rvShutTime.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(getActivity(), 1.0F), 0xfff7f7f7));
        rvShutTime.setLayoutManager(new LinearLayoutManager(this));
        timeAdapter = new ShutTimeAdapter(list);
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setShutTime(position);
            }
        });
        rvShutTime.setAdapter(timeAdapter);

        // Without the extra the default is 5 minutes. A value that matches no option leaves
        // selectPosition at 0, so the 5-minute row is checked while shutTime keeps the unmatched
        // value, and a tap on that row still sends 5.
        shutTime = getIntent().getIntExtra("ShutdownTime", timeArr[0]);

        for (int j = 0; j < list.size(); j++) {
            if (shutTime == list.get(j).type) {
                timeAdapter.selectPosition = j;
                break;
            }
        }
    }

    private void setShutTime(int position) {
        // When Bluetooth is off nothing is sent, and the dialog's button closes both this screen
        // and PrinterSetActivity.
        if (!AppUtil.isBluetoothConnected()) {
            new ShowConfirmDialog(this, getString(R.string.connect), null, getString(R.string.please_connect_the_printer_first), new ShowConfirmDialog.OnClickListener() {
                @Override
                public void onClickListener() {
                    FinishActivityManager.getManager().finishActivity(PrinterShutActivity.class);
                    FinishActivityManager.getManager().finishActivity(PrinterSetActivity.class);
                }
            });
        } else {
            int time = timeAdapter.getData().get(position).type;
            // Tapping the time that is already selected does nothing and posts no event.
            if (shutTime == time) {
                return;
            }
            shutTime = time;
            BasePrinter printer = BasePrinter.getCurrentPrinter();
            // The printer is updated first; the event that follows makes PrinterSetActivity query
            // the printer, so its display shows what the printer reports.
            printer.setShutdownTime(time);
            timeAdapter.selectPosition = position;
            timeAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new EventMessage(EventMessage.CODE_PRINT_SET_SHUTTIME));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }

    /**
     * One list option: type is the minutes value sent to the printer, with 255 meaning never, and
     * title is the text shown.
     */
    private static class ShutTime {
        int type;
        String title;

        public ShutTime(int type, String title) {
            this.type = type;
            this.title = title;
        }
    }

    private class ShutTimeAdapter extends BaseQuickAdapter<ShutTime, BaseViewHolder> {
        /**
         * Row that shows the check mark. It is set from outside and applied by convert on the next
         * bind, so a change needs notifyDataSetChanged.
         */
        int selectPosition = 0;

        public ShutTimeAdapter(List<ShutTime> data) {
            super(R.layout.listview_item_printer_shut, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShutTime item) {
            helper.setText(R.id.shut_text, item.title);
            ImageView ivCheck = helper.getView(R.id.iv_check);
            if (helper.getAdapterPosition() == selectPosition) {
                ivCheck.setVisibility(View.VISIBLE);
            } else {
                ivCheck.setVisibility(View.GONE);
            }
        }
    }
}
