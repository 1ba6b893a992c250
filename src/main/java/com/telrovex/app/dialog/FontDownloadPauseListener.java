/*
 * Pauses one font download on click: it cancels OkHttp requests tagged with the font's name,
 * records the pause through FontUtil, then rebinds the row at the position given at construction
 * so it reflects the font's new state.
 */
package com.telrovex.app.dialog;

import android.view.View;

import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.uitls.FontUtil;
import com.zhy.http.okhttp.OkHttpUtils;

class FontDownloadPauseListener  implements View.OnClickListener {
    final DialogFontSelect.FontAdapter adapter;
    final Font item;
    final int position;

    FontDownloadPauseListener(DialogFontSelect.FontAdapter adapter, Font item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        OkHttpUtils.getInstance().cancelTag(item.getName());
        FontUtil.setFontDownloadPause(item);
        adapter.notifyItemChanged(position);
    }
}
