/*
 * Creator behind Friendship.CREATOR, which AttentionListInfo passes to readTypedList to rebuild
 * each friendship.
 */
package com.welvavan.player.data.social;

import android.os.Parcel;
import android.os.Parcelable;

final class FriendshipCreator implements Parcelable.Creator<Friendship> {
    public Friendship createFromParcel(Parcel in) {
        return new Friendship(in);
    }

    public Friendship[] newArray(int size) {
        return new Friendship[size];
    }
}
