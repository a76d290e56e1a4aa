/*
 * Names the HTTP methods through NamedEnum, so a method's wire name is read the same way as any
 * other API enum.
 */
package com.miririx.common.enums;

import com.miririx.common.interfaces.NamedEnum;

/**
 * The HTTP methods HttpConnection sends, by their names on the wire.
 */
public enum HttpMethodEnum implements NamedEnum {
    GET("GET"),
    POST("POST"),
    PUT("PUT"),
    PATCH("PATCH"),
    DELETE("DELETE");

    /**
     * Holds the same text as the built-in name(), kept as a field so that getName() can implement
     * NamedEnum.
     */
    private final String name;

    HttpMethodEnum(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
