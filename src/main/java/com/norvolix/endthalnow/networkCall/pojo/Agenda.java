/*
 * Holds one agenda item's time and topic, filled by Gson from the server's JSON and passed between
 * components as a Parcelable.
 */
package com.norvolix.endthalnow.networkCall.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of an event's agenda. Parcelable, as it travels in Bundles.
 */
public class Agenda implements Parcelable {

    private String time;
    private String topic;

    /** The row that the agenda tab shows. */
    @Override
    public String toString() {
        // Two spaces separate the parts, so "10:00" and "Donor check-up" show as "10:00  Donor
        // check-up".
        return time + "  " + topic;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other swaps the values.
     */
    protected Agenda(Parcel in) {
        time = in.readString();
        topic = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(topic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Agenda> CREATOR = new Creator<Agenda>() {
        @Override
        public Agenda createFromParcel(Parcel in) {
            return new Agenda(in);
        }

        @Override
        public Agenda[] newArray(int size) {
            return new Agenda[size];
        }
    };
}
