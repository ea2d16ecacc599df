/*
 * Holds one speaker's name and description, filled by Gson from the server's JSON and passed
 * between components as a Parcelable.
 */
package com.norvolix.endthalnow.networkCall.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One speaker of an event. Parcelable, as it travels in Bundles.
 */
public class Speaker implements Parcelable {

    private String name;
    private String about;

    /** The row that the speakers tab shows. */
    @Override
    public String toString() {
        // The name and the about text appear on two lines of the list row.
        return name + "\n" + about;
    }

    /**
     * Reads name then about, the same order writeToParcel writes them; changing one order without
     * the other swaps them.
     */
    protected Speaker(Parcel in) {
        name = in.readString();
        about = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(about);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Speaker> CREATOR = new Creator<Speaker>() {
        @Override
        public Speaker createFromParcel(Parcel in) {
            return new Speaker(in);
        }

        @Override
        public Speaker[] newArray(int size) {
            return new Speaker[size];
        }
    };
}
