/*
 * Plain data holders for a three-level classification tree parsed from the response. Each level
 * carries an id and a name, and the two upper levels also carry a list of children. The top level
 * adds a picture path, and the middle level adds an expand flag that the client sets itself. None
 * of the classes holds any logic: each getter returns the stored reference, and each setter
 * replaces it.
 */
package com.telrovex.app.module.template.bean;

import java.util.List;

/**
 * Wrapper for the template.classification.get response; the request callback receives a list of
 * DataBean. Three levels: DataBean (top class, shown on the home grid with its picture), its
 * children ChildrenBeanX, and their children ChildrenBean (the classes whose templates are listed).
 */
public class TemplateClassificationGet {

    public static class DataBean {
        private String classification_id;
        private String classification_name;
        /**
         * Picture path, relative to HttpUtil.fileUrl.
         */
        private String clPath;
        /**
         * This field has no initial value, so getChildren returns null until something sets it;
         * check it before iterating.
         */
        private List<ChildrenBeanX> children;

        public String getClassification_id() {
            return classification_id;
        }

        public void setClassification_id(String classification_id) {
            this.classification_id = classification_id;
        }

        public String getClassification_name() {
            return classification_name;
        }

        public void setClassification_name(String classification_name) {
            this.classification_name = classification_name;
        }

        public String getClPath() {
            return clPath;
        }

        public void setClPath(String clPath) {
            this.clPath = clPath;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * Middle level of the tree. A top class holds these entries, and each of them in turn
         * holds the classes whose templates are listed.
         */
        public static class ChildrenBeanX {
            private String classification_id;
            private String classification_name;
            /**
             * Also uninitialised, so an entry that has no children can give null here rather than
             * an empty list.
             */
            private List<ChildrenBean> children;
            /**
             * Whether the home list shows this entry's children; set on the client only.
             */
            private boolean expand;

            public String getClassification_id() {
                return classification_id;
            }

            public void setClassification_id(String classification_id) {
                this.classification_id = classification_id;
            }

            public String getClassification_name() {
                return classification_name;
            }

            public void setClassification_name(String classification_name) {
                this.classification_name = classification_name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * A newly created entry starts with false, so it starts collapsed; only setExpand
             * changes the value.
             */
            public boolean isExpand() {
                return expand;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }

            /**
             * Lowest level of the tree: it holds only an id and a name and has no further
             * children.
             */
            public static class ChildrenBean {
                private String classification_id;
                private String classification_name;

                public String getClassification_id() {
                    return classification_id;
                }

                public void setClassification_id(String classification_id) {
                    this.classification_id = classification_id;
                }

                public String getClassification_name() {
                    return classification_name;
                }

                public void setClassification_name(String classification_name) {
                    this.classification_name = classification_name;
                }
            }
        }
    }
}
