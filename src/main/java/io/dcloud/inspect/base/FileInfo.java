/*
 * Carries a picked file's name and path between screens as a Parcelable. The Parcel constructor
 * reads the two strings in the order writeToParcel writes them, and CREATOR is what Android calls
 * to rebuild the object from a parcel.
 */
package io.dcloud.inspect.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件信息: the file FolderActivity hands back under the extra "file".
 */
public class FileInfo implements Parcelable {

    private String fileName;
    private String filePath;

    public FileInfo(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    /**
     * Must read in the same order writeToParcel writes, name then path; changing the order on one
     * side only swaps the two values.
     */
    protected FileInfo(Parcel in) {
        fileName = in.readString();
        filePath = in.readString();
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(filePath);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no special content flags are set.
        return 0;
    }

    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel in) {
            return new FileInfo(in);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };
}
