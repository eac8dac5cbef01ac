/*
 * Message object passed between components: an int type chosen from the TYPE_ constants, plus an
 * optional map of named parameters keyed by the string constants. Factory methods build reload
 * events with their parameters already filled in. Other code adds entries with addParams and reads
 * them with getParam or containsParam, both of which treat a missing map as empty. The map stays
 * null until a factory, setParams or addParams supplies one.
 */
package com.dratarex.app.belvavia.bean;

import java.util.HashMap;
import java.util.Map;

public class CommonEvent {

    public static final String SUCCEED = "succeed";

    public static final String REDIRECT_URL ="redirectUrl";

    public static final String RESULT_MSG ="resultMsg";

    public static final String RESULT_SUCCEED ="resultSucceed";

    public static final String RESULT_DATA ="resultData";

    public static final String HOSP_ID ="hospId";

    public static final String TAB_INDEX ="tabIndex";

    public static final String CLEAR_HISTORY ="clearHistory";

    public static final String RECEIVER ="receiver";

    /**
     * Receiver codes say which kind of component should act on an event; 0 means both and is the
     * default for the one-argument reload factory.
     */
    public static final int RECEIVER_BOTH= 0;

    public static final int RECEIVER_ACTIVITY = 1;

    public static final int RECEIVER_FRAGMENT = 2;

    /**
     * Type codes run from 0 to 7; an event made with the no-arg constructor has type 0, the same
     * as TYPE_RELOAD.
     */
    public static final int TYPE_RELOAD = 0;
    public static final int TYPE_RELOAD_IMMEDIATELY = 1;
    public static final int TYPE_LOAD_HOSP_PAGE = 2;
    public static final int TYPE_LOAD_URL = 3;
    public static final int TYPE_GO_SPECIFIED_TAB = 4;
    public static final int TYPE_UPLOAD_AVATAR_RESULT = 5;
    public static final int TYPE_RELOAD_ORIGIN_URL = 6;
    public static final int TYPE_RECHARGE_YUN_BEAN_RESULT = 7;

    private int type;
    private Map<String, Object> params;

    public CommonEvent() {

    }

    public CommonEvent(int type) {
        this.type = type;
    }

    /**
     * Stores clearHistory under CLEAR_HISTORY as a boxed Boolean, so readers must cast getParam's
     * result back.
     */
    public static CommonEvent newReloadEvent(boolean clearHistory) {
        CommonEvent reloadEvent = new CommonEvent(TYPE_RELOAD);
        Map<String, Object> params = new HashMap<>();
        params.put(CLEAR_HISTORY, clearHistory);
        reloadEvent.setParams(params);
        return reloadEvent;
    }

    public static CommonEvent newReloadImmediatelyEvent(boolean clearHistory) {
        // Delegates with RECEIVER_BOTH, so the one-argument form addresses both kinds of receiver.
        return newReloadImmediatelyEvent(clearHistory, RECEIVER_BOTH);
    }

    public static CommonEvent newReloadImmediatelyEvent(boolean clearHistory, int receiver) {
        CommonEvent reloadEvent = new CommonEvent(TYPE_RELOAD_IMMEDIATELY);
        Map<String, Object> params = new HashMap<>();
        params.put(CLEAR_HISTORY, clearHistory);
        params.put(RECEIVER, receiver);
        reloadEvent.setParams(params);
        return reloadEvent;
    }

    /**
     * Creates the map on first use, so adding works on events made by either constructor; a
     * repeated key overwrites the earlier value.
     */
    public void addParams(String key, Object value) {
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        this.params.put(key, value);
    }


    public boolean containsParam(String key) {
        return this.params != null && this.params.containsKey(key);
    }

    /**
     * Returns null both when the key is absent and when it was stored with a null value; use
     * containsParam to tell the two apart.
     */
    public Object getParam(String key) {
        Object result = null;
        if (this.params != null) {
            result = this.params.get(key);
        }
        return result;
    }


    /**
     * May return null, and returns the live map, so changes made through it show up in this event.
     */
    public Map<String, Object> getParams() {
        return this.params;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Replaces any existing parameters instead of merging with them.
     */
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setType(int type) {
        this.type = type;
    }
}
