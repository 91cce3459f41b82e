/*
 * Holds process-wide state for the app as static members, so any screen can reach it without
 * passing references around. onCreate must run first: it sets INSTANCE and the preference manager,
 * starts Firebase Remote Config and creates the storage folder. The Remote Config values feed both
 * the static ad fields and the JSON getters, which parse a config string on every call and fall
 * back to a fixed default. The product-id sets filled from config are what the billing accessors
 * hand to the billing lifecycle. The rest is per-source queues of images, video and audio (local,
 * Google Drive, Dropbox) plus a resource list.
 */
package com.calbedor.casttochromecast.screenshare;

import android.app.Application;
import android.os.Environment;
import android.os.Handler;

import com.calbedor.casttochromecast.screenshare.billing.NewBillingClientLifecycle;
import com.calbedor.casttochromecast.screenshare.billing.NewBillingRepository;
import com.calbedor.casttochromecast.screenshare.data.entity.GoogleDriveFile;
import com.calbedor.casttochromecast.screenshare.data.entity.Resource;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.AudioFile;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.ImageFile;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.VideoFile;
import com.calbedor.casttochromecast.screenshare.firebase.RemoteConfig;
import com.calbedor.casttochromecast.screenshare.help.DriveServiceHelper;
import com.calbedor.casttochromecast.screenshare.help.FirebaseUtil;
import com.calbedor.casttochromecast.screenshare.help.SharePreferenceManager;
import com.dropbox.core.v2.files.Metadata;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class App extends Application {

    /**
     * Assigned in onCreate, so it is null until the Application object has been created;
     * getNewBillingClientLifecycle reads its context through it.
     */
    public static App INSTANCE;


    public static int MEDIA_INDEX;
    /**
     * Set in onCreate; the VIP methods and getPrefManager depend on this being non-null.
     */
    public static SharePreferenceManager sharePreferenceManager;
    /**
     * Evaluated once, when the class is loaded: the public DCIM directory path plus the platform
     * separator plus the folder name. onCreate creates the folder if it is missing.
     */
    public static String FOLDER_STORAGE = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()
            + File.separator + ".BigQCastToTV";

    /**
     * Queue lists can be swapped wholesale by the setters below, so a list obtained earlier from a
     * getter may no longer be the one this class holds.
     */
    private static List<ImageFile> imageQueueList = new ArrayList<>();
    private static List<VideoFile> videoQueueList = new ArrayList<>();
    private static List<AudioFile> audioQueueList = new ArrayList<>();
    private static List<GoogleDriveFile> googleDrivePhotoQueueList = new ArrayList<>();
    private static List<GoogleDriveFile> googleDriveVideoQueueList = new ArrayList<>();
    private static List<GoogleDriveFile> googleDriveAudioQueueList = new ArrayList<>();
    private static List<Metadata> dropBoxPhotoQueueList = new ArrayList<>();
    private static List<Metadata> dropBoxVideoQueueList = new ArrayList<>();
    private static List<Metadata> dropBoxAudioQueueList = new ArrayList<>();
    private static DriveServiceHelper driveServiceHelper;
    /**
     * Final, so there is no setter; it only changes in place through add, remove and clear.
     */
    private static final List<Resource> resourceList = new ArrayList<>();

    /**
     * Reads through the preference manager, so the flag survives process restarts, unlike the
     * static queues.
     */
    public static boolean isVipMember() {
        return sharePreferenceManager.isVipMember();
    }

    public static void setVipMember(boolean vipMember) {
        sharePreferenceManager.setVipMember(vipMember);
    }

    /**
     * List.remove(Object) matches with equals, removes only the first match and does nothing if
     * the item is absent; the other remove methods behave the same.
     */
    public static void removeVideoQueueList(VideoFile video) {
        videoQueueList.remove(video);
    }

    public static void removeAudioQueueList(AudioFile audio) {
        audioQueueList.remove(audio);
    }

    public static void removeGoogleDriveVideoQueueList(GoogleDriveFile video) {
        googleDriveVideoQueueList.remove(video);
    }

    public static void removeGoogleDriveAudioQueueList(GoogleDriveFile audio) {
        googleDriveAudioQueueList.remove(audio);
    }

    public static void removeDropBoxVideoQueueList(Metadata video) {
        dropBoxVideoQueueList.remove(video);
    }

    public static void removeDropBoxAudioQueueList(Metadata audio) {
        dropBoxAudioQueueList.remove(audio);
    }

    /**
     * Duplicates are allowed; adding the same resource twice needs two removes to clear it.
     */
    public static void addResourceList(Resource resource) {
        resourceList.add(resource);
    }

    public static void removeResourceList(Resource resource) {
        resourceList.remove(resource);
    }

    public static void clearResourceList() {
        resourceList.clear();
    }

    @Override
    public void onCreate() {
        // The super call, then INSTANCE and the preference manager, come before anything that
        // might read them.
        super.onCreate();
        INSTANCE = this;
        sharePreferenceManager = SharePreferenceManager.getInstance(this);
        initFirebaseConfig();

        handler = new Handler();
        // Loads product ids after a 2000 ms delay on the thread that created the handler, which is
        // the main thread here. The fetch listener also calls the same method, and the sets absorb
        // the repeat.
        handler.postDelayed(this::initializeListOfProducts, 2000);

        File file = new File(FOLDER_STORAGE);
        // mkdirs also creates any missing parent directories.
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    private void initFirebaseConfig() {
        // Firebase is initialized before FirebaseRemoteConfig.getInstance(), which needs a default
        // FirebaseApp.
        FirebaseApp.initializeApp(this);
        FirebaseUtil.setContextFa(this);
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A 60-second minimum interval means a fetch within 60 seconds of the last one is answered
        // from the cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // Defaults from the XML resource are what getString and getLong return for keys not yet
        // fetched.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // Runs whether or not the fetch succeeded, so product ids are loaded from
                        // whatever values are active.
                        initializeListOfProducts();
                        // Only on success are the static fields overwritten; on failure they keep
                        // the initial values declared below.
                        if (task.isSuccessful()) {
                            BIG_RC_ADS_FULL_SCREEN = FirebaseRemoteConfig.getInstance().getString("BIG_RC_ADS_FULL_SCREEN");
                            BIG_BANNER_ADS_ID = FirebaseRemoteConfig.getInstance().getString("BIG_BANNER_ADS_ID");
                            BIG_INTERN_ADS_ID = FirebaseRemoteConfig.getInstance().getString("BIG_INTERN_ADS_ID");
                            BIG_NATIVE_ADS_ID = FirebaseRemoteConfig.getInstance().getString("BIG_NATIVE_ADS_ID");
                            BIG_OPEN_ADS_ID = FirebaseRemoteConfig.getInstance().getString("BIG_OPEN_ADS_ID");
                            BIG_REWARDED_ADS_ID = FirebaseRemoteConfig.getInstance().getString("BIG_REWARDED_ADS_ID");
                            // getLong reads numeric config values; the two long fields are the
                            // only ones filled this way.
                            BIG_OPEN_ADS_LIMIT = FirebaseRemoteConfig.getInstance().getLong("BIG_OPEN_ADS_LIMIT");
                            BIG_INTERN_FREQUENCY = FirebaseRemoteConfig.getInstance().getLong("BIG_INTERN_FREQUENCY");
                            BIG_BASE_URL = FirebaseRemoteConfig.getInstance().getString("BIG_BASE_URL");
                        }
                    }
                });
    }

    /**
     * Kept as a field; onCreate creates it and uses it once for the delayed product load.
     */
    private Handler handler;


    public static String BIG_BASE_URL = "https://api.example/";
    public static String BIG_REWARDED_ADS_ID = "YOUR_REWARDED_AD_UNIT_ID";
    public static String BIG_BANNER_ADS_ID = "YOUR_BANNER_AD_UNIT_ID";
    public static String BIG_INTERN_ADS_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String BIG_OPEN_ADS_ID = "YOUR_APP_OPEN_AD_UNIT_ID";
    public static long BIG_OPEN_ADS_LIMIT = 10L;
    /**
     * 30 * 1000 evaluates to 30000.
     */
    public static long BIG_INTERN_FREQUENCY = 30 * 1000;
    public static String BIG_NATIVE_ADS_ID = "YOUR_NATIVE_AD_UNIT_ID";
    public static String BIG_RC_ADS_FULL_SCREEN = "5,10,15,20";

    /**
     * HashSet ignores ids already present, so the two calls to initializeListOfProducts do not add
     * duplicates.
     */
    public static Set<String> listOfSubscriptionProducts = new HashSet<>();
    public static Set<String> listOfInAppProducts = new HashSet<>();
    public static Set<String> listOfConsumableProducts = new HashSet<>();

    /**
     * Adds three subscription ids and one one-time id; the sets are only added to here, never
     * cleared.
     */
    private void initializeListOfProducts() {
        listOfSubscriptionProducts.addAll(Arrays.asList(
                RemoteConfig.getString("billing_standard_yearly_product_id"),
                RemoteConfig.getString("billing_standard_monthly_product_id"),
                RemoteConfig.getString("billing_offer_yearly_product_id")
        ));
        listOfInAppProducts.addAll(Arrays.asList(
                RemoteConfig.getString("billing_standard_one_time_product_id")
        ));
    }

    /**
     * Each call passes the current product sets; whether a second call builds anything new is
     * decided inside getInstance.
     */
    public NewBillingClientLifecycle getNewBillingClientLifecycle() {
        return NewBillingClientLifecycle.getInstance(INSTANCE.getApplicationContext(),
                listOfSubscriptionProducts, listOfInAppProducts, listOfConsumableProducts);
    }

    /**
     * Builds the repository on top of the billing lifecycle, so both share the product sets above.
     */
    public NewBillingRepository getNewBillingRepository() {
        return NewBillingRepository.getInstance(getNewBillingClientLifecycle());
    }

    /**
     * Expects BIG_SUBSCRIPTION_SPLASH_CASE to hold a JSON object; for example {"case":2} returns
     * 2.
     */
    public static int getSplashSubscriptionCase() {
        try {
            JSONObject jsonObject = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_SPLASH_CASE"));
            // isNull is true both when the key is missing and when it holds JSON null; either way
            // the method falls through to the default.
            if (!jsonObject.isNull("case")) {
                return jsonObject.getInt("case");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Default returned when the key is absent, null or unparsable.
        return 3;
    }

    public static String getSplashSubscriptionPage() {
        try {
            JSONObject jsonObject = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_SPLASH_CASE"));
            if (!jsonObject.isNull("subscription_page")) {
                return jsonObject.getString("subscription_page");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "subscription_splash";
    }

    public static String getSplashSubscriptionStyle() {
        try {
            JSONObject jsonObject = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_SPLASH_CASE"));
            if (!jsonObject.isNull("subscription_style")) {
                return jsonObject.getString("subscription_style");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "free_trial_text";
    }

    /**
     * Two-level lookup: BIG_SUBSCRIPTION_FUNCTION_CASE holds an object keyed by path, each entry
     * holding the fields. For {"x":{"case":"reward"}} and path "x" this returns "reward"; for path
     * "y" it returns "hybrid".
     */
    public static String getSubscriptionFunctionCase(String path) {
        try {
            JSONObject firstJsonObject = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_FUNCTION_CASE"));
            if (!firstJsonObject.isNull(path)) {
                // Rebuilding the entry from its string makes a separate copy; the value under path
                // must itself be an object or getJSONObject throws.
                JSONObject jsonObject = new JSONObject(firstJsonObject.getJSONObject(path).toString());
                if (!jsonObject.isNull("case")) {
                    return jsonObject.getString("case");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "hybrid";
    }

    /**
     * Same lookup as getSubscriptionFunctionCase, reading subscription_page instead.
     */
    public static String getSubscriptionFunctionPage(String path) {
        try {
            JSONObject firstJsonObject = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_FUNCTION_CASE"));
            if (!firstJsonObject.isNull(path)) {
                JSONObject jsonObject = new JSONObject(firstJsonObject.getJSONObject(path).toString());
                if (!jsonObject.isNull("subscription_page")) {
                    return jsonObject.getString("subscription_page");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "subscription_splash";
    }

    /**
     * Same lookup again; with {"x":{"case":"reward"}} and path "x" this gives "custom_sale", since
     * that entry has no subscription_style.
     */
    public static String getSubscriptionFunctionStyle(String path) {
        try {
            JSONObject firstJsonObject = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_FUNCTION_CASE"));
            if (!firstJsonObject.isNull(path)) {
                JSONObject jsonObject = new JSONObject(firstJsonObject.getJSONObject(path).toString());
                if (!jsonObject.isNull("subscription_style")) {
                    return jsonObject.getString("subscription_style");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "custom_sale";
    }

    /**
     * Same lookup, returning an int; a non-numeric value throws JSONException and yields 3.
     */
    public static int getNumberFreeTrialFunction(String path) {

        try {
            JSONObject firstJsonObject = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_FUNCTION_CASE"));
            if (!firstJsonObject.isNull(path)) {
                JSONObject jsonObject = new JSONObject(firstJsonObject.getJSONObject(path).toString());
                if (!jsonObject.isNull("number_trial_function")) {
                    return jsonObject.getInt("number_trial_function");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 3;
    }

    public static int getNumberHybridReward(String path) {
        try {
            JSONObject firstJsonObject = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_FUNCTION_CASE"));
            if (!firstJsonObject.isNull(path)) {
                JSONObject jsonObject = new JSONObject(firstJsonObject.getJSONObject(path).toString());
                if (!jsonObject.isNull("number_hybrid_reward")) {
                    return jsonObject.getInt("number_hybrid_reward");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 3;
    }

    /**
     * Single-level lookup in BIG_INTERN_CASE: for {"a":"no"} path "a" returns "no", and any path
     * not present returns "yes".
     */
    public static String getIntersFromPageToPage(String path) {
        try {
            JSONObject jsonObject = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_INTERN_CASE"));
            if (!jsonObject.isNull(path)) {
                return jsonObject.getString(path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "yes";
    }

    /**
     * Getters hand out the live list, so callers' changes are seen by every other reader until a
     * setter replaces it.
     */
    public static List<AudioFile> getAudioQueueList() {
        return audioQueueList;
    }

    /**
     * Null until setDriveServiceHelper is called; nothing in this class sets it otherwise.
     */
    public static DriveServiceHelper getDriveServiceHelper() {
        return driveServiceHelper;
    }

    public static List<Metadata> getDropBoxAudioQueueList() {
        return dropBoxAudioQueueList;
    }

    public static List<Metadata> getDropBoxPhotoQueueList() {
        return dropBoxPhotoQueueList;
    }

    public static List<Metadata> getDropBoxVideoQueueList() {
        return dropBoxVideoQueueList;
    }

    public static List<GoogleDriveFile> getGoogleDriveAudioQueueList() {
        return googleDriveAudioQueueList;
    }

    public static List<GoogleDriveFile> getGoogleDrivePhotoQueueList() {
        return googleDrivePhotoQueueList;
    }

    public static List<GoogleDriveFile> getGoogleDriveVideoQueueList() {
        return googleDriveVideoQueueList;
    }

    public static List<ImageFile> getImageQueueList() {
        return imageQueueList;
    }


    public static SharePreferenceManager getPrefManager() {
        return sharePreferenceManager;
    }

    public static List<Resource> getResourceList() {
        return resourceList;
    }

    public static List<VideoFile> getVideoQueueList() {
        return videoQueueList;
    }


    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here.
     */
    public static void setAudioQueueList(List<AudioFile> audioQueueList) {
        App.audioQueueList = audioQueueList;
    }

    public static void setDriveServiceHelper(DriveServiceHelper driveServiceHelper) {
        App.driveServiceHelper = driveServiceHelper;
    }


    /**
     * Each Dropbox and Drive setter replaces the held list the same way, with no copy taken.
     */
    public static void setDropBoxAudioQueueList(List<Metadata> list) {
        dropBoxAudioQueueList = list;
    }

    public static void setDropBoxPhotoQueueList(List<Metadata> list) {
        dropBoxPhotoQueueList = list;
    }

    public static void setDropBoxVideoQueueList(List<Metadata> list) {
        dropBoxVideoQueueList = list;
    }

    public static void setGoogleDriveAudioQueueList(List<GoogleDriveFile> list) {
        googleDriveAudioQueueList = list;
    }

    public static void setGoogleDrivePhotoQueueList(List<GoogleDriveFile> list) {
        googleDrivePhotoQueueList = list;
    }

    public static void setGoogleDriveVideoQueueList(List<GoogleDriveFile> list) {
        googleDriveVideoQueueList = list;
    }

    public static void setImageQueueList(List<ImageFile> imageQueueList) {
        App.imageQueueList = imageQueueList;
    }

    public static void setVideoQueueList(List<VideoFile> videoQueueList) {
        App.videoQueueList = videoQueueList;
    }

}
