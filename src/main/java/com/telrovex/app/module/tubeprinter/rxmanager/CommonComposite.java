package com.telrovex.app.module.tubeprinter.rxmanager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the subscriptions of a screen so they can all be disposed of when it closes.
 */
public class CommonComposite {
    private CompositeDisposable compositeDisposable;

    public void addDisposable(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a new one is
        // made after unDisposable.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void unDisposable() {
        // Still null when nothing was ever added.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
