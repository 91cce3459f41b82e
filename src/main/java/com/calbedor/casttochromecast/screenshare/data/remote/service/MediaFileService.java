/*
 * Retrofit interface that requests the videos path with the given url sent as an encoded query
 * parameter, emitting one MediaFile.
 */
package com.calbedor.casttochromecast.screenshare.data.remote.service;

import com.calbedor.casttochromecast.screenshare.data.entity.MediaFile;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MediaFileService {
    @GET("videos")
    Observable<MediaFile> getMediaFileObservable(@Query("url") String url);
}
