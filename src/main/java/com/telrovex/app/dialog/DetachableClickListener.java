/*
 * Forwards clicks to a wrapped listener until a dialog's window detaches, after which taps do
 * nothing. Callers create it with wrap, install it as a click listener, then call clearOnDetach on
 * a dialog that already has a window.
 */
package com.telrovex.app.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.ViewTreeObserver;

public final class DetachableClickListener implements View.OnClickListener {


  public static DetachableClickListener wrap(View.OnClickListener delegate) {
    return new DetachableClickListener(delegate);
  }

  private View.OnClickListener delegateOrNull;

  private DetachableClickListener(View.OnClickListener delegateOrNull) {
    this.delegateOrNull = delegateOrNull;
  }

  @Override
  public void onClick(View view) {
    // Reads the field once into a local so the null check and the call use the same reference.
    View.OnClickListener delegate = delegateOrNull;
    if (delegate != null) {
      delegate.onClick(view);
    }
  }

  // Drops the delegate once the dialog's window is detached, so it is not retained
  public void clearOnDetach(Dialog dialog) {
    // The dialog must already have a window, because getWindow() is dereferenced directly.
    ViewTreeObserver observer = dialog.getWindow().getDecorView().getViewTreeObserver();
    observer.addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
      @Override
      public void onWindowAttached() {

      }

      @Override
      public void onWindowDetached() {
        delegateOrNull = null;
      }
    });
  }
}
