/*
 * Paged follow list, parcelled as the PagedInfo fields first and the friendships second. The
 * Parcel constructor reads in that same order, and AttentionListInfoCreator uses it to rebuild
 * pages.
 */
package com.welvavan.player.data.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvavan.player.data.PagedInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the users someone follows.
 */
public class AttentionListInfo extends PagedInfo {
    /**
     * Starts as an empty list, which readTypedList fills when a page is read.
     */
    public List<Friendship> friendships = new ArrayList<Friendship>();

    public static final Parcelable.Creator<AttentionListInfo> CREATOR = new AttentionListInfoCreator();

    public AttentionListInfo() {
    }

    public AttentionListInfo(Parcel in) {
        super(in);
        in.readTypedList(friendships, Friendship.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(friendships);
    }
}
