/*
 * Describes one video both as an ORMLite table row and as an Android Parcelable. Each field tagged
 * with DatabaseField maps to a column named by the string constants further down, with id as the
 * primary key. The Parcel pair, writeToParcel and VideoInfo(Parcel), carries a smaller set: the
 * counters, times, texts and commentcount, but not videoType or the reserve columns. equals and
 * hashCode look only at id, so copies made by getVideoInfo compare equal to their source. height
 * is a per-instance display value chosen in the no-arg constructor.
 */
package com.welvavan.player.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The table name comes from the TABLE constant below, so editing that string changes which table
 * ORMLite maps this class to.
 */
@DatabaseTable(tableName = VideoInfo.TABLE)
public class VideoInfo implements Parcelable
{
    /**
     * id = true makes this the table's identity column; the same value alone also drives equals
     * and hashCode.
     */
    @DatabaseField(columnName = ID, id = true)
    public int id;

    @DatabaseField(columnName = CATEGORYID)
    public int categoryid;

    @DatabaseField(columnName = USERID)
    public int userid;

    @DatabaseField(columnName = SIZE)
    public int size;

    @DatabaseField(columnName = DOWNCOUNT)
    public int downcount;

    @DatabaseField(columnName = PLAYCOUNT)
    public int playcount;

    @DatabaseField(columnName = COLLECTIONCOUNT)
    public int collectioncount;

    @DatabaseField(columnName = SHARECOUNT)
    public int sharecount;

    @DatabaseField(columnName = SEQ)
    public int seq;

    @DatabaseField(columnName = STATUS)
    public int status;

    @DatabaseField(columnName = TIMELONG)
    public long timelong;

    @DatabaseField(columnName = CREATETIME)
    public long createtime;

    @DatabaseField(columnName = UPDATETIME)
    public long updatetime;

    @DatabaseField(columnName = TITLE)
    public String title;

    @DatabaseField(columnName = AVATAR)
    public String avatar;

    @DatabaseField(columnName = NICK)
    public String nick;

    @DatabaseField(columnName = ALIAS)
    public String alias;

    @DatabaseField(columnName = ICON)
    public String icon;

    @DatabaseField(columnName = DETAIL)
    public String detail;

    @DatabaseField(columnName = DEFAULTURL)
    public String defaulturl;

    @DatabaseField(columnName = VIDEOTYPE)
    public int videoType;

    @DatabaseField(columnName = RESERVE1)
    public int reserve1;

    @DatabaseField(columnName = RESERVE2)
    public int reserve2;

    @DatabaseField(columnName = RESERVE3)
    public int reserve3;

    @DatabaseField(columnName = RESERVE4)
    public String reserve4;

    @DatabaseField(columnName = RESERVE5)
    public String reserve5;

    @DatabaseField(columnName = RESERVE6)
    public String reserve6;

    /**
     * commentcount has no DatabaseField, so it is not a table column, but it is carried through
     * the Parcel and copied by getVideoInfo.
     */
    public int commentcount;

    /**
     * Neither stored nor written to the Parcel; it is set only in the no-arg constructor and read
     * through height().
     */
    private int height;


