package com.telrovex.app.module.edit.newlabel;

import com.telrovex.app.module.edit.activity.NewActivity;

/**
 * The main page part of the industry editor (NewActivity keeps it as _initView, beside DrawArea and
 * ViewAttributes). The activity sets its own views up in initView/initData, so this only keeps the
 * activity it belongs to.
 */
public class InitView {
    /**
     * The owning activity. It is set once in the constructor and never replaced here.
     */
    NewActivity _context;

    public InitView(NewActivity activity) {
        _context = activity;
    }
}
