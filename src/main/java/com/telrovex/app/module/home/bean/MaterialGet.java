/*
 * Holds one classification of materials as plain data: its name and the list of its pictures.
 * Every getter returns what was last set, and fields stay null until set.
 */
package com.telrovex.app.module.home.bean;

import java.util.List;

/**
 * One material classification of the material.classificationAndMaterial.get response, with its
 * pictures.
 */
public class MaterialGet {
    private String classificationName;
    private List<MaterialListBean> materialList;

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public List<MaterialListBean> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<MaterialListBean> materialList) {
        this.materialList = materialList;
    }

    /**
     * One picture of the classification; being a static nested class, it can be built without a
     * MaterialGet.
     */
    public static class MaterialListBean {
        /**
         * Picture path, relative to HttpUtil.httpsUrlPhoto.
         */
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
