/*
 * Passes the country request straight to a CountryService and returns its Observable unchanged.
 */
package com.calbedor.casttochromecast.screenshare.data.repository;

import com.calbedor.casttochromecast.screenshare.data.entity.Country;
import com.calbedor.casttochromecast.screenshare.data.remote.service.CountryService;

import io.reactivex.Observable;

public class CountryRepository {
    private CountryService service;

    public static CountryRepository getInstance(CountryService service){
        return new CountryRepository(service);
    }

    public CountryRepository() {}

    public CountryRepository(CountryService service) {
        this.service = service;
    }

    /**
     * The Observable is cold: the HTTP request goes out on each subscription, not when this method
     * is called.
     */
    public Observable<Country> getCountryObservable() {
        return service.getCountryObservable();
    }
}
