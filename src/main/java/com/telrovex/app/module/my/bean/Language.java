package com.telrovex.app.module.my.bean;

/**
 * One choice of the language list: the string resource of its name and its type, the value kept
 * under "SP_MultiLanguage" (0 follows the system).
 */
public class Language {
    /**
     * A string resource id, not text; pass it to getString.
     */
    private int name;
    private int type;

    public Language(int name, int type) {
        this.name = name;
        this.type = type;
    }

    public int getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
