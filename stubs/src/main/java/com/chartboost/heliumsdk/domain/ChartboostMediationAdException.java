// Stand-in for the Chartboost Helium SDK, so the adapters run here; it runs no auction and serves no real ads.
package com.chartboost.heliumsdk.domain;

public class ChartboostMediationAdException extends Exception {
    public ChartboostMediationAdException(String message) {
        super(message);
    }
}
