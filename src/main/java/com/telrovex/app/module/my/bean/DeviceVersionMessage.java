package com.telrovex.app.module.my.bean;

/**
 * Outer type for the amm.v response; all the fields are in DataBean.
 */
public class DeviceVersionMessage {

    /**
     * The newest firmware of a printer type (amm.v): its version name and the name of the package
     * to install.
     */
    public static class DataBean {
        private String versionName;
        private String installationPackageName;

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getInstallationPackageName() {
            return installationPackageName;
        }

        public void setInstallationPackageName(String installationPackageName) {
            this.installationPackageName = installationPackageName;
        }
    }
}
