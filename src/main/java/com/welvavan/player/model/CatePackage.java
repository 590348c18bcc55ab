/*
 * Extends BasePackage with a list of CateInfo and carries both through a Parcel. The superclass
 * fields go first, then the list, in both writeToParcel and the Parcel constructor.
 */
package com.welvavan.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvavan.player.data.BasePackage;

import java.util.ArrayList;
import java.util.List;

public class CatePackage extends BasePackage
{
    public List<CateInfo> categoryinfolist = new ArrayList<CateInfo>();


    public CatePackage()
    {
    }


    public CatePackage(Parcel source)
    {
        // super(source) must read first because writeToParcel writes the superclass fields before
        // the list. The list field is initialised after the super call returns, so readTypedList
        // fills a non-null empty list.
        super(source);

        source.readTypedList(categoryinfolist, CateInfo.CREATOR);
    }


    @Override
    public int describeContents()
    {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        // Written after the superclass fields to match the read order in the Parcel constructor.
        dest.writeTypedList(categoryinfolist);
    }


    public static final Parcelable.Creator<CatePackage> CREATOR = new CatePackageCreator();


    @Override
    public String toString()
    {
        return "CatePackage{" +
                "categoryinfolist=" + categoryinfolist +
                '}';
    }
}
