/*
 * Holds the parsed logo classification tree, one level deep: each DataBean is a classification
 * with a list of ChildrenBean sub-classifications. Only ChildrenBean is Parcelable; it writes its
 * two strings to a Parcel and reads them back in the same order, so a single sub-classification
 * can be passed in a Bundle without its parent.
 */
package com.telrovex.app.module.edit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LogoClassificationGet {

    /**
     * One logo classification as returned by the logo.classification.get request; field names use
     * snake_case, matching the keys of the response data.
     */
    public static class DataBean {
        private String classification_id;
        private String classification_name;
        /**
         * Null until setChildren is called or the parser fills it, so readers must allow a missing
         * list.
         */
        private List<ChildrenBean> children;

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
         * A sub-classification; handed to the logo list fragments in a Bundle ("listData"), so it is
         * Parcelable.
         */
        public static class ChildrenBean implements Parcelable {
            private String classification_id;
            private String classification_name;

            /**
             * Leaves both fields null; the setters fill them afterwards.
             */
            public ChildrenBean() {
            }

            public ChildrenBean(String classification_id, String classification_name) {
                this.classification_id = classification_id;
                this.classification_name = classification_name;
            }

            /**
             * Reads id first, then name, the order writeToParcel writes them; changing one side
             * alone would swap the two fields.
             */
            protected ChildrenBean(Parcel in) {
                classification_id = in.readString();
                classification_name = in.readString();
            }

            /**
             * Android looks up a public static field named exactly CREATOR to rebuild the bean
             * from a Parcel; reading a ChildrenBean back fails without it.
             */
            public static final Creator<ChildrenBean> CREATOR = new Creator<ChildrenBean>() {
                @Override
                public ChildrenBean createFromParcel(Parcel in) {
                    return new ChildrenBean(in);
                }

                @Override
                public ChildrenBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size, as the Creator contract
                    // asks.
                    return new ChildrenBean[size];
                }
            };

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

            @Override
            public int describeContents() {
                // No file descriptors are written, so no content flags are reported.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must stay in step with the Parcel constructor: id, then name.
                dest.writeString(classification_id);
                dest.writeString(classification_name);
            }
        }
    }
}
