/*
 * A side drawer lists the label's paragraphs as preview items that the user can pick, drag to
 * reorder, add, copy or delete. On each refresh the `beans` list is reloaded from LabelDbManager,
 * and selectedBean/selectedPosition track the checked item. After a change the activity gets the
 * selected label id with a 1-based index, and the template is marked as changed. The drag listener
 * records start and end positions, and moveSort applies them to the database. refreshData does
 * nothing until the popup is created.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.VibrateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.lxj.xpopup.core.DrawerPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogRightPrintPreviewBinding;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.adapter.PrintPreviewAdapter;
import com.telrovex.app.module.tubeprinter.bean.PrintPreviewBean;
import com.telrovex.app.module.tubeprinter.database.manager.LabelDbManager;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.view.stv.core.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印预览的侧拉界面列表顺序调整
 */
@SuppressLint("ViewConstructor")
public class PrintPreviewRightDialog extends DrawerPopupView implements View.OnClickListener {
    private DialogRightPrintPreviewBinding binding;
    private TubePrinterLabelEditActivity activity;
    //辅助编辑的类型
    private int ConsumableTypeId;

    /**
     * Only updateTitle reads this, and updateTitle runs only from refreshData or deleteParagraph,
     * so a change made after creation shows in the title only after the next refresh.
     */
    public void setConsumableTypeId(int consumableTypeId) {
        ConsumableTypeId = consumableTypeId;
    }

    /**
     * Fired only by an item tap, not after a drag, add, copy or delete.
     */
    public interface OnSelectedListener {
        /**
         * 确定回调
         *
         * @param position 从0开始
         */
        void onSelected(int position);
    }

    private OnSelectedListener onSelectedListener;

    /**
     * The context must be a TubePrinterLabelEditActivity, or the cast throws ClassCastException.
     */
    public PrintPreviewRightDialog(@NonNull Context context, OnSelectedListener onSelectedListener) {
        super(context);
        this.activity = (TubePrinterLabelEditActivity) context;
        this.onSelectedListener = onSelectedListener;
    }

    private PrintPreviewAdapter adapter;
    /**
     * The same list instance is cleared and refilled, so the adapter built over it in initViews
     * keeps seeing current data.
     */
    private List<PrintPreviewBean> beans = new ArrayList<>();

    private PrintPreviewBean selectedBean;
    /**
     * Index of the checked item in beans; 0 until updatePreviewItemById or a tap sets it.
     */
    private int selectedPosition;

