package com.telrovex.app.module.tubeprinter.bean;

import java.util.List;

/**
 * The symbols listed under one classification name, as the symbol request answers them.
 */
public class SymbolClassInfoBean {
    private String classificationName;
    /**
     * Left null until set; nothing here turns a missing list into an empty one.
     */
    private List<SymbolBean> symbolList;

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public List<SymbolBean> getSymbolList() {
        return symbolList;
    }

    public void setSymbolList(List<SymbolBean> symbolList) {
        this.symbolList = symbolList;
    }

    /**
     * One symbol; path is the address of its picture.
     */
    public static class SymbolBean {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
