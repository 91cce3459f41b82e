/*
 * Builds Retrofit service proxies for three remote lookups: country, media file and mobile app
 * referral. Each getter builds a new Retrofit with its own base URL, a Gson set up for that
 * entity, the RxJava2 call adapter so service methods return Observables, and a new OkHttpClient
 * that logs traffic. No state is kept between calls, so every proxy is independent.
 */
package com.calbedor.casttochromecast.screenshare.data.remote;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.data.entity.Country;
import com.calbedor.casttochromecast.screenshare.data.entity.MediaFile;
import com.calbedor.casttochromecast.screenshare.data.entity.MobileAppReferral;
import com.calbedor.casttochromecast.screenshare.data.remote.service.CountryService;
import com.calbedor.casttochromecast.screenshare.data.remote.service.MediaFileService;
import com.calbedor.casttochromecast.screenshare.data.remote.service.MobileAppReferralService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteClient {

    /**
     * Returns a new RemoteClient on every call rather than a shared one; the class has no fields,
     * so all instances behave the same.
     */
    public static RemoteClient getInstance(){
        return new RemoteClient();
    }

    public RemoteClient() { }

    /**
     * Every call builds a new Retrofit and OkHttpClient, so keeping the returned proxy avoids
     * rebuilding them.
     */
    public CountryService getCountryService() {
        return createCountryRetrofit().create(CountryService.class);
    }

    public MediaFileService getMediaFileService() {
        return createMediaFileRetrofit().create(MediaFileService.class);
    }

    public MobileAppReferralService getMobileAppReferralService() {
        return createMobileAppReferralRetrofit().create(MobileAppReferralService.class);
    }

    private Retrofit createCountryRetrofit() {
        // Retrofit resolves each service's relative path against this base; the trailing slash
        // makes a path like json get appended rather than replace the last segment.
        return new Retrofit.Builder().baseUrl("http://ip-api.com/")
                .addConverterFactory(GsonConverterFactory.create(gsonCountryDeserializer()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(provideOkHttpClient())
                .build();
    }

    private Retrofit createMediaFileRetrofit() {
        // Appends api/download/ to the App base URL, so MediaFileService's videos path resolves
        // beneath it; the trailing slash keeps the download segment when the paths are joined.
        return new Retrofit.Builder().baseUrl(App.BIG_BASE_URL + "api/download/")
                .addConverterFactory(GsonConverterFactory.create(gsonMediaFileDeserializer()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(provideOkHttpClient())
                .build();
    }

    private Retrofit createMobileAppReferralRetrofit() {
        // Uses the same App base URL as the media client but stops at api/, so the referral
        // service's longer relative path supplies the rest.
        return new Retrofit.Builder().baseUrl(App.BIG_BASE_URL + "api/")
                .addConverterFactory(GsonConverterFactory.create(gsonMobileAppReferralDeserializer()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(provideOkHttpClient())
                .build();
    }

    /**
     * Registers two adapters keyed by exact type: Country goes through RemoteDeserializer and
     * List<Country> through RemoteListDeserializer. The anonymous TypeToken subclasses keep the
     * full generic type, which a class literal would erase. Lenient mode accepts JSON that strict
     * parsing rejects.
     */
    private Gson gsonCountryDeserializer() {
        return new GsonBuilder().registerTypeAdapter(new TypeToken<Country>() {
        }.getType(), new RemoteDeserializer<Country>())
                .registerTypeAdapter(new TypeToken<List<Country>>() {
                }.getType(), new RemoteListDeserializer<List<Country>>())
                .setLenient()
                .create();
    }

    /**
     * Same layout, keyed to MediaFile and List<MediaFile>; any type matching neither token falls
     * back to Gson's default reflection.
     */
    private Gson gsonMediaFileDeserializer() {
        return new GsonBuilder().registerTypeAdapter(new TypeToken<MediaFile>() {
        }.getType(), new RemoteDeserializer<MediaFile>())
                .registerTypeAdapter(new TypeToken<List<MediaFile>>() {
                }.getType(), new RemoteListDeserializer<List<MediaFile>>())
                .setLenient()
                .create();
    }

    /**
     * Same layout again, keyed to MobileAppReferral and List<MobileAppReferral>.
     */
    private Gson gsonMobileAppReferralDeserializer() {
        return new GsonBuilder().registerTypeAdapter(new TypeToken<MobileAppReferral>() {
        }.getType(), new RemoteDeserializer<MobileAppReferral>())
                .registerTypeAdapter(new TypeToken<List<MobileAppReferral>>() {
                }.getType(), new RemoteListDeserializer<List<MobileAppReferral>>())
                .setLenient()
                .create();
    }

    /**
     * Level.BODY logs headers and full bodies of every request and response; added with
     * addInterceptor, it sees each call once, before redirects or retries.
     */
    private OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();
    }
}
