/*
 * Wraps a Drive client so that listing and downloading run off the calling thread. Each call is
 * queued on one single-thread executor, so calls run one at a time in the order they are made, and
 * a long download delays a later listing. Each returned Task completes with the result, or fails
 * with whatever the Drive call threw.
 */
package com.calbedor.casttochromecast.screenshare.help;

import com.calbedor.casttochromecast.screenshare.data.entity.GoogleDriveFile;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs Drive REST calls on a background executor and returns their results as Tasks, whose
 * listeners run on the main thread.
 */
public class DriveServiceHelper {
    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    private final Drive mDriveService;

    public DriveServiceHelper(Drive driveService) {
        mDriveService = driveService;
    }

    /**
     * All of the user's files that are not in the trash, page by page.
     */
    public Task<List<GoogleDriveFile>> queryFiles() {
        return Tasks.call(mExecutor, () -> {
            List<GoogleDriveFile> files = new ArrayList<>();
            String pageToken = null;
            // The first request has no page token and so gets the first page; each response's
            // nextPageToken requests the next one, and a null token ends the loop. setFields
            // limits each response to the token and the four file fields read below.
            do {
                FileList result = mDriveService.files().list()
                        .setQ("trashed = false")
                        .setSpaces("drive")
                        .setFields("nextPageToken, files(id, name, mimeType, thumbnailLink)")
                        .setPageToken(pageToken)
                        .execute();
                for (File file : result.getFiles()) {
                    files.add(new GoogleDriveFile(file.getId(), file.getName(), file.getMimeType(), file.getThumbnailLink()));
                }
                pageToken = result.getNextPageToken();
            } while (pageToken != null);
            return files;
        });
    }

    /**
     * The content of the file (files/{id}?alt=media).
     */
    public Task<ByteArrayOutputStream> downloadFile(String fileId) {
        return Tasks.call(mExecutor, () -> {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // The whole file is buffered in memory before the Task completes, so large files cost
            // memory in proportion to their size.
            mDriveService.files().get(fileId).executeMediaAndDownloadTo(outputStream);
            return outputStream;
        });
    }
}
