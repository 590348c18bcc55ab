/*
 * Carries one login session between components and into storage. The JSON constructor fills only
 * userID and key from the login reply; email, encryptPwd, openid and storageTime stay at their
 * defaults until set elsewhere. Parcel writing and reading use one fixed field order.
 */
package com.welvavan.login;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The logged-in session: built from the login reply, completed by LoginResponseListener and
 * stored as JSON by utils.AccountStore.
 */
public class Account implements Parcelable {

    /**
     * Android finds this factory by its field name CREATOR when rebuilding an Account from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new AccountCreator();

    public String email;
    public String encryptPwd;
    public String openid;
    public long storageTime;
    public long userID;
    public String key;

    public Account() {
    }

    public Account(JSONObject json) throws JSONException {
        // getLong and getString throw JSONException when a key is missing, so a reply without
        // user_id or key builds no Account.
        this.userID = json.getLong("user_id");
        this.key = json.getString("key");
    }

    Account(Parcel p) {
        // Reads in exactly the order writeToParcel writes (three strings, two longs, then a
        // string); swapping either side scrambles the fields.
        this.email = p.readString();
        this.encryptPwd = p.readString();
        this.openid = p.readString();
        this.storageTime = p.readLong();
        this.userID = p.readLong();
        this.key = p.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(email);
        out.writeString(encryptPwd);
        out.writeString(openid);
        out.writeLong(storageTime);
        out.writeLong(userID);
        out.writeString(key);
    }
}
