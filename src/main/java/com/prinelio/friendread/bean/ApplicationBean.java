/*
 * Stores an apk name, an apply name and a version name, each set once through the constructor.
 */
package com.prinelio.friendread.bean;

public class ApplicationBean {
    private String apkName;
    private String applyName;
    private String appVersionName;

    public ApplicationBean(String apkName,String applyName,String appVersionName){
        this.apkName = apkName;
        this.applyName = applyName;
        this.appVersionName = appVersionName;
    }
}
