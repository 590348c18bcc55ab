/*
 * Parcelable profile holding the id, gender, nick, avatar and the two follow counts. writeToParcel
 * and the package-private Parcel constructor keep one field order, and UserInfoCreator calls that
 * constructor to rebuild instances.
 */
package com.welvavan.login.userinfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user's profile as the user-info reply gives it; the JSON keys are the field names.
 */
public class UserInfo implements Parcelable {

    public static final Parcelable.Creator<UserInfo> CREATOR = new UserInfoCreator();

    public long userID;
    public int gender;
    public String nick;
    public String avatar;
    public long followingCount;
    public long followerCount;

    public UserInfo() {
    }

    /**
     * Reads must mirror writeToParcel: a long, an int, two strings, then two longs; reordering or
     * changing one type shifts every later value.
     */
    UserInfo(Parcel p) {
        this.userID = p.readLong();
        this.gender = p.readInt();
        this.nick = p.readString();
        this.avatar = p.readString();
        this.followingCount = p.readLong();
        this.followerCount = p.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(userID);
        out.writeInt(gender);
        out.writeString(nick);
        out.writeString(avatar);
        out.writeLong(followingCount);
        out.writeLong(followerCount);
    }
}
