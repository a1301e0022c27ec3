/*
 * Bmob object describing one app release: a display name and description, a numeric version code,
 * a package name, a force-update flag and the APK file to download. The class only stores these
 * values and exposes them through getters and setters.
 */
package com.zenrevel.music.model;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class Version extends BmobObject {

    private String version_name;
    private String version_desc;
    /**
     * A primitive int, so an unset code reads 0 and compares lower than any positive code.
     */
    private int version_code;
    private String pageName;
    /**
     * Defaults to false on every new instance; its getter is named is_force() rather than using
     * the usual boolean getter form.
     */
    private boolean is_force = false;
    /**
     * The APK is referenced as a BmobFile rather than as a URL string.
     */
    private BmobFile apk;

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getVersion_desc() {
        return version_desc;
    }

    public void setVersion_desc(String version_desc) {
        this.version_desc = version_desc;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public boolean is_force() {
        return is_force;
    }

    public void setIs_force(boolean is_force) {
        this.is_force = is_force;
    }

    public BmobFile getApk() {
        return apk;
    }

    public void setApk(BmobFile apk) {
        this.apk = apk;
    }
}
