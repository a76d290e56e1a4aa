/*
 * Builds URL-encoded query strings and formatted URLs. buildQueryString walks a map and chooses a
 * buildGetParam overload by the runtime type of each value. Scalars become "key=value", while
 * arrays, enum arrays and string lists become repeated "key[]=item" pairs joined by "&". Every key
 * and value passes through encode(), which applies URLEncoder with UTF-8.
 */
package com.miririx.common.http;

import android.text.TextUtils;
import android.util.Log;

import com.miririx.common.constants.ApiConstants;
import com.miririx.common.interfaces.NamedEnum;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.core.DebugLog;

public class UrlBuilder
{
    public static final String TAG = UrlBuilder.class.getSimpleName();

    public static String buildGetParam(String key, Object value)
    {
        // A null value becomes an empty value, so key "q" with null gives "q="; any other value
        // goes through String.valueOf.
        return encode(key) + "=" + encode(value == null ? "" : String.valueOf(value));
    }

    public static String buildHttpsUrl(String url)
    {
        if (url == null)
        {
            return null;
        }
        return url.replaceFirst(ApiConstants.PROTOCOL_HTTP + "://", ApiConstants.PROTOCOL_HTTPS + "://");
    }

    public static <T> String buildQueryString(Map<String, T> map)
    {
        return buildQueryString(map, true);
    }

    /**
     * With nullItem false, entries whose value is null are dropped; with true, they become "key=".
     */
    public static <T> String buildQueryString(Map<String, T> map, boolean nullItem)
    {
        if (map == null)
        {
            return "";
        }
        List<String> modifiedQueryParts = new ArrayList<>();
        String key;
        Object value;
        for (Map.Entry<String, T> entry : map.entrySet())
        {
            key = entry.getKey();
            value = entry.getValue();
            if (entry.getValue() != null || (entry.getValue() == null && nullItem))
            {
                // Arrays are tested before the scalar cases so they expand into repeated key[]
                // pairs instead of passing through String.valueOf.
                if (value instanceof String[])
                {
                    modifiedQueryParts.add(buildGetParam(key, (String[]) value));
                }
                else if (value instanceof NamedEnum[])
                {
                    modifiedQueryParts.add(buildGetParam(key, (NamedEnum[]) value));
                }
                else if (value instanceof long[])
                {
                    modifiedQueryParts.add(buildGetParam(key, (long[]) value));
                }
                else if (value instanceof NamedEnum)
                {
                    modifiedQueryParts.add(buildGetParam(key, (NamedEnum) value));
                }
                else
                {
                    // A List is treated as a string list only if it is non-empty and its first
                    // element is a String; an empty list falls through to String.valueOf and is
                    // sent as "[]" encoded.
                    boolean isStringList = value instanceof List && !( (List) value ).isEmpty() && ( (List) value ).get(0) instanceof String;
                    if (isStringList)
                    {
                        modifiedQueryParts.add(buildGetParam(key, (List) value));
                    }
                    else
                    {
                        modifiedQueryParts.add(buildGetParam(key, value));
                    }
                }
            }
        }
        // Parts follow the map's iteration order.
        String joinedParams = String.join("&", modifiedQueryParts);
        return joinedParams;
    }

    public static String buildUrl(String url, String baseUrl, Object... values)
    {
        ArrayList<Object> params = values == null ? new ArrayList<Object>() : new ArrayList<Object>(Arrays.asList(values));
        // A url starting with %s takes baseUrl as its first format argument, so ("%s/items/%d",
        // base, 5) gives base + "/items/5".
        if (url != null && url.startsWith("%s"))
        {
            params.add(0, baseUrl);
        }
        // Locale.US makes the number formatting independent of the device locale.
        return String.format(Locale.US, url, params.toArray());
    }

    public static String encode(String string)
    {
        String out = string;
        try
        {
            // Null and empty input both encode to the empty string, so a null never reaches the
            // output as "null".
            if (!TextUtils.isEmpty(string))
            {
                out = URLEncoder.encode(string, ApiConstants.ENCODE_CHARSET);
            }
            else
            {
                out = URLEncoder.encode("", ApiConstants.ENCODE_CHARSET);
            }
        }
        catch (UnsupportedEncodingException e)
        {
            // If UTF-8 is reported as unsupported, the error is logged and the input is returned
            // unencoded.
            DebugLog.logMessage(Log.ERROR, TAG, Log.getStackTraceString(e));
        }
        return out;
    }

    public static String buildGetParam(String key, NamedEnum value)
    {
        // A null enum gives "key=" with an empty value.
        return buildGetParam(key, value == null ? "" : value.getName());
    }

    public static String buildGetParam(String key, int value)
    {
        return buildGetParam(key, Integer.toString(value));
    }

    public static String buildGetParam(String key, long value)
    {
        return buildGetParam(key, Long.toString(value));
    }

    public static String buildGetParam(String key, boolean value)
    {
        return buildGetParam(key, Boolean.toString(value));
    }

    public static String buildGetParam(String key, NamedEnum[] values)
    {
        List<String> valuesAsStringList = new ArrayList<String>();
        if (values != null)
        {
            for (NamedEnum v : values)
            {
                // Null elements are skipped rather than sent as empty items.
                if (v != null)
                {
                    valuesAsStringList.add(v.getName());
                }
            }
        }
        return buildGetParam(key, valuesAsStringList);
    }

    public static String buildGetParam(String key, long[] values)
    {
        List<String> valuesAsStringList = new ArrayList<String>();
        if (values != null)
        {
            for (long v : values)
            {
                valuesAsStringList.add(String.valueOf(v));
            }
        }
        return buildGetParam(key, valuesAsStringList);
    }

    public static String buildGetParam(String key, List<String> values)
    {
        // A null list becomes a null array, which the String[] overload turns into a single empty
        // pair.
        return buildGetParam(key, values == null ? null : values.toArray(new String[values.size()]));
    }

    public static String buildGetParam(String key, String[] values)
    {
        // "[]" is added before encoding, so key "ids" with ["a","b"] gives
        // "ids%5B%5D=a&ids%5B%5D=b".
        String array_key = key + "[]";
        String valuesString = "";
        if (values != null && values.length > 0)
        {
            for (String v : values)
            {
                valuesString += buildGetParam(array_key, v) + "&";
            }
            // Removes the trailing "&" added after the last item.
            valuesString = valuesString.substring(0, valuesString.length() - 1);
        }
        else
        {
            // A null or empty array still yields one empty pair, "key%5B%5D=", instead of leaving
            // the key out.
            valuesString += buildGetParam(array_key, "");
        }
        return valuesString;
    }
}
