/*
 * Gives the shape of one fontface.get response entry, one DataBean per font the server offers,
 * with a plain getter and setter for each field.
 */
package com.telrovex.app.module.my.bean;

public class FontfaceGet {
    /**
     * FontLanguageFragment.requestFontData builds each Font from only the name, font URL and
     * after-picture URL of a DataBean; the id and front-picture URL are not carried over.
     */
    public static class DataBean {

        private String fontface_id;
        private String fontface_name;
        private String fontface_url;
        private String front_picture_url;
        private String after_picture_url;

        public String getFontface_id() {
            return fontface_id;
        }

        public void setFontface_id(String fontface_id) {
            this.fontface_id = fontface_id;
        }

        public String getFontface_name() {
            return fontface_name;
        }

        public void setFontface_name(String fontface_name) {
            this.fontface_name = fontface_name;
        }

        public String getFontface_url() {
            return fontface_url;
        }

        public void setFontface_url(String fontface_url) {
            this.fontface_url = fontface_url;
        }

        public String getFront_picture_url() {
            return front_picture_url;
        }

        public void setFront_picture_url(String front_picture_url) {
            this.front_picture_url = front_picture_url;
        }

        public String getAfter_picture_url() {
            return after_picture_url;
        }

        public void setAfter_picture_url(String after_picture_url) {
            this.after_picture_url = after_picture_url;
        }
    }
}
