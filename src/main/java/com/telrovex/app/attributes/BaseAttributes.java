package com.telrovex.app.attributes;

/**
 * Default attributes of one element kind, kept by DetaultLabelInfo as JSON (Gson, field names as
 * keys) in the shared preferences.
 */
public class BaseAttributes {
}
