// Stand-in for the Facebook Audience Network SDK, so the adapters run here; it serves no real ads.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder(context);
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
        private final boolean success;
        private final String message;

        InitResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class InitSettingsBuilder {
        private final Context context;
        private InitListener listener;

        InitSettingsBuilder(Context context) {
            this.context = context;
        }

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This stub calls back at once, and it succeeds for any non-null context without doing any
         * real SDK initialization.
         */
        public void initialize() {
            InitResult result = context == null ? new InitResult(false, "No context")
                    : new InitResult(true, "Initialized");
            if (listener != null) {
                listener.onInitialized(result);
            }
        }
    }
}
