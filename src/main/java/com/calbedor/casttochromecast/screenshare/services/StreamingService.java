/*
 * Runs a foreground service that mirrors the screen into an MJPEG feed served over HTTP on port
 * 9095. onCreate posts the ongoing notification and starts a background capture thread, whose
 * handler must exist before onStartCommand builds the ImageReader and virtual display from the
 * projection grant in the intent. Each captured frame is rate-limited, copied into a Bitmap with
 * row padding removed, and pushed to the streamer. A device rotation rebuilds the reader and
 * virtual display at the new size, and onDestroy tears down the projection, display and server.
 */
package com.calbedor.casttochromecast.screenshare.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.help.http.HttpServer;
import com.calbedor.casttochromecast.screenshare.help.http.MotionJpegStreamer;
import com.calbedor.casttochromecast.screenshare.help.http.ViewJpegStream;
import com.calbedor.casttochromecast.screenshare.ui.MainActivity;

import java.nio.ByteBuffer;

public class StreamingService extends Service implements ImageReader.OnImageAvailableListener {

    private MotionJpegStreamer mjpgStreamer;
    private HttpServer server;
    private MediaProjection mMediaProjection;
    private ImageReader mImageReader;
    private VirtualDisplay mVirtualDisplay;
    private int mScreenDensity;
    /**
     * Static, so the capture size computed by readScreenData is shared by every instance.
     */
    private static int mScreenW;
    private static int mScreenH;

    public static boolean isRunning = false;
    private String CHANNEL_ID =
            "com.calbedor.casttochromecast.screenshare.services.StreamingServiceChannel";

