/*
 * Holds one logo entry from the logo.get request made by the logo list fragments. DataBean carries
 * four strings: logo_id is what logo.delete is sent with, and logo_image is what a tap hands back
 * to the caller.
 */
package com.telrovex.app.module.edit.bean;

public class LogoGet {

    /**
     * A plain getter/setter holder. Every field stays null until it is set, and no value is
     * checked or converted.
     */
    public static class DataBean {
        private String classification_id;
        private String logo_name;
        private String logo_image;
        private String logo_id;

        public String getLogo_name() {
            return logo_name;
        }

        public void setLogo_name(String logo_name) {
            this.logo_name = logo_name;
        }

        public String getLogo_id() {
            return logo_id;
        }

        public void setLogo_id(String logo_id) {
            this.logo_id = logo_id;
        }
        public String getLogo_image() {
            return logo_image;
        }

        public void setLogo_image(String logo_image) {
            this.logo_image = logo_image;
        }


        public String getClassification_id() {
            return classification_id;
        }

        public void setClassification_id(String classification_id) {
            this.classification_id = classification_id;
        }


    }
}
