// Stand-in for the Adjust SDK's tracked event (the SDK can't be had here).
package com.adjust.sdk;

import java.util.LinkedHashMap;

public class AdjustEvent {
    public final String eventToken;
    public final LinkedHashMap<String, String> callbackParameters = new LinkedHashMap<>();
    public Double revenue;
    public String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addCallbackParameter(String key, String value) {
        this.callbackParameters.put(key, value);
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
