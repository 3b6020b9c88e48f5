/*
 * Holds one app-update record: where the version is stored, its name, update description, APK file
 * name, integer version number and a forced-upgrade flag. Every field is set and read through
 * plain accessors with no checks, and the class extends BaseEntity.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

/**
 * Description:版本更新
 */
public class VersionEntity extends BaseEntity{

    /**
     * VersionPath : 版本存放路径
     * VersionName : 版本名称
     * VersionDesc : 版本更新描述
     * VersionApkFileName : apk完整名称
     * ApkVersion : 版本号
     * MustUpgrade : true 强制更新
     */

    private String VersionPath;
    private String VersionName;
    private String VersionDesc;
    private String VersionApkFileName;
    /**
     * ApkVersion is a primitive int, so an instance whose version was never set reads as 0 rather
     * than null.
     */
    private int ApkVersion;
    /**
     * MustUpgrade is a primitive boolean, so it stays false until set to true.
     */
    private boolean MustUpgrade;

    /**
     * The accessor pair is named isMustUpgrade/setMustUpgrade. The setter's parameter differs from
     * the field only by case, so the assignment reaches the field without this.
     */
    public boolean isMustUpgrade() {
        return MustUpgrade;
    }

    public void setMustUpgrade(boolean mustUpgrade) {
        MustUpgrade = mustUpgrade;
    }

    public void setVersionPath(String VersionPath) {
        this.VersionPath = VersionPath;
    }

    public String getVersionPath() {
        return VersionPath;
    }

    public void setVersionName(String VersionName) {
        this.VersionName = VersionName;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setVersionDesc(String VersionDesc) {
        this.VersionDesc = VersionDesc;
    }

    public String getVersionDesc() {
        return VersionDesc;
    }

    public void setVersionApkFileName(String VersionApkFileName) {
        this.VersionApkFileName = VersionApkFileName;
    }

    public String getVersionApkFileName() {
        return VersionApkFileName;
    }

    public void setApkVersion(int ApkVersion) {
        this.ApkVersion = ApkVersion;
    }

    public int getApkVersion() {
        return ApkVersion;
    }
}
