/*
 * Creator behind AttentionListInfo.CREATOR: it rebuilds a page through its Parcel constructor and
 * allocates arrays whose slots start null.
 */
package com.welvavan.player.data.social;

import android.os.Parcel;
import android.os.Parcelable;

final class AttentionListInfoCreator implements Parcelable.Creator<AttentionListInfo> {
    public AttentionListInfo createFromParcel(Parcel in) {
        return new AttentionListInfo(in);
    }

    public AttentionListInfo[] newArray(int size) {
        return new AttentionListInfo[size];
    }
}
