/*
 * Exposes the common UrlBuilder in this package by subclassing it, adding nothing.
 */
package com.miririx.api.common.http;

public class UrlBuilder extends com.miririx.common.http.UrlBuilder {}
