/*
 * Stand-in for the Google Analytics SDK's hit builders (the SDK is not served from the registries
 * here): build() gives the hit's parameters by name.
 */
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder {

        protected final Map<String, String> mParams = new LinkedHashMap<String, String>();

        HitBuilder(String hitType) {
            mParams.put("hitType", hitType);
        }

        /**
         * Unlike the SDK, whose setters return the builder for chaining, these return nothing, and
         * parameters are keyed by readable names rather than the SDK's keys.
         */
        public void setCustomDimension(int index, String dimension) {
            mParams.put("dimension" + index, dimension);
        }

        public Map<String, String> build() {
            return new LinkedHashMap<String, String>(mParams);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder {

        public ScreenViewBuilder() {
            super("screenview");
        }
    }

    public static class EventBuilder extends HitBuilder {

        public EventBuilder() {
            super("event");
        }

        public void setCategory(String category) {
            mParams.put("category", category);
        }

        public void setAction(String action) {
            mParams.put("action", action);
        }

        public void setLabel(String label) {
            mParams.put("label", label);
        }

        public void setValue(long value) {
            mParams.put("value", String.valueOf(value));
        }
    }
}
