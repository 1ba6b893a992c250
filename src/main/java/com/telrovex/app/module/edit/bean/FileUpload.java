package com.telrovex.app.module.edit.bean;

/**
 * Only the nested DataBean is declared; the outer class has no fields of its own.
 */
public class FileUpload {

    /**
     * The data of a file upload answer ("/fileuploadnochange"): the address the server keeps the
     * file at.
     */
    public static class DataBean {
        private String file_url;

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }
    }
}
