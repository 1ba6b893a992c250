package com.telrovex.app.module.home.bean;

/**
 * Data of the app.v response: the newest app build the server offers.
 */
public class AppVersion {
    /**
     * An int field, so it reads 0 when the response leaves it out. versionName is the readable
     * name of the same build.
     */
    private int versionNo;
    private String versionName;
    /**
     * The notes for this build.
     */
    private String versionUpdateContent;
    /**
     * 1 means the running build may no longer be used, so the update can't be refused.
     */
    private int isDisable;
    /**
     * Apk path, relative to HttpUtil.fileUrl.
     */
    private String installationPackageName;

    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionUpdateContent() {
        return versionUpdateContent;
    }

    public void setVersionUpdateContent(String versionUpdateContent) {
        this.versionUpdateContent = versionUpdateContent;
    }

    /**
     * A missing field also reads as 0.
     */
    public int getIsDisable() {
        return isDisable;
    }

    public void setIsDisable(int isDisable) {
        this.isDisable = isDisable;
    }

    public String getInstallationPackageName() {
        return installationPackageName;
    }

    public void setInstallationPackageName(String installationPackageName) {
        this.installationPackageName = installationPackageName;
    }
}