    /**
     * ORMLite builds rows through this no-arg constructor, and getVideoInfo uses it too. Example:
     * if elapsedRealtime() returns 123456 ms, 123456 % 300 is 156, so height is 356. Instances
     * created in the same millisecond get the same height.
     */
    public VideoInfo()
    {
        // Pseudo-random display height in the range [200, 500)
        height = (int) (SystemClock.elapsedRealtime() % 300 + 200);
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them: ten ints, three longs, seven
     * strings, then commentcount. Any mismatch shifts every later value into the wrong field.
     */
    public VideoInfo(Parcel source)
    {
        id = source.readInt();
        categoryid = source.readInt();
        userid = source.readInt();
        size = source.readInt();
        downcount = source.readInt();
        playcount = source.readInt();
        collectioncount = source.readInt();
        sharecount = source.readInt();
        seq = source.readInt();
        status = source.readInt();
        timelong = source.readLong();
        createtime = source.readLong();
        updatetime = source.readLong();
        title = source.readString();
        avatar = source.readString();
        nick = source.readString();
        alias = source.readString();
        icon = source.readString();
        detail = source.readString();
        defaulturl = source.readString();
        commentcount = source.readInt();
    }


    @Override
    public int describeContents()
    {
        return 0;
    }


    /**
     * A field added here must be added at the same position in VideoInfo(Parcel); videoType, the
     * reserve fields and height are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(id);
        dest.writeInt(categoryid);
        dest.writeInt(userid);
        dest.writeInt(size);
        dest.writeInt(downcount);
        dest.writeInt(playcount);
        dest.writeInt(collectioncount);
        dest.writeInt(sharecount);
        dest.writeInt(seq);
        dest.writeInt(status);
        dest.writeLong(timelong);
        dest.writeLong(createtime);
        dest.writeLong(updatetime);
        dest.writeString(title);
        dest.writeString(avatar);
        dest.writeString(nick);
        dest.writeString(alias);
        dest.writeString(icon);
        dest.writeString(detail);
        dest.writeString(defaulturl);
        dest.writeInt(commentcount);
    }


    /**
     * Equality rests on id alone and requires the exact same runtime class, so a subclass instance
     * never equals a VideoInfo with the same id. Example: two objects with id 42 but different
     * titles are equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass()))
        {
            return false;
        }

        VideoInfo videoInfo = (VideoInfo) o;

        return (id == videoInfo.id);
    }


    /**
     * Returns id itself, consistent with equals: equal ids give equal hashes, so hash-based
     * collections treat same-id records as one entry.
     */
    @Override
    public int hashCode()
    {
        return id;
    }


    /**
     * Used by the DatabaseTable annotation above; the column constants that follow name each
     * DatabaseField column and must stay in step with the annotations that reference them.
     */
    public static final String TABLE = "palyer_video_info";

    public static final String ID = "id";
    public static final String CATEGORYID = "categoryid";
    public static final String USERID = "userid";
    public static final String SIZE = "size";
    public static final String DOWNCOUNT = "downcount";
    public static final String PLAYCOUNT = "playcount";
    public static final String COLLECTIONCOUNT = "collectioncount";
    public static final String SHARECOUNT = "sharecount";
    public static final String SEQ = "seq";
    public static final String STATUS = "status";
    public static final String TIMELONG = "timelong";
    public static final String CREATETIME = "createtime";
    public static final String UPDATETIME = "updatetime";
    public static final String TITLE = "title";
    public static final String AVATAR = "avatar";
    public static final String NICK = "nick";
    public static final String ALIAS = "alias";
    public static final String ICON = "icon";
    public static final String DETAIL = "detail";
    public static final String DEFAULTURL = "defaulturl";
    public static final String VIDEOTYPE = "videotype";
    public static final String RESERVE1 = "reserve1";
    public static final String RESERVE2 = "reserve2";
    public static final String RESERVE3 = "reserve3";
    public static final String RESERVE4 = "reserve4";
    public static final String RESERVE5 = "reserve5";
    public static final String RESERVE6 = "reserve6";


    public static final Parcelable.Creator<VideoInfo> CREATOR = new VideoInfoCreator();


    /**
     * Builds a copy through the no-arg constructor, so the copy gets its own fresh height rather
     * than the source's. It copies the same fields the Parcel carries, leaving videoType and the
     * reserve fields at 0 or null. String fields point to the same String objects as the source,
     * and a null info throws NullPointerException at the first field read.
     */
    public static VideoInfo getVideoInfo(VideoInfo info)
    {
        VideoInfo newInfo = new VideoInfo();

        newInfo.id = info.id;
        newInfo.categoryid = info.categoryid;
        newInfo.userid = info.userid;
        newInfo.size = info.size;
        newInfo.downcount = info.downcount;
        newInfo.playcount = info.playcount;
        newInfo.collectioncount = info.collectioncount;
        newInfo.sharecount = info.sharecount;
        newInfo.seq = info.seq;
        newInfo.status = info.status;
        newInfo.timelong = info.timelong;
        newInfo.createtime = info.createtime;
        newInfo.updatetime = info.updatetime;
        newInfo.title = info.title;
        newInfo.avatar = info.avatar;
        newInfo.nick = info.nick;
        newInfo.alias = info.alias;
        newInfo.icon = info.icon;
        newInfo.detail = info.detail;
        newInfo.defaulturl = info.defaulturl;
        newInfo.commentcount = info.commentcount;

        return newInfo;
    }


    /**
     * Only id and title are included, not the other fields.
     */
    @Override
    public String toString()
    {
        return "VideoInfo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                '}';
    }


    /**
     * Returns the height chosen when this object was built by the no-arg constructor.
     */
    public int height()
    {
        return height;
    }
}
