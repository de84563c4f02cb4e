/*
 * Holds a JSON reply as Gson reads it: a numeric code, a msg text and a data object. The data
 * object has four string fields, home, message, ruMiniGame and tab, each mapped by its
 * SerializedName key. Fields are public, and the plain getters and setters read and write those
 * same fields.
 */
package com.cyrenex.animal.game.http.bean;

import com.google.gson.annotations.SerializedName;

public class FunGameLinkBean {
    @SerializedName("code")
    public Integer code;
    @SerializedName("data")
    public DataModel data;
    @SerializedName("msg")
    public String msg;

    // Getters and setters
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Any key missing from the data object leaves its field null.
     */
    public static class DataModel {
        @SerializedName("home")
        public String home;
        @SerializedName("message")
        public String message;
        @SerializedName("ruMiniGame")
        public String ruMiniGame;
        @SerializedName("tab")
        public String tab;

        // Getters and setters
        public String getHome() {
            return home;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getRuMiniGame() {
            return ruMiniGame;
        }

        public void setRuMiniGame(String ruMiniGame) {
            this.ruMiniGame = ruMiniGame;
        }

        public String getTab() {
            return tab;
        }

        public void setTab(String tab) {
            this.tab = tab;
        }
    }
}
