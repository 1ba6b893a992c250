package com.telrovex.app.module.my.bean;

/**
 * Wrapper for the video.get response; the request callback receives a list of DataBean.
 */
public class GetVideo {

    /**
     * One help video; SoftwareInstructionsAdapter shows its video_title as the row text.
     */
    public static class DataBean {
        private String video_title;
        /**
         * Video path, relative to HttpUtil.fileUrl; used when videoAddress is empty.
         */
        private String video_url;
        /**
         * Full video address; preferred over video_url when present.
         */
        private String videoAddress;
        /**
         * Picture path, relative to HttpUtil.fileUrl.
         */
        private String pic_url;

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideoAddress() {
            return videoAddress;
        }

        public void setVideoAddress(String videoAddress) {
            this.videoAddress = videoAddress;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }
}
