/*
 * Lists cast-capable devices found on the local network and connects to the one the user taps.
 * Discovery runs through the shared DiscoveryManager with this activity as its listener. Devices
 * whose first service id is DIAL, DLNA or unreadable are skipped; the rest become DeviceModel
 * entries in mDevices, which feeds both the adapter and the searching/found header drawn by
 * checkDevices. A tap goes through onClickItemDevice to startConnectDevice, and deviceListener
 * then runs the pairing dialogs and, once the device is ready, hands it to StreamingManager and
 * leaves the screen. A Wi-Fi broadcast receiver and a location-permission check keep the network
 * name label current, and discovery is stopped and destroyed on connect or destroy unless the
 * connected device reports a Fire TV service.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.DeviceModel;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityDeviceBinding;
import com.calbedor.casttochromecast.screenshare.help.Constants;
import com.calbedor.casttochromecast.screenshare.help.FirebaseUtil;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickDeviceListener;
import com.calbedor.casttochromecast.screenshare.ui.adapter.DeviceAdapter;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class DeviceActivity extends AppCompatActivity
        implements EasyPermissions.PermissionCallbacks, DiscoveryManagerListener, OnClickDeviceListener {

    private ActivityDeviceBinding binding;

    private DeviceAdapter mDeviceAdapter;
    /**
     * Single list shared by discovery callbacks, the adapter and checkDevices; the adapter is
     * handed this same list on every change, so its size is what the header count shows.
     */
    private final List<DeviceModel> mDevices = new ArrayList<>();
    /**
     * Both pairing dialogs are kept in fields so onDeviceReady can dismiss whichever one is still
     * showing once pairing completes.
     */
    private AlertDialog pairingAlertDialog;
    private AlertDialog pairingCodeDialog;

    /**
     * Updates the Wi-Fi label whenever the network state changes; it touches binding, so it must
     * only be registered after setContentView. Set to null in onDestroy so unregistering happens
     * only once.
     */
    private BroadcastReceiver mWifiChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (networkInfo != null && networkInfo.isConnected()) {
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    // getSSID returns the name wrapped in double quotes, while ScanResult.SSID has
                    // none, hence the quote-wrapping in the comparison below.
                    String connectedSsid = wifiInfo.getSSID();

                    String ssidName = getString(R.string.unknown_ssid);
                    List<ScanResult> list = wifiManager.getScanResults();
                    if (list != null) {
                        for (ScanResult scanResult : list) {
                            // Example: connected SSID "\"Home\"" matches a scan result whose SSID
                            // is Home, so the label shows Home; if no scan result matches, the
                            // unknown-SSID text stays.
                            if (connectedSsid.equals("\"" + scanResult.SSID + "\"")) {
                                ssidName = scanResult.SSID;
                            }
                        }
                    } else {
                        // Without scan results the quotes are stripped directly from the connected
                        // SSID instead.
                        ssidName = wifiInfo.getSSID().replace("\"", "");
                    }

                    binding.tvWifiName.setText(ssidName);
                } else {
                    binding.tvWifiName.setText(getString(R.string.unknown_ssid));
                }
            }
        }
    };

    /**
     * Receives connection events for whichever device startConnectDevice connected; only readiness
     * and pairing requests have behaviour here.
     */
    private final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {

        @Override
        public void onDeviceReady(final ConnectableDevice connectableDevice) {
            try {
                if (pairingAlertDialog != null && pairingAlertDialog.isShowing()) {
                    pairingAlertDialog.dismiss();
                }
                if (pairingCodeDialog != null && pairingCodeDialog.isShowing()) {
                    pairingCodeDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            StreamingManager.getInstance(DeviceActivity.this).setDevice(connectableDevice);
            try {
                // Discovery is left running for Fire TV devices; if the check throws, discovery is
                // stopped anyway so it is never left running by accident.
                if (!isFireTVDevice(connectableDevice)) {
                    stopSearch();
                }
            } catch (Exception e) {
                e.printStackTrace();
                stopSearch();
            }
            onBackPressed();
        }


        @Override
        public void onDeviceDisconnected(final ConnectableDevice connectableDevice) {
        }


        @Override
        public void onPairingRequired(final ConnectableDevice connectableDevice, DeviceService deviceService, DeviceService.PairingType pairingType) {
            switch (pairingType) {
                case FIRST_SCREEN:
                    pairingAlertDialog = new AlertDialog.Builder(DeviceActivity.this)
                            .setTitle("Pairing with TV")
                            .setMessage("Please confirm the connection on your TV.")
                            .setPositiveButton("OK", null)
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create();
                    // Guards against showing a dialog on an activity that is already finishing,
                    // which the window manager would reject.
                    if (!isFinishing()) {
                        pairingAlertDialog.show();
                    }
                    break;

                case PIN_CODE:
                case MIXED:
                    final AppCompatEditText editText = new AppCompatEditText(DeviceActivity.this);
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    editText.requestFocus();
                    final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    pairingCodeDialog = new AlertDialog.Builder(DeviceActivity.this)
                            .setTitle("Enter Pairing Code from your TV")
                            .setView(editText)
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (connectableDevice != null) {
                                        // The typed code is trimmed before sending, so stray
                                        // spaces around a code are dropped; the keyboard is hidden
                                        // only when a device is present.
                                        connectableDevice.sendPairingKey(Objects.requireNonNull(editText.getText()).toString().trim());
                                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                    }
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                }
                            })
                            .create();
                    if (!isFinishing()) {
                        pairingCodeDialog.show();
                        // The soft keyboard is forced open so the user can type the code at once
                        // without tapping the field.
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onCapabilityUpdated(ConnectableDevice connectableDevice, List<String> list, List<String> list1) {

        }
        @Override
        public void onConnectionFailed(ConnectableDevice connectableDevice, ServiceCommandError serviceCommandError) {
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FirebaseUtil.logEventScreenView("connect_device_page", "screen");

        // From Android 13 on, registerReceiver requires an explicit exported flag for receivers
        // registered at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION), Context.RECEIVER_EXPORTED);
        else registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));


        initView();
        initData();
        handleButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Same rule as onDeviceReady: discovery survives only while the streaming device is a
            // Fire TV, and any exception falls back to stopping it.
            if (StreamingManager.getInstance(this).getDevice() != null && isFireTVDevice(StreamingManager.getInstance(this).getDevice())) {
                //not destroy
            } else {
                stopSearch();
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopSearch();
        }
        if (mWifiChangeReceiver != null) {
            try {
                unregisterReceiver(mWifiChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWifiChangeReceiver = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and re-runs methods annotated with a matching
        // @AfterPermissionGranted code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(DeviceActivity.this, getResources().getString(R.string.permission_require), Toast.LENGTH_LONG).show();
    }


    @Override
    public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
        String idService = getServiceId(device.toString());
        if (idService.equals("DIAL") || idService.equals("DLNA") || idService.isEmpty()) {
        } else {
            DeviceModel deviceModel = new DeviceModel();
            deviceModel.setName(device.getFriendlyName());
            deviceModel.setSeries(device.getModelName());
            deviceModel.setDeviceIp(device.getIpAddress());
            deviceModel.setConnectTableDevice(device);
            if (!mDevices.contains(deviceModel)) {
                mDevices.add(deviceModel);
                mDeviceAdapter.setDevices(mDevices);
                checkDevices();
            }
        }
    }

    @Override
    public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {

    }

    @Override
    public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
        for (DeviceModel model : mDevices) {
            if (model.getName().equals(device.getFriendlyName())) {
                mDevices.remove(model);
                mDeviceAdapter.setDevices(mDevices);
                checkDevices();
                break;
            }
        }
    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {

    }

    @Override
    public void onClickItemDevice(DeviceModel deviceModel) {
        startConnectDevice(deviceModel);
    }


    /**
     * Reads device.toString() as JSON and takes only the first entry under "services". Example:
     * {"services":{"X":{"description":{"serviceId":"DLNA"}}}} returns "DLNA", which onDeviceAdded
     * skips. A JSONException leaves the empty string, which is also skipped.
     */
    private String getServiceId(String jsonFormat) {
        String id = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonFormat);
            JSONObject jsonObjectServices = jsonObject.getJSONObject("services");
            String key = jsonObjectServices.keys().next();
            JSONObject jsonObjectTmp = jsonObjectServices.getJSONObject(key);
            id = jsonObjectTmp.getJSONObject("description").getString("serviceId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return id;
    }


    private void handleButton() {
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });

        binding.btnHelp.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                startHelpActivity();
            }
        });

        // Refresh adds another anonymous discovery listener with the same filtering and list
        // updates as this activity's own callbacks, on top of the listener registered in
        // startSearch.
        binding.btnRefresh.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                DiscoveryManager.getInstance().addListener(new DiscoveryManagerListener() {
                    @Override
                    public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
                        String idService = getServiceId(device.toString());
                        if (idService.equals("DIAL") || idService.equals("DLNA") || idService.isEmpty()) {
                            return;
                        }
                        DeviceModel deviceModel = new DeviceModel();
                        deviceModel.setName(device.getFriendlyName());
                        deviceModel.setSeries(device.getModelName());
                        deviceModel.setDeviceIp(device.getIpAddress());
                        deviceModel.setConnectTableDevice(device);
                        if (!mDevices.contains(deviceModel)) {
                            mDevices.add(deviceModel);
                            mDeviceAdapter.setDevices(mDevices);
                            checkDevices();
                        }
                    }

                    @Override
                    public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {

                    }

                    @Override
                    public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
                        for (DeviceModel model : mDevices) {
                            if (model.getName().equals(device.getFriendlyName())) {
                                mDevices.remove(model);
                                mDeviceAdapter.setDevices(mDevices);
                                checkDevices();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {

                    }
                });
            }
        });
    }


    private void initView() {
        checkDevices();
        setWifiName();
    }

    private void initData() {
        // Creates the DiscoveryManager singleton, which stopSearch destroys; startSearch relies on
        // this having run first.
        DiscoveryManager.init(getApplicationContext());
        mDeviceAdapter = new DeviceAdapter(this, this);
        binding.rvDevice.setAdapter(mDeviceAdapter);
        startSearch();
    }

    /**
     * If the location permission is missing it is requested, and EasyPermissions re-runs this
     * method after it is granted; a denial ends in the toast from onPermissionsDenied.
     */
    @AfterPermissionGranted(Constants.ACCESS_FINE_LOCATION_REQ_CODE)
    private void setWifiName() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms))
            binding.tvWifiName.setText(Utils.getWirelessNetworkName(this));
        else
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_require), Constants.ACCESS_FINE_LOCATION_REQ_CODE, perms);
    }

    private void startHelpActivity() {
        startActivity(new Intent(this, HelpActivity.class));
    }

    private void startSearch() {
        // Registers the default device types, enables pairing and attaches this activity as
        // listener before start, so no found device is missed.
        DiscoveryManager.getInstance().registerDefaultDeviceTypes();
        DiscoveryManager.getInstance().setPairingLevel(DiscoveryManager.PairingLevel.ON);
        DiscoveryManager.getInstance().addListener(this);
        DiscoveryManager.getInstance().start();
    }

    private void stopSearch() {
        try {
            DiscoveryManager.getInstance().stop();
            // Destroying the singleton means discovery needs DiscoveryManager.init again before it
            // can be reused; exceptions from either call are only logged.
            DiscoveryManager.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the header between searching and found states from the list size. Example: three
     * devices give "Found (3) device(s)", hide the searching layout, stop both animations, reset
     * the animation to frame 0 and scroll the list to its top.
     */
    private void checkDevices() {
        if (mDevices.size() == 0) {
            binding.tvCount.setText("Searching for devices...");
            binding.searchingLayoutAnimation.setVisibility(View.VISIBLE);
            binding.rbSearch.startRippleAnimation();
            binding.ivSearch.playAnimation();
        } else {
            binding.tvCount.setText("Found (" + mDevices.size() + ") device(s)");
            binding.searchingLayoutAnimation.setVisibility(View.GONE);
            binding.rbSearch.stopRippleAnimation();
            binding.ivSearch.pauseAnimation();
            binding.ivSearch.setProgress(0);
            binding.rvDevice.smoothScrollToPosition(0);
        }
    }

    /**
     * Case-insensitive substring test on the connected service names, so "FireTV" or "firetv" both
     * match; a null device or null names count as not Fire TV.
     */
    private boolean isFireTVDevice(ConnectableDevice device) {
        // Discovery is kept running while connected to a Fire TV
        if (device != null) {
            String connectedServiceName = device.getConnectedServiceNames();
            if (connectedServiceName != null) {
                return connectedServiceName.toLowerCase().contains("firetv");
            }
        }
        return false;
    }


    /**
     * Connection results arrive later on deviceListener rather than from connect itself; the
     * pairing type is set to null before connecting.
     */
    private void startConnectDevice(DeviceModel deviceModel) {
        ConnectableDevice device = deviceModel.getConnectTableDevice();
        device.addListener(deviceListener);
        device.setPairingType(null);
        device.connect();
        App.getPrefManager().setIpDevice("http://" + deviceModel.getDeviceIp() + ":8060");
    }

}
