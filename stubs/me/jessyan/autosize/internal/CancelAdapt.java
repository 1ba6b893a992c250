/*
 * Stand-in for the AutoSize library (me.jessyan.autosize): the mark of an activity that keeps
 * Android's own density instead of an adapted one. Nothing adapts densities here, so the mark
 * has nothing to switch off.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
