/*
 * Parses a JSON array into the list type Gson asks for.
 */
package com.calbedor.casttochromecast.screenshare.data.remote;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class RemoteListDeserializer<T> implements JsonDeserializer<T> {
    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // A fresh Gson lacks the registered adapters, so parsing typeOfT does not loop back into
        // this class; elements use default reflection.
        Gson gson = new Gson();
        // getAsJsonArray throws IllegalStateException when the response is not an array.
        return gson.fromJson(json.getAsJsonArray(), typeOfT);
    }
}
