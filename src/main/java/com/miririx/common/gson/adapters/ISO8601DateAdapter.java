/*
 * Gson adapter that turns Date values into JSON strings with DateFormatter.format and parses them
 * back with IsoDateParser.parse; a JSON null maps to a null Date in both directions.
 */
package com.miririx.common.gson.adapters;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.Date;

import app.core.DateFormatter;
import app.core.IsoDateParser;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class ISO8601DateAdapter extends TypeAdapter<Date>
{
    @Override
    public void write(JsonWriter out, Date value) throws IOException
    {
        writeDate(out, value);
    }

    @Override
    public Date read(JsonReader in) throws IOException
    {
        // The null token must be consumed with nextNull(), otherwise the reader stays positioned
        // on it.
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }
        return IsoDateParser.parse(in.nextString());
    }

    public void writeDate(JsonWriter out, Date value) throws IOException
    {
        if (value == null)
        {
            out.nullValue();
            return;
        }
        String dateFormat = new DateFormatter().format(value);
        out.value(dateFormat);
    }
}
