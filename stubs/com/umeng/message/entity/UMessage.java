package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain stand-in of Umeng's push message (the real class fails with VerifyError under Robolectric):
 * reads the fields the app shows from the message JSON's "body" object.
 */
public class UMessage {

    public String ticker;

    public String title;

    public String text;

    public String custom;

    public String img;

    public UMessage(JSONObject json) throws JSONException {
        JSONObject body = json.getJSONObject("body");
        ticker = body.optString("ticker");
        title = body.optString("title");
        text = body.optString("text");
        img = body.optString("img");
        custom = body.optString("custom");
    }
}