    private int startPosition, endPosition;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_right_print_preview;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding must exist before initViews, and initViews must create the adapter before
        // initListener attaches the click listener to it.
        binding = DialogRightPrintPreviewBinding.bind(getPopupImplView());
        initViews();
        initListener();
        refreshData();
    }

    private void initViews() {
        //填充透明状态栏
        int statusBarHeight = getStatusBarHeight();
        // The spacer view is sized to the status bar height so the content starts below it.
        ViewGroup.LayoutParams layoutParams = binding.barHeight.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.barHeight.setLayoutParams(layoutParams);

        adapter = new PrintPreviewAdapter(getContext(), R.layout.item_dialog_right_print_preview, beans);
        // This callback moves items in the adapter while dragging; the same ItemTouchHelper must
        // be attached to the RecyclerView and passed to enableDragItem.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        // 开启拖拽
        adapter.enableDragItem(itemTouchHelper);
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                VibrateUtils.vibrate(60);
                // startPosition and endPosition are the adapter indices before and after the drag,
                // for example 2 and 5 when the third item is dropped in sixth place.
                startPosition = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                endPosition = pos;
                moveSort();
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 移动change回传的排序
     */
    private void moveSort() {
        // An item dropped where it started needs no database change.
        if (startPosition == endPosition) return;
        //移动标签列表中的数据
        LabelDbManager.sortByPosition(startPosition, endPosition);
        refreshData();
        // The selected label is found again by id, which resets selectedPosition to its new index.
        // If the selected item moved from index 2 to 0, the activity receives 1.
        updatePreviewItemById(selectedBean.getLabelId());
        activity.selectedLabelByPreviewDialog(selectedBean.getLabelId(), selectedPosition + 1);
        activity.getLabelTemplateInfoBean().setChanged(true);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the current selection only shows a toast.
                if (selectedPosition == position) {
                    TubeToast.show(getContext().getString(R.string.select_same_data));
                    return;
                }
                // Only the old and the new row are rebound: the first unchecked, the second
                // checked.
                selectedBean.setChecked(false);
                adapter.notifyItemChanged(selectedPosition);
                PrintPreviewBean previewBean = beans.get(position);
                selectedBean = previewBean;
                selectedBean.setChecked(true);
                selectedPosition = position;
                adapter.notifyItemChanged(selectedPosition);
                // The activity gets a 1-based index, and the listener gets the raw 0-based
                // position.
                activity.selectedLabelByPreviewDialog(selectedBean.getLabelId(), selectedPosition + 1);
                if (onSelectedListener != null)
                    onSelectedListener.onSelected(position);
            }
        });


        binding.imgBack.setOnClickListener(this);
        binding.btnAdd.setOnClickListener(this);
        binding.btnCopy.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);
    }

    public void refreshData() {
        if (!isCreated) return;
        // All items are replaced with fresh database rows, and the title count is updated after
        // them.
        beans.clear();
        List<PrintPreviewBean> printPreviewBeans = LabelDbManager.queryPrintPreviewData();
        beans.addAll(printPreviewBeans);
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    /**
     * 更新标题
     */
    private void updateTitle() {
        // The title reads as type name, "/", the total string, the item count, then the part
        // string. With type 3 and 4 items that is the heat-shrink tube string + "/" + total + "4"
        // + part. Any type other than 1–4 leaves the title starting with "/".
        StringBuilder sb = new StringBuilder();
        switch (ConsumableTypeId) {
            case 1:
                sb.append(getResources().getString(R.string.drivepipe));
                break;
            case 2:
                sb.append(getResources().getString(R.string.sticker));
                break;
            case 3:
                sb.append(getResources().getString(R.string.heat_shrinkable_tube));
                break;
            case 4:
                sb.append(getResources().getString(R.string.flag_bar));
                break;
        }

        sb.append("/");
        sb.append(getResources().getString(R.string.total));

        sb.append(beans.size());
        sb.append(getResources().getString(R.string.part));
        sb.toString();
        binding.tvTitle.setText(sb.toString());
    }

    /**
     * 预览图片更新
     *
     * @param labelId
     */
    public void updatePreviewItemById(String labelId) {
        // A fresh database copy supplies the size, repeat count and preview image for the matching
        // list item.
        PrintPreviewBean bean = LabelDbManager.queryPrintPreviewBeanById(labelId);
        // A label missing from the database only raises a debug toast and leaves the selection
        // unchanged.
        if (bean == null) {
            TubeToast.debugShow("预览界面update方法查询为null");
            return;
        }
        for (int i = 0; i < beans.size(); i++) {
            PrintPreviewBean previewBean = beans.get(i);
            if (previewBean.getLabelId().equals(bean.getLabelId())) {
                previewBean.setWidth(bean.getWidth());
                previewBean.setHeight(bean.getHeight());
                previewBean.setRepeatCount(bean.getRepeatCount());
                previewBean.setPreviewImageUrl(bean.getPreviewImageUrl());
                // The match becomes the checked selection and is scrolled into view; the loop
                // stops at the first id match, and no match changes nothing.
                previewBean.setChecked(true);

                selectedBean = previewBean;
                selectedPosition = i;
                adapter.notifyItemChanged(selectedPosition);
                binding.recyclerView.scrollToPosition(selectedPosition);
                return;
            }
        }
    }

    /**
     * 刷新列表后更新指定标签的预览
     *
     * @param labelId
     */
    private void addAndRefreshPreviewItem(String labelId) {
        // The list is reloaded so a new label is present before it is selected by id.
        refreshData();
        updatePreviewItemById(labelId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCopy:
                // Copying is refused when the current label's serialNumber is 1, or when it has
                // any element of type 14.
                if (activity.getLabel().serialNumber == 1) {
                    TubeToast.show(R.string.contains_serial_number_not_copy);
                    return;
                }
                List<Element> elements = activity.getLabel().elements;
                if (elements != null) {
                    for (int i = 0; i < elements.size(); i++) {
                        // 14: 端子元素
                        if (elements.get(i).type == 14) {
                            TubeToast.show(R.string.contains_terminal_not_copy);
                            return;
                        }
                    }
                }
                // On success the list is reloaded, and the item for whatever label the activity
                // reports as current is selected. onError does nothing.
                activity.copyLabelByPreviewDialog(new LabelDbManager.OnSaveLabelListener() {
                    @Override
                    public void onSuccess() {
                        activity.getLabelTemplateInfoBean().setChanged(true);
                        refreshData();
                        updatePreviewItemById(activity.getLabel().LabelId);
                        TubeToast.show(R.string.copy_paragraph);
                    }

                    @Override
                    public void onError() {
                    }
                });
                break;
            case R.id.btnAdd:
                // Only when the activity reports that a label was added does the reload and
                // selection run, and then only 500 ms later.
                if (activity.addLabelByPreviewDialog()) {
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshData();
                            updatePreviewItemById(activity.getLabel().LabelId);
                            TubeToast.show(R.string.add_paragraph);
                        }
                    }, 500);
                }
                break;
            case R.id.btnDelete:
                // Deletion needs at least two items, so the list never becomes empty; the user
                // confirms it in a dialog first.
                if (beans.size() > 1) {
                    DialogUtils.showConfirmDialog(getContext(), R.string.sure_delete_paragraph, new DialogUtils.OnSelectedListener() {
                        @Override
                        public void onConfirm() {
                            deleteParagraph();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    TubeToast.show(R.string.must_keep_one_paragraph);
                }
                break;
            case R.id.imgBack:
                dismiss();
                break;
        }
    }

    /**
     * 删除某一段
     */
    private void deleteParagraph() {
        // The database row is deleted first, and the list changes only if that succeeds.
        if (LabelDbManager.deleteById(selectedBean.getLabelId())) {
            activity.getLabelTemplateInfoBean().setChanged(true);
            beans.remove(selectedBean);
            // The selection stays at the same index, so the next item takes the place of the
            // removed one; removing the last item moves it to the new last one. With 3 items and
            // index 2 removed, the selection becomes index 1.
            if (selectedPosition >= beans.size()) {
                selectedPosition = beans.size() - 1;
                selectedBean = beans.get(selectedPosition);
            } else {
                selectedBean = beans.get(selectedPosition);
            }
            selectedBean.setChecked(true);
            // Indices after the removed item shift, so the whole list is rebound.
            adapter.notifyDataSetChanged();
            updateTitle();

            activity.selectedLabelByPreviewDialog(selectedBean.getLabelId(), selectedPosition + 1);
            TubeToast.show(R.string.deleted_paragraph);
        } else {
            TubeToast.debugShow("删除失败");
        }
    }
}
