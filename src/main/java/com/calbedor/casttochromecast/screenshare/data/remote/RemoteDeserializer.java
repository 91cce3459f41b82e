package com.calbedor.casttochromecast.screenshare.data.remote;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Deserializes a JSON object into typeOfT with a plain Gson. Like RemoteListDeserializer it cannot
 * reuse the context, because that would dispatch back to this same adapter and recurse.
 */
public class RemoteDeserializer<T> implements JsonDeserializer<T> {
    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // A fresh Gson has none of the registered adapters, so nested types use the default field
        // mapping.
        Gson gson = new Gson();
        // getAsJsonObject throws IllegalStateException when the payload is not an object.
        return gson.fromJson(json.getAsJsonObject(), typeOfT);
    }
}
