/*
 * Retrofit interface that puts id into the request path, URL-encoded by Retrofit, and emits the
 * parsed MobileAppReferral for each subscription.
 */
package com.calbedor.casttochromecast.screenshare.data.remote.service;

import com.calbedor.casttochromecast.screenshare.data.entity.MobileAppReferral;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MobileAppReferralService {
    @GET("mobile-app-referal/get/{id}")
    Observable<MobileAppReferral> getMobileAppReferralObservable(@Path("id") String id);
}
