/*
 * Checks Gson with RemoteListDeserializer registered for a list of MediaFile. A JSON array must
 * become entities with their nested format lists, while an object that carries an error must be
 * rejected with JsonParseException rather than turned into a list.
 */
package com.calbedor.casttochromecast.screenshare.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.calbedor.casttochromecast.screenshare.data.entity.MediaFile;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.lang.reflect.Type;
import java.util.List;

public class RemoteListDeserializerTest {
    /**
     * The anonymous TypeToken subclass keeps the generic argument, so the adapter is registered
     * for List<MediaFile> exactly and not for a raw List.
     */
    private final Type listType = new TypeToken<List<MediaFile>>() {
    }.getType();
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(listType, new RemoteListDeserializer<List<MediaFile>>()).create();

    @Test
    public void turnsAJsonListIntoEntities() {
        List<MediaFile> files = gson.fromJson("[{\"title\":\"Clip\",\"thumbnails\":\"t.jpg\","
                + "\"formatList\":[{\"url\":\"http://127.0.0.1/a.mp4\",\"ext\":\"mp4\",\"size\":12}]}]", listType);
        assertEquals(1, files.size());
        assertEquals("http://127.0.0.1/a.mp4", files.get(0).getFormatList().get(0).getUrl());
        // The size of 12 in the JSON comes through unchanged on the nested format entry.
        assertEquals(12, files.get(0).getFormatList().get(0).getSize());
    }

    @Test
    public void anErrorObjectIsNotAList() {
        // fromJson surfaces the rejection as JsonParseException, so callers need to catch it to
        // handle an error reply.
        assertThrows(JsonParseException.class, () -> gson.fromJson("{\"error\":\"bad url\"}", listType));
    }
}
