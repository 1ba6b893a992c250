/*
 * Stand-in for RxAppCompatActivity of rxlifecycle2 (com.trello.rxlifecycle2): the served one
 * extends the old support library's AppCompatActivity, which this androidx code can't use. The
 * code calls none of its lifecycle-binding members, so this is the plain androidx activity under
 * that name.
 */
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lacks rxlifecycle2's lifecycle() and bindToLifecycle().
 */
public class RxAppCompatActivity extends AppCompatActivity {
}
