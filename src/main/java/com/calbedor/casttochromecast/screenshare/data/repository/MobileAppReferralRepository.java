/*
 * Forwards referral lookups by id to a MobileAppReferralService.
 */
package com.calbedor.casttochromecast.screenshare.data.repository;

import com.calbedor.casttochromecast.screenshare.data.entity.MobileAppReferral;
import com.calbedor.casttochromecast.screenshare.data.remote.service.MobileAppReferralService;

import io.reactivex.Observable;

public class MobileAppReferralRepository {
    private MobileAppReferralService service;

    public static MobileAppReferralRepository getInstance(MobileAppReferralService service){
        return new MobileAppReferralRepository(service);
    }

    public MobileAppReferralRepository() {}

    public MobileAppReferralRepository(MobileAppReferralService service) {
        this.service = service;
    }

    /**
     * Each subscription issues its own GET and emits one MobileAppReferral, or an error for a
     * non-2xx response.
     */
    public Observable<MobileAppReferral> getMobileAppReferralObservable(String id) {
        return service.getMobileAppReferralObservable(id);
    }
}
