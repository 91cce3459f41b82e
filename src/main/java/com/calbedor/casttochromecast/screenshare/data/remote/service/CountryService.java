/*
 * Retrofit interface issuing one GET to the json path under the base URL, emitting a Country.
 */
package com.calbedor.casttochromecast.screenshare.data.remote.service;

import com.calbedor.casttochromecast.screenshare.data.entity.Country;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface CountryService {
    @GET("json")
    Observable<Country> getCountryObservable();
}
