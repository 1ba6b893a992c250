package com.telrovex.app.module.home.bean;

import java.util.List;

/**
 * Wrapper for the frame.classificationAndFrame.get response; the request callback receives a list
 * of DataBean, one per frame classification with its frames.
 */
public class FrameGet {

    /**
     * One frame classification. frameList is null when the response has no such key, since Gson
     * leaves absent fields unset.
     */
    public static class DataBean {
        private String classificationName;
        private List<FrameListBean> frameList;

        public String getClassificationName() {
            return classificationName;
        }

        public void setClassificationName(String classificationName) {
            this.classificationName = classificationName;
        }

        public List<FrameListBean> getFrameList() {
            return frameList;
        }

        public void setFrameList(List<FrameListBean> frameList) {
            this.frameList = frameList;
        }

        /**
         * One frame picture, given only by its path.
         */
        public static class FrameListBean {
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
