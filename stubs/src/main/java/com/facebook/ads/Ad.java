// Stand-in for the Facebook Audience Network SDK, so the adapters run here; it serves no real ads.
package com.facebook.ads;

public interface Ad {
}
