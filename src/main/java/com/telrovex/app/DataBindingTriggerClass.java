/*
 * Declares an empty public class with no fields or methods.
 */
package com.telrovex.app;

public class DataBindingTriggerClass {
}