    /**
     * Quarter-turn index from 0 to 3, taken from the orientation sensor; a change triggers
     * updateOrientation.
     */
    public int currentRotation = 0;
    private OrientationEventListener listener;
    private HandlerThread imageThread;
    private Handler imageThreadHandler;
    /**
     * Time of the last frame sent, used to throttle output to maxFPS.
     */
    Long lastImageMillis = 0L;
    private int maxFPS = 30;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A START_STICKY restart can deliver a null intent, and intents without the projection
        // result are skipped, so nothing is captured until a valid grant arrives.
        if (intent != null && isValidStartIntent(intent)) {
            MediaProjectionManager mProjectionManager =
                    (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);

            mMediaProjection = mProjectionManager.getMediaProjection(intent.getIntExtra(
                    "RESULT_CODE", 0), intent.getParcelableExtra("DATA"));
            // Releases the virtual display when the projection is stopped from outside this
            // service.
            mMediaProjection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    if (mVirtualDisplay != null) {
                        mVirtualDisplay.release();
                    }
                }
            }, null);
            // The sizes must be computed before the reader and display are created from them.
            readScreenData();
            // Up to two images can be held at once, and frames are delivered on the capture
            // thread.
            mImageReader = ImageReader.newInstance(mScreenW, mScreenH, PixelFormat.RGBA_8888, 2);
            mImageReader.setOnImageAvailableListener(this, imageThreadHandler);
            mVirtualDisplay = mMediaProjection.createVirtualDisplay("Screen Mirroring",
                    mScreenW, mScreenH, mScreenDensity,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION,
                    mImageReader.getSurface(), null, imageThreadHandler);
            // Creates the streamer that onImageAvailable sends frames to.
            startHttp();
        }
        return START_STICKY;
    }

    private void readScreenData() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm =
                (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        mScreenDensity = metrics.densityDpi;
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        // Scale so that the longer side becomes 1920 px
        if (size.x > size.y) {
            float scale = size.x / 1920f;
            mScreenW = (int) (size.x / scale);
            mScreenH = (int) (size.y / scale);
        } else {
            // For a 1080x2340 portrait screen, scale is 2340/1920 = 1.21875, giving 886x1920.
            // Screens whose long side is under 1920 are scaled up.
            float scale = size.y / 1920f;
            mScreenW = (int) (size.x / scale);
            mScreenH = (int) (size.y / scale);
        }
    }

    /**
     * Both extras are needed to obtain the projection in onStartCommand.
     */
    private static boolean isValidStartIntent(Intent intent) {
        return intent.hasExtra("RESULT_CODE") &&
                intent.hasExtra("DATA");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Capture thread at background priority; it is started below so its looper can back
        // imageThreadHandler.
        imageThread = new HandlerThread("BitmapCapture",
                android.os.Process.THREAD_PRIORITY_BACKGROUND);
        // The channel must exist before the foreground notification is built on it.
        createNotificationChannel();
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        PendingIntent contentIntent = null;
        // Android 12 and later require an explicit mutability flag on PendingIntents.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(this, 0, new Intent(this,
                    MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(this, 0, new Intent(this,
                    MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        }

        int ID = 100;
        // Promoting the service to the foreground in onCreate keeps it alive while mirroring and
        // shows an ongoing, low-priority notification that opens MainActivity.
        startForeground(ID,
                notificationBuilder.setOngoing(true)
                        .setContentText("Screen Mirroring is Active")
                        .setContentTitle("Connect to TV")
                        .setVibrate(null)
                        .setSmallIcon(R.drawable.ic_connect)
                        .setPriority(NotificationCompat.PRIORITY_MIN)
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .setContentIntent(contentIntent)
                        .build());
        imageThread.start();
        imageThreadHandler = new Handler(imageThread.getLooper());
        listener = new OrientationEventListener(this,
                SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Adding 45 rounds to the nearest quarter turn. For example, 100 degrees gives
                // 145/90 = 1, and 350 gives 395/90 = 4, which wraps to 0. An unknown reading of -1
                // also yields 0.
                int rotation = (((orientation + 45) / 90) % 4);
                if (currentRotation != rotation) {
                    currentRotation = rotation;
                    updateOrientation();
                }
            }
        };
        // Without an orientation sensor, the capture size stays fixed at the orientation it had at
        // start.
        if (listener.canDetectOrientation()) {
            listener.enable();
        }
        // Marks screen streaming as active in the shared manager; onDestroy clears it.
        StreamingManager.getInstance(this).setScreenStreaming(true);
    }

    /**
     * Rebuilds the capture pipeline at the size for the current orientation. The old reader's
     * listener is detached before the reader is closed, so no callback reads a closed reader.
     * reusableBitmap is cleared so that getCleanBitmap allocates one matching the new dimensions.
     */
    public void updateOrientation() {
        readScreenData();
        try {
            if (mImageReader != null) {
                mImageReader.setOnImageAvailableListener(null, null);
                mImageReader.close();
                mImageReader = null;
            }
            mImageReader = ImageReader.newInstance(
                    mScreenW, mScreenH, PixelFormat.RGBA_8888, 2);
            mImageReader.setOnImageAvailableListener(this, imageThreadHandler);
            reusableBitmap = null;
            if (mMediaProjection != null && mImageReader != null) {
                // The old display is released before a new one is created on the new reader's
                // surface.
                if (mVirtualDisplay != null) {
                    mVirtualDisplay.release();
                }
                mVirtualDisplay = mMediaProjection.createVirtualDisplay("Screen Mirroring",
                        mScreenW, mScreenH, mScreenDensity,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION,
                        mImageReader.getSurface(), null, imageThreadHandler);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the streaming flag first, then stops rotation callbacks so they cannot rebuild
        // the pipeline during teardown.
        StreamingManager.getInstance(this).setScreenStreaming(false);
        if (listener != null) {
            listener.disable();
        }
        stopScreenSharing();
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This is a start-only service, so binding returns no interface.
        return null;
    }

    public void createNotificationChannel() {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        try {
            // Deleting first lets the channel be recreated with the settings below, because
            // creating an existing channel again does not change its settings. A SecurityException
            // from the deletion is ignored.
            notificationManager.deleteNotificationChannel(CHANNEL_ID);
        } catch (SecurityException ex) {

        }

        NotificationChannel serviceChannel = new NotificationChannel(
                CHANNEL_ID,
                "Screen Mirroring",
                NotificationManager.IMPORTANCE_NONE
        );
        // The channel is silent, with no lights, vibration or badge, and its content is hidden on
        // the lock screen.
        serviceChannel.enableLights(false);
        serviceChannel.setVibrationPattern(new long[]{0});
        serviceChannel.enableVibration(false);
        serviceChannel.setShowBadge(false);
        serviceChannel.setSound(null, null);
        serviceChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(serviceChannel);
    }

    private void stopScreenSharing() {
        // Teardown runs only if capture was started, in this order: reader, display, projection,
        // then HTTP server.
        if (mVirtualDisplay != null) {
            if (mImageReader != null) {
                mImageReader.close();
            }
            mVirtualDisplay.release();
            destroyMediaProjection();
            stopHttp();
        }
    }

    private void destroyMediaProjection() {
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            // Nulling the field keeps a second call from stopping the projection again.
            mMediaProjection = null;
        }
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        Bitmap bitmap;
        Image image = null;
        try {
            // Takes the newest frame and discards older queued ones, so slow processing skips
            // frames instead of falling behind.
            image = reader.acquireLatestImage();
            Long currentTime = System.currentTimeMillis();
            // Drop frames that arrive faster than maxFPS
            if (currentTime - lastImageMillis < (1000 / maxFPS)) {
                // At 30 fps the limit is 1000/30 = 33 ms in integer math, so a frame arriving
                // sooner than that is closed without being sent.
                image.close();
                return;
            }
            lastImageMillis = currentTime;
            bitmap = getCleanBitmap(image);
            mjpgStreamer.send(bitmap);
            if (image != null) {
                image.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (image != null) {
                image.close();
            }
        } catch (Throwable e) {
            if (image != null) {
                image.close();
            }
            throw e;
        }
    }

    /**
     * Padded-width bitmap reused across frames; it is sized on first use and reset whenever the
     * capture size changes.
     */
    private Bitmap reusableBitmap;

    /**
     * Converts the RGBA frame to an ARGB_8888 Bitmap of the image's size. When rows carry padding,
     * the whole buffer is copied into the wider reusable bitmap and then cropped. Otherwise the
     * buffer is copied straight into a fresh bitmap.
     */
    private Bitmap getCleanBitmap(Image image) {
        Bitmap bitmap;
        final Image.Plane[] planes = image.getPlanes();
        final ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        // Row width in pixels, including any row padding
        int bitmapWidth = rowStride / pixelStride;
        // For example, a width of 886 with pixelStride 4 and rowStride 3584 gives 896, so 10
        // padding pixels per row are cropped off.
        if (bitmapWidth > image.getWidth()) {
            if (reusableBitmap == null) {
                reusableBitmap = Bitmap.createBitmap(bitmapWidth,
                        image.getHeight(), Bitmap.Config.ARGB_8888);
            }
            if (reusableBitmap != null) {
                reusableBitmap.copyPixelsFromBuffer(buffer);
                if (reusableBitmap != null) {
                    bitmap = Bitmap.createBitmap(reusableBitmap,
                            0, 0, image.getWidth(), image.getHeight());
                } else {
                    bitmap = null;
                }
            } else {
                bitmap = null;
            }
        } else {
            bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            if (bitmap != null && buffer != null) {
                bitmap.copyPixelsFromBuffer(buffer);
            }
        }
        return bitmap;
    }

    /**
     * Registers two paths on port 9095: stream.mjpeg serves the frames pushed by onImageAvailable,
     * and viewStream is handled by ViewJpegStream. If construction fails, the error is printed and
     * server stays null.
     */
    private void startHttp() {
        mjpgStreamer = new MotionJpegStreamer();
        server = null;
        try {

            server = new HttpServer(9095);
            server.addHandler("stream.mjpeg", mjpgStreamer);
            server.addHandler("viewStream", new ViewJpegStream(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopHttp() {
        if (server != null) {
            if (mjpgStreamer != null) {
                // Only the stream handler is removed explicitly before the server is stopped and
                // dropped.
                server.removeHandler("stream.mjpeg", mjpgStreamer);
            }
            server.stop();
            server = null;
        }
    }
}
