/*
 * Event payload whose type is fixed at construction; with the one-argument constructor the data
 * stays null, and neither field has a setter.
 */
package com.garderio.zzx.driversdc.model;

/**
 * EventBus 事件：type 区分事件，data 为附带数据
 */
public class CommonEnity<T> {
    private String type;
    private T data;

    public CommonEnity(String type) {
        this.type = type;
    }

    public CommonEnity(String type, T data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
