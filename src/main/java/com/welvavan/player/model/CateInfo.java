/*
 * Holds one category record and lets Android pass it between components as a Parcelable.
 * writeToParcel writes six fields, and the Parcel constructor reads them back in the same order.
 * The static CREATOR is the entry point Android looks up to rebuild instances.
 */
package com.welvavan.player.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CateInfo implements Parcelable
{
    public int id;
    public String cname;
    public String alias;
    public String icon;
    public int seq;
    public long createtime;


    public CateInfo()
    {
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them: int, three strings, int, long.
     * Changing either side alone misaligns every later read.
     */
    public CateInfo(Parcel source)
    {
        id = source.readInt();
        cname = source.readString();
        alias = source.readString();
        icon = source.readString();
        seq = source.readInt();
        createtime = source.readLong();
    }


    @Override
    public int describeContents()
    {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(id);
        dest.writeString(cname);
        dest.writeString(alias);
        dest.writeString(icon);
        dest.writeInt(seq);
        dest.writeLong(createtime);
    }


    /**
     * Android finds this field by the name CREATOR when unparceling, so it must stay public,
     * static and named exactly this.
     */
    public static final Parcelable.Creator<CateInfo> CREATOR = new CateInfoCreator();


    /**
     * Only id and cname are included; alias, icon, seq and createtime are left out.
     */
    @Override
    public String toString()
    {
        return "CateInfo{" +
                "id=" + id +
                ", cname='" + cname + '\'' +
                '}';
    }
}
