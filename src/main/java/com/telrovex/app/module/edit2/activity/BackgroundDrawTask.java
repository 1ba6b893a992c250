/*
 * Runnable that hands the held bitmap, with the owner's background attributes, URL and add flag,
 * to the draw area's addSingleView.
 */
package com.telrovex.app.module.edit2.activity;

import android.graphics.Bitmap;

class BackgroundDrawTask implements Runnable {
    final NewActivityYY$30 owner;

    final Bitmap bitmap;

    BackgroundDrawTask(NewActivityYY$30 owner, Bitmap bitmap) {
      this.owner = owner;
      this.bitmap = bitmap;
    }

    @Override
    public void run() {
      this.owner.this$0._drawArea.addSingleView(16, this.bitmap, this.owner.this$0.backgroundAttrYY, this.owner.val$backgroundUrl, this.owner.val$addOperate, null);
      // An operation is recorded only when the add flag is set, using the owner's old left and top
      // margins.
      if (this.owner.val$addOperate)
        this.owner.this$0.updateBackgroundOperate(this.owner.val$oldMarginLeft, this.owner.val$oldMarginTop);
    }
  }
