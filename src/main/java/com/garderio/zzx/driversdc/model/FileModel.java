/*
 * Holds the single path string returned after an image upload.
 */
package com.garderio.zzx.driversdc.model;

/**
 * 图片上传返回
 */
public class FileModel {
    private String path;//服务器相对路径

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
