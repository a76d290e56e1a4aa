/*
 * Holds an API error body: a list of Error entries and a top-level message.
 */
package com.miririx.api.publicv2.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("errors")
    public List<Error> errors;

    @SerializedName("message")
    public String message;
}
