// Stand-in for OkGo 3.x's HttpParams: text params and file params of one request.
package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;

public class HttpParams {

    public static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    /** 普通的键值对参数 */
    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    /** 文件的键值对参数 */
    public LinkedHashMap<String, List<FileWrapper>> fileParamsMap = new LinkedHashMap<>();

    public void put(HttpParams params) {
        urlParamsMap.putAll(params.urlParamsMap);
        fileParamsMap.putAll(params.fileParamsMap);
    }

    /**
     * This stub stores a null key or value as given, while OkGo's HttpParams skips the pair.
     */
    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void putFileWrapperParams(String key, List<FileWrapper> fileWrappers) {
        fileParamsMap.put(key, fileWrappers);
    }

    /** 文件类型的包装类 */
    public static class FileWrapper {
        public File file;
        public String fileName;
        public MediaType contentType;

        public FileWrapper(File file, String fileName, MediaType contentType) {
            this.file = file;
            this.fileName = fileName;
            this.contentType = contentType;
        }
    }
}
