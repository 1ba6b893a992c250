/*
 * Holds one poster as five strings (id, title, image, content and URL) with plain getters and
 * setters. Every field starts null until set, none is derived from another, and setting one never
 * touches the others.
 */
package com.telrovex.app.module.home.bean;

public class PosterDataBean {
    private String poster_id;
    private String poster_title;
    private String poster_image;
    private String poster_content;
    private String poster_url;

    public String getPoster_id() {
        return poster_id;
    }

    public void setPoster_id(String poster_id) {
        this.poster_id = poster_id;
    }

    public String getPoster_title() {
        return poster_title;
    }

    public void setPoster_title(String poster_title) {
        this.poster_title = poster_title;
    }

    public String getPoster_image() {
        return poster_image;
    }

    public void setPoster_image(String poster_image) {
        this.poster_image = poster_image;
    }

    public String getPoster_content() {
        return poster_content;
    }

    public void setPoster_content(String poster_content) {
        this.poster_content = poster_content;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }
}
