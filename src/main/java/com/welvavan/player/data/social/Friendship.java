/*
 * Parcelable pair of a player-model UserInfo and a long time. The user is written as a nested
 * Parcelable before createTime, and the Parcel constructor reads both back in that order.
 */
package com.welvavan.player.data.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvavan.player.model.UserInfo;

/**
 * A followed user and when the follow began.
 */
public class Friendship implements Parcelable {
    public UserInfo user;
    public long createTime;

    public static final Parcelable.Creator<Friendship> CREATOR = new FriendshipCreator();

    public Friendship() {
    }

    public Friendship(Parcel in) {
        // UserInfo's class loader lets readParcelable find its creator.
        user = in.readParcelable(UserInfo.class.getClassLoader());
        createTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeLong(createTime);
    }
}
