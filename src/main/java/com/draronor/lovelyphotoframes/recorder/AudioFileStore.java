package com.draronor.lovelyphotoframes.recorder;

import android.os.Environment;

import java.io.File;

/**
 * The files of one recording on external storage: the raw temp file that the microphone is read
 * into, and the WAV made from it, named after the recording's file name with the first number
 * that no recording in the folder has yet.
 */
class AudioFileStore {

    private String outputPath;
    private String tempPath;

    /** The recordings folder on external storage. */
    static File folder(String folderName) {
        return new File(Environment.getExternalStorageDirectory(), folderName);
    }

    /** Returns the folder's path and picks this recording's WAV name in it. */
    String getFolder(String folderName, String fileName) {
        File folder = folder(folderName);
        // Numbers start at 1. With take_1.wav and take_2.wav present this picks take_3.wav; with
        // only take_2.wav present it picks take_1.wav.
        int number = 1;
        while (new File(folder, fileName + "_" + number + ".wav").exists()) {
            number++;
        }
        outputPath = new File(folder, fileName + "_" + number + ".wav").getPath();
        return folder.getPath();
    }

    void createFolder(String path) {
        // When external storage is not mounted nothing is created.
        if (MainActivity.isExternalStorageMounted()) {
            new File(path).mkdirs();
        }
    }

    String getTempFile(String folderName, String tempFileName) {
        // The path recorded here is what getBuffer later returns for release.
        tempPath = new File(folder(folderName), tempFileName).getPath();
        return tempPath;
    }

    String getTempPath() {
        return tempPath;
    }

    String getOutputPath() {
        return outputPath;
    }

    void deleteFile(String path) {
        new File(path).delete();
    }

    /** The raw file this store may have left behind, or null. */
    String getBuffer() {
        return tempPath;
    }

    /** Drops a raw file left behind by a recording that was replaced before its WAV was made. */
    void release(String buffer) {
        // Null means no temp file was picked, so there is nothing to delete.
        if (buffer != null) {
            deleteFile(buffer);
        }
    }
}
