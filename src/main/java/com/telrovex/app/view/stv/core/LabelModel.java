/*
 * Plain public data holder for a label template record: id, name, content, images, size, print
 * direction, paper type, client type and cable-tail settings. It does no validation.
 */
package com.telrovex.app.view.stv.core;

public class LabelModel {
    public String lid;
    public String template_name;
    public String content;
    public String background_image;
    public float width,height;
    public String base64;
    public String preview_image;
    public String print_direction = "0";//0：向下，1 ：向左 2：向上 3：向右

    /**
     * These codes match the PAPER_TYPE_* constants in PrintInfo.
     */
    public int paper_type = 2;//1, 缝隙纸 2，连续纸 ，3 , 孔位纸，4，黑标纸
    public String client_type = "1";//0、安卓，   1 IOS

    public int adaptation_model = 0;// 1,11型 2,y型

    public int cableLabel = 0;//是否是缆线标签 0否1是
    /**
     * Defaults to 0 here, whereas Label.tailDirectionInt defaults to 1.
     */
    public int tailDirection = 0;//0向左，1向右
    public double tailLength = 0.0;//尾巴长度

    @Override
    public String toString() {
        // Concatenates every field; a null field prints as the text null.
        return "LabelModel{" +
                "lid='" + lid + '\'' +
                ", template_name='" + template_name + '\'' +
                ", content='" + content + '\'' +
                ", background_image='" + background_image + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", base64='" + base64 + '\'' +
                ", preview_image='" + preview_image + '\'' +
                ", print_direction='" + print_direction + '\'' +
                ", paper_type=" + paper_type +
                ", client_type='" + client_type + '\'' +
                ", adaptation_model=" + adaptation_model +
                ", cableLabel=" + cableLabel +
                ", tailDirection=" + tailDirection +
                ", tailLength=" + tailLength +
                '}';
    }
}
