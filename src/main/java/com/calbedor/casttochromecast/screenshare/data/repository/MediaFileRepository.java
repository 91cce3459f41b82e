/*
 * Forwards media file lookups by URL to a MediaFileService.
 */
package com.calbedor.casttochromecast.screenshare.data.repository;

import com.calbedor.casttochromecast.screenshare.data.entity.MediaFile;
import com.calbedor.casttochromecast.screenshare.data.remote.service.MediaFileService;

import io.reactivex.Observable;

public class MediaFileRepository {
    private MediaFileService service;

    public static MediaFileRepository getInstance(MediaFileService service){
        return new MediaFileRepository(service);
    }

    public MediaFileRepository() {}

    public MediaFileRepository(MediaFileService service) {
        this.service = service;
    }

    /**
     * No request is sent until subscription; each subscription sends a new request with url as the
     * query value.
     */
    public Observable<MediaFile> getMediaFileObservable(String url) {
        return service.getMediaFileObservable(url);
    }
}
